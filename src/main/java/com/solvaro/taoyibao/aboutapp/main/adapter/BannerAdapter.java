/*
 * Fills each banner page with an inflated layout whose image is loaded from the picture URL of the
 * banner at that position. setData keeps this class's list in step with the parent's.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.banner.BannerPagerAdapter;
import com.solvaro.taoyibao.bean.Banner;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

public class BannerAdapter extends BannerPagerAdapter {
    private Context context;
    private List<Banner.ResponseBean> data;

    public BannerAdapter(Context context, List<Banner.ResponseBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // Keeps a local reference, so later setView calls read the new list rather than the one
        // given to the constructor.
        this.data = data;

    }

    @Override
    public View setView(final int position) {
        View bannerLayout = LayoutInflater.from(context).inflate(R.layout.banner_layout, null);
        ImageView image=(ImageView)bannerLayout.findViewById(R.id.banner_iv);
        // With an empty list the layout is still returned, but no image is loaded into it.
        if (data.size() > 0) {
            ImageLoaderUtils.displayImage(context, data.get(position).getPicture(), image, R.drawable.tuijian_da);
        }
        return bannerLayout;
    }
}
