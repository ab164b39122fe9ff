/*
 * Converts text to and from Base64 over UTF-8 bytes and builds a one-way password digest.
 */
package com.solvaro.taoyibao.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 与服务器之间的数据编码：UTF-8 文本的 Base64；本地保存的密码只存摘要。
 */
public class EntryptUtils {

    /**
     * 编码提交给服务器的数据（登录、注册的 value）
     */
    public static String encode(String data) {
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 解码服务器返回的数据，得到 JSON 文本
     */
    public static String decodeServiceData(String data) {
        // DEFAULT decoding also accepts input that contains line breaks.
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * 本地保存的密码摘要：账号加密码的 SHA-256（Base64），不可还原
     */
    public static String passwordDigest(String account, String password) {
        try {
            // Joining account and password with ":" makes the same password give different digests
            // for different accounts.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((account + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a standard MessageDigest algorithm, so this path is not expected in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
