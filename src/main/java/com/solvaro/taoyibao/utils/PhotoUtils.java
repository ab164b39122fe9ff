/*
 * Decodes a bitmap from a content URI.
 */
package com.solvaro.taoyibao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * 图片工具
 */
public class PhotoUtils {

    /**
     * 读取 uri 指向的图片，失败返回 null
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        // The stream is closed by try-with-resources. An open or decode failure is printed and
        // null is returned.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
