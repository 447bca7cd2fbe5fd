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

    /** The patterns the older screens pass dates in and ask for. */
    public enum DateStyle {
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
        HH_MM("HH:mm");

        private final String value;

        DateStyle(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static String DateToString(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    /** A date text in another style, e.g. "2020-05-06 13:30" as HH_MM gives "13:30"; null when it does not parse. */
    public static String StringToString(String date, DateStyle style) {
        Date parsed = parse(date);
        return parsed == null ? null : DateToString(parsed, style);
    }

    public static Date addHour(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    /** The text, in its own style, the given hours later; null when it does not parse. */
    public static String addHour(String date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static String addMinute(String date, int minutes) {
        return add(date, Calendar.MINUTE, minutes);
    }

    public static String addDay(String date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    /** The minute of a date text; -1 when it does not parse. */
    public static int getMinute(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar.get(Calendar.MINUTE);
    }

    /** Negative when the first date text is earlier, 0 when equal or either does not parse, positive when later. */
    public static int compareDate(String date, String otherDate) {
        Date first = parse(date);
        Date second = parse(otherDate);
        return first == null || second == null ? 0 : first.compareTo(second);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    private static String add(String date, int field, int amount) {
        DateStyle style = styleOf(date);
        return style == null ? null : DateToString(add(parse(date), field, amount), style);
    }

    private static Date parse(String date) {
        DateStyle style = styleOf(date);
        try {
            return style == null ? null : new SimpleDateFormat(style.getValue(), Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static DateStyle styleOf(String date) {
        if (date == null) {
            return null;
        }
        for (DateStyle style : DateStyle.values()) {
            SimpleDateFormat format = new SimpleDateFormat(style.getValue(), Locale.getDefault());
            format.setLenient(false);
            try {
                if (format.format(format.parse(date)).equals(date)) {
                    return style;
                }
            } catch (ParseException e) {
                // not this style
            }
        }
        return null;
    }
}
