package com.brarivio.intelligentcontrol.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parts of the server's time stamps ("yyyy-MM-dd HH:mm:ss") for the log and chart labels. A stamp
 * that does not parse is returned as it is.
 */
public class DateUtils {
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Date parse(String createdAt) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(createdAt);
    }

    private static String format(String createdAt, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(parse(createdAt));
        } catch (ParseException | NullPointerException e) {
            return createdAt;
        }
    }

    /** "2024-05-12 08:30:00" gives "2024年05月12日". */
    public static String formatDate(String createdAt) {
        return format(createdAt, "yyyy年MM月dd日");
    }

    /** "2024-05-12 08:30:00" gives "2024-05-12". */
    public static String getDate(String createdAt) {
        return format(createdAt, "yyyy-MM-dd");
    }

    /** The day of the month, "12". */
    public static String getDay(String createdAt) {
        return format(createdAt, "dd");
    }

    /** The month without a leading zero, "5". */
    public static String getMonth(String createdAt) {
        return format(createdAt, "M");
    }

    /** The time of day, "08:30". */
    public static String getTime(String createdAt) {
        return format(createdAt, "HH:mm");
    }

    /** The weekday, "周日" to "周六". */
    public static String getWeek(String createdAt) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse(createdAt));
            return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
