/*
 * Plugs Glide into the image picker's ImageLoader interface for local files.
 */
package com.solvaro.taoyibao.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器（lzy ImagePicker）用 Glide 加载本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is always treated as a local file; the requested width and height are not used.
        Glide.with(activity)
                .load(new File(path))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Does nothing, so Glide's own memory cache is left as it is.
     */
    @Override
    public void clearMemoryCache() {
    }
}
