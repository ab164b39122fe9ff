/*
 * Formats an amount to two decimals with half-up rounding; valueOf uses the decimal text of the
 * double, so 2.675 gives "2.68".
 */
package com.solvaro.taoyibao.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示
 */
public class DoubleJiSuan {

    /**
     * 保留两位小数（四舍五入），不带千分位，例如 100 -> "100.00"，0.5 -> "0.50"
     */
    public static String formatFloatNumber(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
