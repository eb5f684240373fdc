/*
 * Formats the current moment with a caller-supplied SimpleDateFormat pattern in the default locale
 * and time zone. A new formatter is created on each call, and an invalid pattern throws
 * IllegalArgumentException.
 */
package com.selnebex.template.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式工具类
 */
public class TimeUtils {
    /**
     * yyyy-MM-dd HH:mm:ss格式
     */
    public final static String YYYYMMDD_HHss = "yyyy-MM-dd HH:mm:ss";

    /**
     * 返回相应时间格式的字符串
     * @param format 时间格式
     * @return 返回页面所需要的时间格式
     */
    public static String formatTime(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        Date date = new Date();
        String formatTime = simpleDateFormat.format(date);
        return formatTime;
    }
}
