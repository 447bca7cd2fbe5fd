// Stand-in for MPAndroidChart (com.github.mikephil.charting, JitPack only): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Settings of an axis. */
public abstract class AxisBase extends ComponentBase {

    int axisLineColor = Color.GRAY;
    int gridColor = Color.GRAY;
    boolean drawGridLines = true;
    boolean hasMinimum;
    float minimum;
    float granularity;
    int labelCount = 6;
    boolean forceLabels;
    IAxisValueFormatter valueFormatter;
    /** Decimals of the default labels, from the interval between two labels. */
    int decimals;

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisMinimum(float min) {
        hasMinimum = true;
        minimum = min;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(count, 25));
        forceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The chart tells the interval between its labels: below 1 the default labels show as many decimals as it needs. */
    public void setLabelInterval(float interval) {
        decimals = interval > 0 && interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    public boolean hasMinimum() {
        return hasMinimum;
    }

    public float getMinimum() {
        return minimum;
    }

    public float getGranularity() {
        return granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Label text for an axis value, through the formatter if one is set, else with the interval's decimals. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return new DefaultValueFormatter(decimals).getFormattedValue(value);
    }
}
