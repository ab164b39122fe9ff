/*
 * Joins list items with "," and no spaces; a null or empty list gives "", and a null item appends
 * "null".
 */
package com.solvaro.taoyibao.utils;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 列表用英文逗号连接成一个参数，如 [1, 2, 3] -> "1,2,3"（与赠送页拼 goods_id 的方式相同）
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
