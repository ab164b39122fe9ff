/*
 * Downloads an image over HTTP and blurs it by shrinking and re-enlarging it, returning null on
 * any failure.
 */
package com.solvaro.taoyibao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片并做模糊处理（需在子线程调用）
 */
public class FastBlurUtil {

    /**
     * 下载 url 的图片，按 scaleRatio 缩小再放大回原尺寸得到模糊图；失败返回 null
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading are each limited to 5 seconds.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            Bitmap origin;
            try (InputStream in = conn.getInputStream()) {
                origin = BitmapFactory.decodeStream(in);
            }
            if (origin == null) {
                return null;
            }
            // The ratio is clamped to at least 1 and each side to at least 1 pixel. For example,
            // 800×600 at ratio 8 becomes 100×75, and filtered scaling back to 800×600 smears the
            // detail.
            int ratio = Math.max(scaleRatio, 1);
            Bitmap small = Bitmap.createScaledBitmap(origin,
                    Math.max(origin.getWidth() / ratio, 1), Math.max(origin.getHeight() / ratio, 1), true);
            return Bitmap.createScaledBitmap(small, origin.getWidth(), origin.getHeight(), true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The connection is released whether the method returns a bitmap, null or catches an
            // error.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
