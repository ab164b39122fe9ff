/*
 * Shows homepage recommended goods with a rounded image, name, artist, size and price, and opens
 * the goods detail screen on tap. The constructor keeps the caller's list, and onCreateViewHolder
 * inflates one item layout per holder. onBindViewHolder loads the image through ImageLoaderUtils
 * instead of calling Glide directly. It fills the four text fields from the list entry at the
 * given position. Its click listener reads that same entry again when tapped.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.bean.RecommBean;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：首页推荐适配器
 */
public class ShouyeRecomAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private final LayoutInflater minflater;
    /**
     * Replaced by the constructor argument; this list alone feeds binding, the tap handler and the
     * item count.
     */
    private List<RecommBean.ResponseBean.ContentBean> recomList = new ArrayList<>();

    /**
     * Uses the caller's list reference as it is, so the caller's changes appear after a notify
     * call, and null leaves the adapter empty.
     */
    public ShouyeRecomAdapter(Context context, List<RecommBean.ResponseBean.ContentBean> list) {
        this.mContext = context;
        minflater = LayoutInflater.from(context);
        if (this.recomList != null && this.recomList.size() != 0) {
            this.recomList.clear();
        }
        this.recomList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = minflater.inflate(R.layout.shouye_recom_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Passes the picture, the target view, the sy_xb_zhanwei drawable and a corner value of 5
        // to the shared loader helper.
        if (holder instanceof ViewHolder) {
            //使用加载器
            ImageLoaderUtils.displayRoundImage(mContext,
                    recomList.get(position).getPicture(),
                    ((ViewHolder) holder).syrecom_item_img,
                    R.drawable.sy_xb_zhanwei, 5);

            ((ViewHolder) holder).syrecom_name.setText(recomList.get(position).getName());
            ((ViewHolder) holder).syrecom_artist.setText(recomList.get(position).getArtist());
            ((ViewHolder) holder).syrecom_size.setText(recomList.get(position).getSize());
            ((ViewHolder) holder).tv_syrecom_price.setText(recomList.get(position).getPrice());
            ((ViewHolder) holder).syrecom_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the featured adapter, the id is passed exactly as getId returns it,
                    // with no string concatenation. "isQiangGou" is still passed as false.
                    mContext.startActivity(new Intent(mContext, GoodsDetailsNewActivity.class)
                            .putExtra("id", recomList.get(position).getId()).putExtra("isQiangGou", false));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so no row is bound.
        return recomList == null ? 0 : recomList.size();
    }

    /**
     * Looks up the image, four text views and the clickable layout once per inflated item, so
     * binding only sets content and the listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView syrecom_item_img;
        private final TextView syrecom_name;
        private final TextView syrecom_artist;
        private final TextView syrecom_size;
        private final TextView tv_syrecom_price;
        private final RelativeLayout syrecom_item_layout;

        public ViewHolder(View inflate) {
            super(inflate);
            syrecom_item_img = (ImageView) inflate.findViewById(R.id.syrecom_item_img);
            syrecom_name = (TextView) inflate.findViewById(R.id.syrecom_name);
            syrecom_artist = (TextView) inflate.findViewById(R.id.syrecom_artist);
            syrecom_size = (TextView) inflate.findViewById(R.id.syrecom_size);
            tv_syrecom_price = (TextView) inflate.findViewById(R.id.tv_syrecom_price);
            syrecom_item_layout = (RelativeLayout) inflate.findViewById(R.id.syrecom_item_layout);
        }
    }
}
