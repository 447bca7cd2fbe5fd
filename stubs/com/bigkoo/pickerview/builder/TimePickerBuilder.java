// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView. setSubCalSize sets the text size of the cancel and submit buttons.
 */
public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** Limits the choosable dates to [start, end]; either may be null for no limit. */
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        options.startDate = start;
        options.endDate = end;
        return this;
    }

    /** Year, month, day, hour, minute, second: which wheels to show. */
    public TimePickerBuilder setType(boolean[] type) {
        if (type == null || type.length != 6) {
            throw new IllegalArgumentException("type must have 6 entries");
        }
        options.type = type.clone();
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sp) {
        options.contentTextSize = sp;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        options.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int sp) {
        options.buttonTextSize = sp;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
