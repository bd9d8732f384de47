/*
 * Formats a millisecond timestamp with the date pattern carried by a TimeType constant.
 */
package com.velretec.gonghui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功 能：时间格式化
 */
public class TimeUtils {
    public enum TimeType {
        Day("yyyy-MM-dd");

        private final String pattern;

        TimeType(String pattern) {
            this.pattern = pattern;
        }
    }

    /**
     * @param time 毫秒
     */
    public static String getTimeStr(long time, TimeType type) {
        // Creates a new SimpleDateFormat on each call, since that class is not thread-safe. The
        // device time zone applies, so 0 gives 1970-01-01 in UTC and in zones ahead of it.
        return new SimpleDateFormat(type.pattern, Locale.CHINA).format(new Date(time));
    }
}
