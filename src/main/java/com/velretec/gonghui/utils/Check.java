/*
 * Checks whether a string is an 11-digit mobile number; null gives false.
 */
package com.velretec.gonghui.utils;

/**
 * 功 能：格式校验
 */
public class Check {
    /**
     * 是否为大陆11位手机号码
     */
    public static boolean isCellphone(String str) {
        // matches needs the whole string to fit: 13812345678 passes, 12812345678 fails.
        return str != null && str.matches("1[3-9]\\d{9}");
    }
}
