// Stand-in for MPAndroidChart (com.github.mikephil.charting, JitPack only): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart description text (empty unless set; the app only turns it off). */
public class Description extends ComponentBase {
}
