// Stand-in for MPAndroidChart's IAxisValueFormatter under its obfuscated name f.e.a.a.c.e_2: only the members this app calls.
package f.e.a.a.c;

import com.github.mikephil.charting.components.AxisBase;

/** Axis label text for an axis value: a(value, axis) = getFormattedValue. */
public interface e_2 {
    String a(float value, AxisBase axis);
}
