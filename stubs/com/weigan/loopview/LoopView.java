// Stand-in for loopView (com.weigan.loopview, not served by any registry): only the members this app calls.
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of text items, shown with a platform NumberPicker. It loops past the ends unless
 * setNotLoop() is called. The NumberPicker always shows three rows, so
 * setItemsVisibleCount only records the wish.
 */
public class LoopView extends FrameLayout {

    private final NumberPicker wheel;
    private boolean loop = true;
    private int visibleCount = 7;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public final void setItems(List<String> items) {
        String[] labels = items == null ? new String[0] : items.toArray(new String[0]);
        int keep = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length == 0 ? null : labels);
        wheel.setValue(Math.max(0, Math.min(keep, labels.length - 1)));
        wheel.setWrapSelectorWheel(loop);
    }

    /** The wheel stops at the first and last item. */
    public void setNotLoop() {
        loop = false;
        wheel.setWrapSelectorWheel(false);
    }

    public final void setInitPosition(int position) {
        setCurrentPosition(position);
    }

    public void setCurrentPosition(int position) {
        if (position >= wheel.getMinValue() && position <= wheel.getMaxValue()) {
            wheel.setValue(position);
        }
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
    }

    public final int getSelectedItem() {
        return wheel.getValue();
    }
}
