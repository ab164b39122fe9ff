/*
 * Reads a whole asset file into a String.
 */
package com.solvaro.taoyibao.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 下的文本文件（UTF-8）
 */
public class AssetsUtils {

    public static String readText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stream is copied in 4 KB chunks until read returns -1, then decoded as UTF-8 in
            // one step, so multi-byte characters split across chunks stay intact.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
