// Stand-in for MPAndroidChart (com.github.mikephil.charting, JitPack only): only the members this app calls.
package com.github.mikephil.charting.components;

/** The legend (one colour box and label per data set). */
public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }
}
