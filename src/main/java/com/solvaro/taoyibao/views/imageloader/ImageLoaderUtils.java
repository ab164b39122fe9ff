/*
 * Wraps Glide so a URL loads into an ImageView in one call: center-cropped with a cross-fade, with
 * one drawable shown while loading and on failure, or also with rounded corners.
 */
package com.solvaro.taoyibao.views.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoaderUtils {

    public static void displayImage(Context context, String url, ImageView mImageView) {
        Glide.with(context).load(url).centerCrop().crossFade().into(mImageView);
    }

    public static void displayImage(Context context, String url, ImageView mImageView, int erroIcon) {
        Glide.with(context).load(url).placeholder(erroIcon).error(erroIcon).crossFade().into(mImageView);
    }

    public static void displayRoundImage(Context context, String url, ImageView mImageView, int erroIcon, int round) {
        // The same drawable id is used as both placeholder and error image, and round is handed to
        // GlideRoundTransform, the only transform applied.
        Glide.with(context).load(url).placeholder(erroIcon).error(erroIcon).transform(new BitmapTransformation[]{new GlideRoundTransform(context, round)}).into(mImageView);
    }

}
