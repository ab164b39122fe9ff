/*
 * Loads images into ImageViews through Glide with fixed presets: one shared drawable used as both
 * placeholder and error image, the same with a circular crop, a circular crop with the avatar
 * drawable, no placeholder at all, and a fixed decode size that falls back to the plain preset.
 * The private CircleTransform centre-crops the decoded bitmap to a square and paints it through a
 * shader as a circle onto a bitmap taken from Glide's pool.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.solvaro.taoyibao.R;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    /**
     * 默认占位图
     */
    public static void loadDefaultImage(Context context, String url, ImageView imageView) {
        // The same drawable is set for loading and for error, so a failed load also ends on it.
        Glide.with(context).load(url)
                .placeholder(R.drawable.zhanweitu)
                .error(R.drawable.zhanweitu)
                .into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.zhanweitu)
                .error(R.drawable.zhanweitu)
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * 圆形头像，默认头像占位
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Differs from loadCircleImage only in its placeholder and error drawable. A fresh
        // CircleTransform on each call still shares cache entries, because getId is constant.
        Glide.with(context).load(url)
                .placeholder(R.drawable.icon_touxiang)
                .error(R.drawable.icon_touxiang)
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * 无占位图
     */
    public static void loadNoDefaultImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 指定尺寸加载（宽高都大于 0 时才指定）
     */
    public static void loadSizeImage(Context context, String url, ImageView imageView, int width, int height) {
        // override is used only when both sides are positive; zero or a negative value in either
        // side falls back to loadDefaultImage.
        if (width > 0 && height > 0) {
            Glide.with(context).load(url)
                    .placeholder(R.drawable.zhanweitu)
                    .error(R.drawable.zhanweitu)
                    .override(width, height)
                    .into(imageView);
        } else {
            loadDefaultImage(context, url, imageView);
        }
    }

    /**
     * 居中裁成圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Centres a square on the shorter side: a 300x200 bitmap gives size 200, x 50 and y 0.
            // outWidth and outHeight are ignored, so the result is as large as the source's
            // shorter side.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Takes an ARGB_8888 bitmap of the right size from Glide's pool if one is available,
            // or allocates a new one. The alpha channel lets the corners outside the circle stay
            // transparent.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            float r = size / 2f;
            // The radius is half the side, so a 200-pixel square gives a circle centred at (100,
            // 100) that touches all four edges.
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide builds its cache keys from this id, so it must stay fixed and unique to this
            // transformation.
            return "V2FromMall.GlideUtils.CircleTransform";
        }
    }
}
