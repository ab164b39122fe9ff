/*
 * Compares dotted version strings segment by segment.
 */
package com.solvaro.taoyibao.utils;

/**
 * 版本号比较
 */
public class VersionUtils {

    /**
     * 逐段按数字比较点分版本号（如 1.2.10 > 1.2.9，缺的段按 0 算）。
     * 服务器版本比本地新时返回 true（需要更新）；任一为空时返回 false。
     */
    public static boolean CompareVersion(String localVersion, String serverVersion) {
        if (localVersion == null || serverVersion == null
                || localVersion.trim().isEmpty() || serverVersion.trim().isEmpty()) {
            return false;
        }
        String[] local = localVersion.trim().split("\\.");
        String[] server = serverVersion.trim().split("\\.");
        int length = Math.max(local.length, server.length);
        for (int i = 0; i < length; i++) {
            long l = i < local.length ? number(local[i]) : 0;
            long s = i < server.length ? number(server[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    /** 取一段开头的数字部分，如 "3-beta" -> 3，没有数字为 0 */
    private static long number(String part) {
        int end = 0;
        // At most 18 leading digits are read, which always fits in a long, so parseLong can't
        // overflow.
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
