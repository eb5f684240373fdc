/*
 * Holds one date/time item's settings in public fields that the getters and setters also read and
 * write, so direct field access and accessor calls see the same values. copy returns a new ITime
 * with every value but the id.
 */
package com.selnebex.template.core;

/**
 * Date/time item settings: the date and time patterns (SimpleDateFormat, either may be empty) and
 * the moment shown, as Calendar fields (month zero-based) or, when time is not 0, as epoch
 * milliseconds. copy() drops the id so a copied item gets its own row.
 */
public class ITime {
    /**
     * Private, unlike the other fields, so it changes only through setId or the full constructor.
     */
    private Long id;
    public String dateFormat;
    public String timeFormat;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public long time;

    /**
     * Arguments follow the field order; month goes in as stored, zero-based, with no range check.
     */
    public ITime(Long id, String dateFormat, String timeFormat, int year, int month, int day,
            int hour, int minute, int second, long time) {
        this.id = id;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.time = time;
    }

    public ITime() {
    }

    public ITime copy() {
        // The two format Strings are shared by reference with this object, not duplicated.
        ITime t = new ITime(null, dateFormat, timeFormat, year, month, day, hour, minute, second, time);
        return t;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Fields print unpadded and as stored, so a month field of 2 (March) shows as 2 and a
        // minute of 5 as 5; time is printed after them whichever form is in use.
        return "ITime{" + "id=" + id + ", dateFormat='" + dateFormat + '\'' + ", timeFormat='" + timeFormat + '\''
                + ", " + year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second + ", time=" + time + '}';
    }
}
