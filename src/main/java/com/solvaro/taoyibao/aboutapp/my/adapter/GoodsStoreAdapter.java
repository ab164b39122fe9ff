/*
 * Shows the caller's list of saved goods as swipe-menu rows and reports row taps and delete-button
 * taps through one listener. Binding sets the title and image, and shows a price unless
 * getIs_enquiry() is 1. Both callbacks pass the holder's adapter position read at click time, so a
 * row that moved after binding still reports where it is now.
 */
package com.solvaro.taoyibao.aboutapp.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.GoodsStore;
import com.solvaro.taoyibao.views.SwipeMenuLayout;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 我的收藏：侧滑删除，点击条目跳转商品详情（由 onSwipeListener.Jump 处理）
 */
public class GoodsStoreAdapter extends RecyclerView.Adapter<GoodsStoreAdapter.FullDelDemoVH> {
    /**
     * The caller's list, held by reference; the caller must notify the adapter after changing it.
     */
    private List<GoodsStore.ResponseBean> mDatas;
    private LayoutInflater mInfalter;
    private onSwipeListener mOnSwipeListener;
    private Context mContext;

    public GoodsStoreAdapter(Context context, List<GoodsStore.ResponseBean> datas) {
        mContext = context;
        mInfalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDatas = datas;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_goods_store, parent, false));
    }

    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, int position) {
        ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true);
        GoodsStore.ResponseBean bean = mDatas.get(position);
        holder.mTvTitle.setText(bean.getName());
        // A value of 1 hides the price; any other value shows "¥ " plus the price, so 12.5 shows
        // "¥ 12.5". Visibility is set in both branches because a recycled row may still carry the
        // other state.
        if (bean.getIs_enquiry() == 1) {
            holder.mTvPrice.setVisibility(View.GONE);
        } else {
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mTvPrice.setText("¥ " + bean.getPrice());
        }
        ImageLoaderUtils.displayImage(mContext, bean.getPicture(), holder.mIvPic, R.drawable.tuijian_xiao);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // Read at click time rather than captured at bind time, because removals and
                    // inserts since binding would make a captured index stale.
                    mOnSwipeListener.Jump(holder.getAdapterPosition());
                }
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    //获取最新的position位置
                    mOnSwipeListener.onDel(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    class FullDelDemoVH extends RecyclerView.ViewHolder {
        LinearLayout content;
        Button btnDelete;
        ImageView mIvPic;// 商品图片
        TextView mTvTitle;// 商品标题
        TextView mTvPrice;// 商品价格

        public FullDelDemoVH(View itemView) {
            super(itemView);
            content = (LinearLayout) itemView.findViewById(R.id.content);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and null turns both
     * callbacks off.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Both methods receive a current adapter position; the receiver must turn it back into an item
     * from its own list.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void Jump(int pos);
    }
}
