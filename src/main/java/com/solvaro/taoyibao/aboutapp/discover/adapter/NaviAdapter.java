/*
 * Fills grid cells from a list of image URLs. Each cell inflates or reuses navi_image_item and
 * passes its URL, the ImageView and the tuijian_xiao drawable to ImageLoaderUtils. A null list
 * gives zero cells.
 */
package com.solvaro.taoyibao.aboutapp.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 资讯列表里的图片九宫格
 */
public class NaviAdapter extends BaseAdapter {
    private Context context;
    private List<String> pics;

    public NaviAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics == null ? 0 : pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A reused cell gets a new load request for its current position on every bind, so it
            // ends up showing the right URL.
            convertView = View.inflate(context, R.layout.navi_image_item, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.navi_image);
        ImageLoaderUtils.displayImage(context, pics.get(position), image, R.drawable.tuijian_xiao);
        return convertView;
    }
}
