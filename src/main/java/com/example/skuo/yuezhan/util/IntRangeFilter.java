package com.example.skuo.yuezhan.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for a whole number field: an edit is kept only when the resulting text is empty or
 * a number from min to max.
 */
public class IntRangeFilter implements InputFilter {

    private final int min;
    private final int max;

    public IntRangeFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
