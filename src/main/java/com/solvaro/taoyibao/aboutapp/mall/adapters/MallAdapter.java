/*
 * Backs a product grid. The constructor copies the first page into the adapter's own list, and
 * updateRes appends later pages and then redraws the whole list. Each cell shows the image, name
 * and price. When is_discount is "1", a cell shows the struck-through original price plus the
 * discount price. Tapping a cell opens GoodsDetailsNewActivity with the product id and an
 * isQiangGou flag.
 */
package com.solvaro.taoyibao.aboutapp.mall.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.bean.MallBean;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城作品网格：第一页新建适配器，之后每一页用 updateRes 接在后面；点击进入作品详情
 */
public class MallAdapter extends RecyclerView.Adapter<MallAdapter.MallHolder> {
    private Context mContext;
    /**
     * The caller's lists are copied into this one, so later changes to those lists do not reach
     * the grid.
     */
    private List<MallBean.Response.Mall> datas = new ArrayList<>();

    public MallAdapter(Context context, List<MallBean.Response.Mall> list) {
        this.mContext = context;
        // A null first page leaves the grid empty instead of failing.
        if (list != null) {
            datas.addAll(list);
        }
    }

    /**
     * 上拉加载的下一页：追加到已有作品后面
     */
    public void updateRes(List<MallBean.Response.Mall> list) {
        if (list != null) {
            datas.addAll(list);
        }
        // Called even when list is null; in that case it just redraws the existing items.
        notifyDataSetChanged();
    }

    @Override
    public MallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MallHolder holder, int position) {
        final MallBean.Response.Mall mall = datas.get(position);
        ImageLoaderUtils.displayImage(mContext, mall.getPic_over_11(), holder.iv_pic, R.drawable.tuijian_da);
        holder.tv_des.setText(mall.getName());
        //有折扣时显示折扣价，原价划线
        if ("1".equals(mall.getIs_discount())) {
            holder.discount_price.setVisibility(View.VISIBLE);
            // In this branch discount_price holds the original price with a "¥ " prefix, and
            // tv_price gets the discounted amount without one.
            holder.discount_price.setText("¥ " + mall.getPrice());
            holder.discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_price.setText(mall.getDiscount_price());
        } else {
            holder.discount_price.setVisibility(View.GONE);
            // Non-discount rows hide discount_price, so a recycled row never shows a stale
            // struck-through price.
            holder.tv_price.setText(mall.getPrice());
        }
        // no_stoke is hidden only when is_sell is exactly "0"; any other value, including null,
        // shows it.
        holder.no_stoke.setVisibility("0".equals(mall.getIs_sell()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                intent.putExtra("id", mall.getId());
                // isQiangGou is true only when is_activity equals "1".
                intent.putExtra("isQiangGou", "1".equals(mall.getIs_activity()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class MallHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_des;
        TextView tv_price;
        TextView discount_price;
        View no_stoke;

        MallHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            discount_price = (TextView) itemView.findViewById(R.id.discount_price);
            no_stoke = itemView.findViewById(R.id.no_stoke);
        }
    }
}
