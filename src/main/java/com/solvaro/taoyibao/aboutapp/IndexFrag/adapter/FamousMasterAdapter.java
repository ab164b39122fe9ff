/*
 * Feeds a list of image URLs into an AdapterView, one ImageView cell per URL, loading each through
 * ImageLoaderUtils with a fallback drawable. A null list shows no cells, and a recycled view is
 * reused when one is passed in.
 */
package com.solvaro.taoyibao.aboutapp.IndexFrag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 艺术家列表里的代表作格子（最多三张图）
 */
public class FamousMasterAdapter extends BaseAdapter {
    private Context mcontext;
    private List<String> data;

    public FamousMasterAdapter(Context context, List<String> data) {
        this.mcontext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching keeps the item layout's own layout
            // params; the AdapterView attaches the returned view itself.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.goods_details_artist_masterpicture_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.details_item_image);
        // Runs on every bind, recycled views included, so a reused cell is repointed at this
        // position's URL.
        ImageLoaderUtils.displayImage(mcontext, data.get(position), image, R.drawable.tuijian);
        return convertView;
    }
}
