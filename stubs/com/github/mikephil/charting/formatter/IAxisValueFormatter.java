// Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting.formatter): only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Axis label text for an axis value. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
