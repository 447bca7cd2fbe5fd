// Stand-in for CalendarView (com.haibin.calendarview, not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (week rows, Sunday first) with a selected day, scheme marks and a date range.
 * Today is selected at first. A tap on a day in range that the intercept listener does not block
 * selects it.
 */
public class CalendarView extends LinearLayout {

    /** A day is selected (isClick: by a tap), or a tap falls out of range. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** The shown month changes. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** onCalendarIntercept returns true to block a day; onCalendarInterceptClick gets the taps on blocked days. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    private final Map<Integer, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnCalendarInterceptListener interceptListener;
    private final LinearLayout grid;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Only the standard view attributes reach the superclass here. This stub reads none of the
     * library's own XML attributes, so layout settings for the calendar have no effect on it.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        for (String w : WEEK) {
            TextView t = cell(context);
            t.setText(w);
            t.setTextColor(Color.GRAY);
            header.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        render();
    }

    /** Marks the given days; keys are ignored, each Calendar's own date is used. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            for (Calendar c : map.values()) {
                schemes.put(c.key(), c);
            }
        }
        render();
    }

    /** The days that can be selected, from the min day to the max day. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        int shown = shownYear * 100 + shownMonth;
        if (shown < minKey / 100) {
            showMonth(minYear, minMonth);
        } else if (shown > maxKey / 100) {
            showMonth(maxYear, maxMonth);
        } else {
            render();
        }
    }

    /** The month before, if within range. */
    public void scrollToPre(boolean smoothScroll) {
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int mo = shownMonth == 1 ? 12 : shownMonth - 1;
        if (y * 100 + mo >= minKey / 100) {
            showMonth(y, mo);
        }
    }

    /** The month after, if within range. */
    public void scrollToNext(boolean smoothScroll) {
        int y = shownMonth == 12 ? shownYear + 1 : shownYear;
        int mo = shownMonth == 12 ? 1 : shownMonth + 1;
        if (y * 100 + mo <= maxKey / 100) {
            showMonth(y, mo);
        }
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        render();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    private void onDayClick(Calendar c) {
        if (c.key() < minKey || c.key() > maxKey) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        selected = c;
        render();
        if (selectListener != null) {
            selectListener.onCalendarSelect(c, true);
        }
    }

    private void render() {
        Context context = getContext();
        grid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cells = ((offset + days + 6) / 7) * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView t = cell(context);
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= days) {
                final Calendar c = day(shownYear, shownMonth, dayOfMonth);
                Calendar scheme = schemes.get(c.key());
                if (scheme != null) {
                    c.setScheme(scheme.getScheme());
                    c.setSchemeColor(scheme.getSchemeColor());
                }
                boolean enabled = c.key() >= minKey && c.key() <= maxKey
                        && (interceptListener == null || !interceptListener.onCalendarIntercept(c));
                t.setText(String.valueOf(dayOfMonth));
                t.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
                if (c.equals(selected)) {
                    GradientDrawable bg = new GradientDrawable();
                    bg.setShape(GradientDrawable.OVAL);
                    bg.setColor(0xFF2196F3);
                    t.setBackground(bg);
                    t.setTextColor(Color.WHITE);
                } else if (scheme != null) {
                    GradientDrawable bg = new GradientDrawable();
                    bg.setShape(GradientDrawable.OVAL);
                    bg.setStroke((int) dp(1.5f), scheme.getSchemeColor());
                    t.setBackground(bg);
                }
                t.setOnClickListener(v -> onDayClick(c));
            }
            row.addView(t, new LayoutParams(0, (int) dp(40), 1f));
        }
    }

    private TextView cell(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return t;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }
}
