/*
 * Blank check: null, "" and whitespace-only strings all count as empty.
 */
package com.velretec.gonghui.utils;

public class StringUtils {
    /**
     * 是否为空（null 或只含空白）
     */
    public static boolean isEmptys(String str) {
        return str == null || str.trim().length() == 0;
    }
}
