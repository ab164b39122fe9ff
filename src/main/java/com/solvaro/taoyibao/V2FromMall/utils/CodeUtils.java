/*
 * Formats money amounts as two-decimal strings, with or without the currency sign, and tests
 * whether a string is 11 digits that start with 1 and then 3 to 9.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 金额格式化、手机号校验
 */
public class CodeUtils {
    /**
     * 货币单位
     */
    public static final String AMOUNT_UNIT = "¥";

    /**
     * 带单位的金额，两位小数：12.5 -> "¥12.50"
     */
    public static String formatAmountUnit(double amount) {
        return AMOUNT_UNIT + formatAmount2String(amount);
    }

    /**
     * 不带单位的金额，两位小数、四舍五入、无千分位：1234.5 -> "1234.50"
     * 由 double 的十进制写法取整，1.005 得 "1.01"
     */
    public static String formatAmount2String(double amount) {
        // String.valueOf gives the double's shortest decimal text, which BigDecimal also parses in
        // exponent form such as "1.0E7". NaN or infinity makes the constructor throw
        // NumberFormatException.
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 手机号校验：1 开头，第二位 3-9，共 11 位数字
     */
    public static boolean judgePhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // The pattern must cover the whole input, so surrounding spaces or a twelfth digit fail
        // the check.
        return Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
