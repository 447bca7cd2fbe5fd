// Stand-in for MPAndroidChart (com.github.mikephil.charting, JitPack only): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of a line chart. */
public class LineData {

    final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    /** Number of points over all sets. */
    public int getEntryCount() {
        int n = 0;
        for (LineDataSet set : dataSets) {
            n += set.entries.size();
        }
        return n;
    }
}
