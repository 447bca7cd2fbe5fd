// Stand-in for MPAndroidChart (com.github.mikephil.charting, JitPack only): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one line and how they are drawn. Obfuscated setters the app calls:
 * T0 = setColor, e1 = setCircleColor, g1 = setDrawCircles, f1 = setCircleRadius,
 * U0 = setValueTextColor, c1 = setCircleHoleColor, V0 = setValueTextSize, u = setValueFormatter.
 */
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
    f.e.a.a.c.c valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? new ArrayList<>(entries) : new ArrayList<>();
        this.label = label;
    }

    public void T0(int color) {
        this.color = color;
    }

    public void e1(int color) {
        this.circleColor = color;
    }

    public void g1(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void f1(float radiusDp) {
        this.circleRadiusDp = radiusDp;
    }

    public void U0(int color) {
        this.valueTextColor = color;
    }

    public void c1(int color) {
        this.circleHoleColor = color;
    }

    public void V0(float sizeDp) {
        this.valueTextSizeDp = sizeDp;
    }

    public void u(f.e.a.a.c.c formatter) {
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
        return valueFormatter != null ? valueFormatter.f(value) : new f.e.a.a.c.c(1).f(value);
    }
}
