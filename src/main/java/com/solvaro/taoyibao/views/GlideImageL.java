/*
 * Lets the banner library load each image through Glide: whatever path object the banner holds is
 * loaded center-cropped into the banner's ImageView.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图的图片加载器（Glide）
 */
public class GlideImageL extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
