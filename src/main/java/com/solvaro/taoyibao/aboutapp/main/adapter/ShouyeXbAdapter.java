/*
 * Feeds a RecyclerView with product cards from a list of ContentBeanXX items. Each card shows the
 * item's image, title, size and name, and tapping it opens GoodsDetailsNewActivity with the item's
 * id and enquiry data in a Bundle. The constructor keeps the caller's list by reference, and
 * binding, counting and the click handler all read it at the time they run.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class ShouyeXbAdapter extends RecyclerView.Adapter {
    private List<NewonBean.ResponseBean.SearchProductBean.ContentBeanXX> xbList = new ArrayList<>();
    private Context mContext;
    private final LayoutInflater minflater;

    public ShouyeXbAdapter(Context mContext, List<NewonBean.ResponseBean.SearchProductBean.ContentBeanXX> xbList) {
        this.mContext = mContext;
        minflater = LayoutInflater.from(mContext);
        // At this point the field is still the empty list from its declaration, so nothing is
        // cleared; the caller's list replaces it without a copy.
        if (this.xbList != null && this.xbList.size() != 0) {
            this.xbList.clear();
        }
        this.xbList = xbList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(minflater.inflate(R.layout.shouye_xb_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            // The image is requested twice into the same view: first through ImageLoaderUtils with
            // a drawable resource and radius 5, then through Glide with GlideRoundTransform at
            // radius 5.
            ImageLoaderUtils.displayRoundImage(mContext, xbList.get(position).getImage(), ((ViewHolder) holder).iv_syxb, R.drawable.zhanweitu, 5);
            Glide.with(mContext)
                    .load(xbList.get(position).getImage())
                    .transform(new GlideRoundTransform(mContext, 5))
                    .into(((ViewHolder) holder).iv_syxb);
            ((ViewHolder) holder).tv_syxb_name.setText(xbList.get(position).getTitle());
            ((ViewHolder) holder).tv_syxb_size.setText(xbList.get(position).getSize());
            ((ViewHolder) holder).tv_syxb_authe.setText(xbList.get(position).getName());

            ((ViewHolder) holder).ly_syxb_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is turned into a String by appending an empty string, so an id of 42
                    // travels as "42". isQiangGou is fixed to false and is_enqiury to true, while
                    // enquiring comes from the item.
                    Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isQiangGou", false);
                    bundle.putString("id",xbList.get(position).getId()+"");
                    bundle.putBoolean("is_enqiury", true);
                    bundle.putInt("enquiring",xbList.get(position).getEnquiring());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so a missing list shows an empty section.
        return xbList == null ? 0 : xbList.size();
    }

    /**
     * Looks up the five item views once so binding only fills them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_syxb;
        private final TextView tv_syxb_name;
        private final TextView tv_syxb_size;
        private final TextView tv_syxb_authe;
        private final LinearLayout ly_syxb_item;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_syxb = itemView.findViewById(R.id.iv_syxba);
            tv_syxb_name = itemView.findViewById(R.id.tv_syxb_name);
            tv_syxb_size = itemView.findViewById(R.id.tv_syxb_size);
            tv_syxb_authe = itemView.findViewById(R.id.tv_syxb_authe);
            ly_syxb_item = itemView.findViewById(R.id.ly_syxb_item);
        }
    }
}
