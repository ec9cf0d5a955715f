/*
 * Holds a dotted version comparison that walks both versions segment by segment as integers.
 */
package com.brataren.shiguangjiniance.utils;

/**
 * 通用工具
 */
public class Utils {

    private Utils() {
    }

    /**
     * 比较两个点分版本号，如 "1.2.10" 与 "1.2.9"。version1 较新返回 1，较旧返回 -1，相同返回 0。
     * 空串视作最旧，非数字的段按 0 计。
     */
    public static int compareVersion(String version1, String version2) {
        // split takes a regex, so the dot is escaped; null becomes an empty array, while "" splits
        // into one empty part that reads as 0.
        String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        int len = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < len; i++) {
            // A missing segment counts as 0, so "1.2" equals "1.2.0"; numeric comparison makes
            // "1.2.10" newer than "1.2.9".
            int v1 = i < parts1.length ? toInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? toInt(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String part) {
        try {
            // Non-numeric parts and numbers beyond int range both become 0, e.g. "2b" reads as 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
