/*
 * Binds a list of goods entries into swipeable RecyclerView rows, each showing a title, an image,
 * a time and a price. When an entry is discounted, the price switches to a struck-through original
 * plus the discount price. Tapping the buy view opens GoodsDetailsNewActivity with the entry's
 * goods id and flags. The delete button only reports the row's current adapter position to the
 * listener set through setOnDelListener. The adapter keeps the caller's list reference and never
 * removes rows itself, so that listener owns removal and notification.
 */
package com.solvaro.taoyibao.aboutapp.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.bean.ZuJi;
import com.solvaro.taoyibao.views.SwipeMenuLayout;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

public class MyZuJiAdapter extends RecyclerView.Adapter<MyZuJiAdapter.FullDelDemoVH> {
    /**
     * Held by reference from the constructor, so edits the caller makes to this list appear after
     * a notify call; a null list gives zero rows.
     */
    private List<ZuJi.ResponseBean> mDatas;
    private LayoutInflater mInfalter;
    private onSwipeListener mOnSwipeListener;
    private Context mContext;

    public MyZuJiAdapter(Context context, List<ZuJi.ResponseBean> datas) {
        mContext = context;
        mInfalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDatas = datas;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_zu_ji_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, final int position) {
        ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true);
        holder.mTvTitle.setText(mDatas.get(position).getName());

        // Entries with is_enquiry 1 hide the price, and the discount block below only changes
        // text, so a hidden price stays hidden. The visible branch matters because a recycled
        // holder may arrive with the view still gone, and the text set here is replaced below by
        // the yen-prefixed form.
        if (mDatas.get(position).getIs_enquiry()==1){
            holder.mTvPrice.setVisibility(View.GONE);
        }else {
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mTvPrice.setText(mDatas.get(position).getPrice());
        }

        // Both conditions must hold for the discount layout: the flag must be "1" and the discount
        // price above zero. For example, price 100 with discount 80 shows a struck "¥ 100" and "¥
        // 80", while a discount price of 0 falls back to the plain price.
        if (mDatas.get(position).getIs_discount().trim().equals("1")&&Double.parseDouble(mDatas.get(position).getDiscount_price().trim())>0) {
            holder.mTvOldPrice.setVisibility(View.VISIBLE);
            holder.mTvOldPrice.setText("¥ " + mDatas.get(position).getPrice());
            // The strike-through flag stays on the recycled view's paint, which does not show
            // because the else branch hides this view.
            holder.mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvPrice.setText("¥ " + mDatas.get(position).getDiscount_price());
        }else {
            holder.mTvOldPrice.setVisibility(View.GONE);
            holder.mTvPrice.setText("¥ " + mDatas.get(position).getPrice());
        }

        ImageLoaderUtils.displayImage(mContext, mDatas.get(position).getPicture(), holder.mIvPic, R.drawable.tuijian_xiao);

        holder.mTvTime.setText(mDatas.get(position).getUpdate_time());
        holder.mTvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, shadowing the bound parameter, because rows
                // above this one may have been removed after the holder was bound.
                int position = holder.getAdapterPosition();
                Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                intent.putExtra("id", "" + mDatas.get(position).getGid());//商品id
                Bundle bundle = new Bundle();//是否是抢购的商品
                // Extra keys are used exactly as spelled, including is_enqiury, so the receiving
                // screen must look them up with the same strings.
                if (mDatas.get(position).getIs_activity().equals("1")) {
                    bundle.putBoolean("isQiangGou", true);
                } else {
                    bundle.putBoolean("isQiangGou", false);
                }

                if (mDatas.get(position).getIs_enquiry() == 1) {
                    bundle.putBoolean("is_enqiury", true);
                } else {
                    bundle.putBoolean("is_enqiury", false);
                }
                bundle.putInt("enquiring", mDatas.get(position).getEnquiring());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position current at click time; the listener must remove the entry
                // from the list and notify the adapter, because nothing here does.
                if (mOnSwipeListener != null) {
                    //获取最新的position位置
                    mOnSwipeListener.onDel(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    class FullDelDemoVH extends RecyclerView.ViewHolder {
        LinearLayout content;
        Button btnDelete;
        ImageView mIvPic;// 商品图片
        TextView mTvOldPrice;// 商品原价格
        TextView mTvTitle;// 商品标题
        TextView mTvPrice;// 商品现价格
        TextView mTvTime;// 足迹时间
        TextView mTvBuyNow;// 立即购买

        public FullDelDemoVH(View itemView) {
            super(itemView);
            content = (LinearLayout) itemView.findViewById(R.id.content);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvOldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            mTvBuyNow = (TextView) itemView.findViewById(R.id.tv_buy_now);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_zu_ji_time);
        }
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public interface onSwipeListener {
        void onDel(int pos);
    }

}
