// Stand-in for MPAndroidChart (com.github.mikephil.charting, JitPack only): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Common settings of chart parts: the text size is in dp, the x offset in px, as passed. */
public abstract class ComponentBase {

    boolean enabled = true;
    int textColor = Color.BLACK;
    float textSizeDp = 10f;
    float xOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(float sizeDp) {
        this.textSizeDp = sizeDp;
    }

    public void setXOffset(float offset) {
        this.xOffset = offset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSizeDp;
    }

    public float getXOffset() {
        return xOffset;
    }
}
