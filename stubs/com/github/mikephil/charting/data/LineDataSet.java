// Stand-in for MPAndroidChart (com.github.mikephil.charting, JitPack only): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The points of one line and how they are drawn. */
public class LineDataSet {

    final List<Entry> entries;
    final String label;
    int color = 0xFF8CEAFF;
    int circleColor = 0xFF8CEAFF;
    boolean drawCircles = true;
    float circleRadiusDp = 4f;
    int circleHoleColor = Color.WHITE;
    int valueTextColor = Color.BLACK;
    float valueTextSizeDp = 9f;
    DefaultValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        // Copies the given list, so later changes to the caller's list do not reach this set,
        // unlike the library, which keeps the list it is given.
        this.entries = entries != null ? new ArrayList<>(entries) : new ArrayList<>();
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setCircleRadius(float radiusDp) {
        this.circleRadiusDp = radiusDp;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    public void setValueTextSize(float sizeDp) {
        this.valueTextSizeDp = sizeDp;
    }

    public void setValueFormatter(DefaultValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public float getCircleRadius() {
        return circleRadiusDp;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSizeDp;
    }

    /** Value label text, through the formatter if one is set. */
    public String formatValue(float value) {
        // With no formatter set, this stub always shows one decimal, so 3 becomes "3.0". The
        // library instead sets up a default formatter whose decimals depend on the data's range.
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : new DefaultValueFormatter(1).getFormattedValue(value);
    }
}
