/*
 * Computes how many days a month has and formats a date or a time of day with a caller-given
 * SimpleDateFormat pattern. Each call starts from a fresh Calendar set to the current moment.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {


    /**
     *
     * @param y 年
     * @param m 月
     * @return 月份最大的天数
     */
    public static int updateDay(int y,int m){
        boolean leapYear = false;
        int max = 31;

        switch (m){
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12://大月
                max = 31;
                break;
            case 2:
                //闰年
                if (y%100 == 0? y%400 == 0:y%4 == 0)
                    leapYear = true;
                else
                    leapYear = false;

                if (leapYear) {
                    max = 29;
                } else {
                    max = 28;
                }
                break;
            // Any other m, including values outside 1 to 12, gives 30.
            default://小月
                max = 30;
        }
        return max;
    }

    public static String getNyrString(int y, int m, int d, String format){
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so m is expected as 1 to 12; the time of day stays at
        // the current moment.
        calendar.set(y, m - 1, d);
        return new SimpleDateFormat(format).format(new Date(calendar.getTimeInMillis()));
    }

    public static String getHMSString(int h, int m, int s, String format){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,h);
        calendar.set(Calendar.MINUTE,m);
        calendar.set(Calendar.SECOND,s);
        return new SimpleDateFormat(format).format(new Date(calendar.getTimeInMillis()));
    }
}
