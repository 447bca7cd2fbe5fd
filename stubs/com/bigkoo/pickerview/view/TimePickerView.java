// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Picks a date/time with one wheel per field enabled by setType (year, month, day, hour, minute,
 * second), kept inside the range given by setRangDate. Submit passes the date to the
 * OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        clamp();
    }

    public void setDate(Calendar date) {
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
            clamp();
            refreshWheels();
        }
    }

    @Override
    protected void buildWheels(Context context, LinearLayout container) {
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (!options.type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker wheel = addWheel(context, container);
            wheels[i] = wheel;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                int value = index == 1 ? newVal - 1 : newVal;
                if (index == 0 || index == 1) {
                    // keep the day inside the new month
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(FIELDS[index], value);
                    selected.set(Calendar.DAY_OF_MONTH,
                            Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    selected.set(FIELDS[index], value);
                }
                clamp();
                refreshWheels();
            });
        }
        refreshWheels();
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (options.timeSelectListener != null) {
            clamp();
            options.timeSelectListener.onTimeSelect(selected.getTime(), submitButton);
        }
    }

    private void refreshWheels() {
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Only the year wheel follows the set range. Month, day and time wheels here always span
        // their full calendar range, and an out-of-range pick is pulled back by clamp(). The
        // library instead narrows those wheels at the start and end of the range.
        int[][] ranges = {
                {minYear, maxYear},
                {1, 12},
                {1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23},
                {0, 59},
                {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            int value = selected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setValue(value);
        }
    }

    private void clamp() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }
}
