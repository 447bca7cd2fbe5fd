// Stand-in for the parkingwang plate keyboard (com.parkingwang.keyboard, not served by any registry): only the members this app calls.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a plate number as a row of character cells: 7 for a normal plate, 8 for a new-energy
 * plate. The cell where the next character goes is highlighted. The keyboard fills it.
 */
public class InputView extends LinearLayout {

    private static final int MAX_CELLS = 8;

    private final TextView[] cells = new TextView[MAX_CELLS];
    private final StringBuilder number = new StringBuilder();
    private int length = 7;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setClickable(true);
        int margin = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX_CELLS; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setTextColor(Color.BLACK);
            cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            cell.setOnClickListener(v -> performClick());
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(margin, margin, margin, margin);
            addView(cell, lp);
            cells[i] = cell;
        }
        render();
    }

    /** The characters entered so far. */
    public String getNumber() {
        return number.toString();
    }

    /** Replaces the shown number (cut to the current plate length). */
    public void setNumber(String value) {
        number.setLength(0);
        if (value != null) {
            number.append(value, 0, Math.min(value.length(), length));
        }
        render();
    }

    /** 7 or 8 cells; a shorter length drops characters past the end. */
    public void setPlateLength(int cellCount) {
        length = Math.max(1, Math.min(MAX_CELLS, cellCount));
        if (number.length() > length) {
            number.setLength(length);
        }
        render();
    }

    public int getPlateLength() {
        return length;
    }

    private void render() {
        for (int i = 0; i < MAX_CELLS; i++) {
            TextView cell = cells[i];
            cell.setVisibility(i < length ? View.VISIBLE : View.GONE);
            cell.setText(i < number.length() ? String.valueOf(number.charAt(i)) : "");
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            boolean current = i == Math.min(number.length(), length - 1);
            frame.setStroke((int) Math.max(1, getResources().getDisplayMetrics().density),
                    current ? 0xFF2196F3 : 0xFFCCCCCC);
            cell.setBackground(frame);
        }
    }
}
