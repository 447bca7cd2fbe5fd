package com.example.skuo.yuezhan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the screens; times are in milliseconds and use the default time zone.
 */
public class DateUtil {

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** A day as "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /** The date the given number of days after (or, negative, before) date. */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The year of a "yyyy-MM-dd HH:mm:ss" time; the current year when the text does not parse.
     */
    public static int getYear(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time));
        } catch (ParseException | NullPointerException e) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        return calendar.get(Calendar.YEAR);
    }
}
