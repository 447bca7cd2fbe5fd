package com.brarivio.intelligentcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The plus or minus button of a temperature: steps the value by one within the range and writes
 * it into the given text.
 */
public class ICPlusAndReduceImageView extends AppCompatImageView {
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    public ICPlusAndReduceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int increase(int current, TextView textView) {
        return show(Math.min(current + 1, max), textView);
    }

    public int decrease(int current, TextView textView) {
        return show(Math.max(current - 1, min), textView);
    }

    private int show(int value, TextView textView) {
        textView.setText(String.valueOf(value));
        return value;
    }
}
