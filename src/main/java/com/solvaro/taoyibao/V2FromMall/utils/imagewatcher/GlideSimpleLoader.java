/*
 * Gives ImageWatcherHelper a Loader that passes each page's Uri straight to Glide, with no
 * placeholder, transform or size override.
 */
package com.solvaro.taoyibao.V2FromMall.utils.imagewatcher;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 加载大图
 */
public class GlideSimpleLoader implements ImageWatcherHelper.Loader {

    @Override
    public void load(Context context, Uri uri, ImageView target) {
        Glide.with(context).load(uri).into(target);
    }
}
