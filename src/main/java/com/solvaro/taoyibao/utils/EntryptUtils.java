package com.solvaro.taoyibao.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 与服务器之间的数据编码：UTF-8 文本的 Base64。
 */
public class EntryptUtils {

    /**
     * 编码提交给服务器的数据（登录、注册的 value）
     */
    public static String encode(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 解码服务器返回的数据，得到 JSON 文本
     */
    public static String decodeServiceData(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
