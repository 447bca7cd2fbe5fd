// Stand-in for MPAndroidChart (com.github.mikephil.charting, JitPack only): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Common settings of chart parts. Obfuscated setters the app calls: g = setEnabled,
 * h = setTextColor, i = setTextSize (dp), j = setXOffset (px, as passed).
 */
public abstract class ComponentBase {

    boolean enabled = true;
    int textColor = Color.BLACK;
    float textSizeDp = 10f;
    float xOffset = 5f;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(int color) {
        this.textColor = color;
    }

    public void i(float sizeDp) {
        this.textSizeDp = sizeDp;
    }

    public void j(float offset) {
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
