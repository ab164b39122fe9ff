/*
 * Binds a list of goods to the cells of an adapter view. Each cell shows a picture, name, artist
 * name, sale price and struck-through old price, plus a label whose background and text depend on
 * the sold flag. Cells are reused through a ViewHolder kept in the view tag. Tapping a cell opens
 * GoodsDetailsNewActivity with the goods id and an isQiangGou extra set to true.
 */
package com.solvaro.taoyibao.aboutapp.IndexFrag.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.bean.AllXianShiBean;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 限时抢购某一场的商品格子，点击进入抢购商品详情
 */
public class AllXianShiAdapter extends BaseAdapter {
    private Context mcontext;
    /**
     * May be null, which shows zero cells. The list is kept by reference, so later changes to it
     * appear after notifyDataSetChanged.
     */
    private List<AllXianShiBean.Bean.GoodBean> data;

    public AllXianShiAdapter(Context context, List<AllXianShiBean.Bean.GoodBean> data) {
        this.mcontext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public AllXianShiBean.Bean.GoodBean getItem(int position) {
        // Expects a position below getCount(); unlike getCount, it does not check data for null.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across data changes.
        return position;
    }

    /**
     * Holds the cell's child views so that a recycled convertView skips findViewById.
     */
    class ViewHolder {
        ImageView pic;
        TextView name;
        TextView author;
        TextView price;
        TextView origin_price;
        TextView buy_this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.festival_item_layout, parent, false);
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.festival_item_pic);
            viewHolder.name = (TextView) convertView.findViewById(R.id.festival_item_goodsname);
            viewHolder.author = (TextView) convertView.findViewById(R.id.festival_item_goods_author);
            viewHolder.price = (TextView) convertView.findViewById(R.id.festival_item_goods_price);
            viewHolder.origin_price = (TextView) convertView.findViewById(R.id.festival_item_goods_origin_price);
            // Set once at inflation, because recycled cells keep the flag.
            viewHolder.origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价划线
            viewHolder.buy_this = (TextView) convertView.findViewById(R.id.buy_this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // final so that the click listener below captures this row's goods.
        final AllXianShiBean.Bean.GoodBean good = data.get(position);
        ImageLoaderUtils.displayImage(mcontext, good.getPicture(), viewHolder.pic, R.drawable.tuijian);
        viewHolder.name.setText(good.getGoods_name());
        viewHolder.author.setText(good.getArtist_name());
        // Prices appear as the bean returns them with "¥" in front, without the two-decimal
        // formatting of CodeUtils.
        viewHolder.price.setText("¥" + good.getRush_price());
        viewHolder.origin_price.setText("¥" + good.getOld_price());
        // Only the exact string "0" counts. Null or any other value takes the sold-out branch.
        if ("0".equals(good.getIs_sell())) {//未售罄
            // Both branches set the background and the text, so a recycled cell never keeps the
            // other state.
            viewHolder.buy_this.setBackgroundResource(R.drawable.rush_buy_bg);
            viewHolder.buy_this.setText("立即抢购");
        } else {
            viewHolder.buy_this.setBackgroundResource(R.drawable.takecrash_drawable);
            viewHolder.buy_this.setText("已售罄");
        }
        // A new listener is set on every bind. It replaces the recycled cell's old one, so a tap
        // opens the goods shown now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, GoodsDetailsNewActivity.class);
                // The keys "isQiangGou" and "id" must match the ones GoodsDetailsNewActivity
                // reads.
                intent.putExtra("isQiangGou", true);
                intent.putExtra("id", good.getGoods_id());
                mcontext.startActivity(intent);
            }
        });
        return convertView;
    }
}
