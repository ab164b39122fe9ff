/*
 * Validates a phone number and a password with anchored regexes; null input returns false.
 */
package com.solvaro.taoyibao.utils;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、密码
 */
public class NumCheck {
    /** 11 位手机号：1 开头，第二位 3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6-20 位字母、数字、符号（可见 ASCII 字符，不含空格） */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,20}$");

    public static boolean isMobileNO(String mobiles) {
        // "12345678901" fails because its second digit is 2.
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    public static boolean verifyPassword(String password) {
        // A space or a 5-character input fails the pattern.
        return password != null && PASSWORD.matcher(password).matches();
    }
}
