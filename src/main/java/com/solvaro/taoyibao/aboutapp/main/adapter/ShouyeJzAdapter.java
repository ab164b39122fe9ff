/*
 * Shows the homepage featured goods as rounded-corner images with titles, and opens the goods
 * detail screen when one is tapped. The constructor keeps the caller's list, and
 * onCreateViewHolder inflates one item layout per holder. onBindViewHolder fills the holder from
 * the list entry at the given position. Its click listener reads that same entry again at tap time
 * to build the detail intent.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.bean.NewonBean;
import com.solvaro.taoyibao.views.imageloader.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：首页精选适配器
 */
public class ShouyeJzAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private final LayoutInflater minflater;
    /**
     * Overwritten by the constructor argument; this list alone feeds binding, clicks and the item
     * count.
     */
    private List<NewonBean.ResponseBean.GoodProductBean.ContentBean> jzList = new ArrayList<>();

    /**
     * Uses the caller's list reference directly, so entries added later appear only after the
     * caller notifies the adapter.
     */
    public ShouyeJzAdapter(Context context, List<NewonBean.ResponseBean.GoodProductBean.ContentBean> list) {
        this.mContext = context;
        minflater = LayoutInflater.from(context);
        if (this.jzList != null && this.jzList.size() != 0) {
            this.jzList.clear();
        }
        this.jzList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = minflater.inflate(R.layout.shouye_jz_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // The value 5 is passed to GlideRoundTransform as the corner size for every featured
            // image.
            Glide.with(mContext)//上下文
                    .load(jzList.get(position).getImage())//链接
                    .transform(new GlideRoundTransform(mContext, 5))//自定义圆角
                    .into(((ViewHolder) holder).iv_syjz);//目标="Target对象"
            ((ViewHolder) holder).tv_syjz_name.setText(jzList.get(position).getTitle());
            ((ViewHolder) holder).ly_syjz_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is turned into a string by concatenation (305 becomes "305"), and
                    // "isQiangGou" is passed as false.
                    mContext.startActivity(new Intent(mContext, GoodsDetailsNewActivity.class).
                            putExtra("id", jzList.get(position).getId() + "")
                            .putExtra("isQiangGou", false));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of failing.
        return jzList == null ? 0 : jzList.size();
    }

    /**
     * Holds the image, title and clickable row, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_syjz;
        private final TextView tv_syjz_name;
        private final LinearLayout ly_syjz_item;

        public ViewHolder(View inflate) {
            super(inflate);
            iv_syjz = (ImageView) inflate.findViewById(R.id.iv_syjz);
            tv_syjz_name = (TextView) inflate.findViewById(R.id.tv_syjz_name);
            ly_syjz_item = (LinearLayout) inflate.findViewById(R.id.ly_syjz_item);
        }
    }
}
