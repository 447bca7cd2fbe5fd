/*
 * Supplies a data-binding mapper that resolves no layouts of its own: it lists one other mapper to
 * consult, and its lookup tables are empty. Its two binding methods check the layout id against a
 * sparse map and require a view tag before returning null. The tag lookup reads a name-to-id map
 * held in a nested class.
 */
package com.brarivio.intelligentcontrol;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d;
import androidx.databinding.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends d {
    @Override
    public List<d> a() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<d> result = new ArrayList<d>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding b(e_2 bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, and this map is empty, so
        // localizedLayoutId is 0 for every id and the tag check is skipped.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding c(e_2 bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int d(String tag) {
        // A null tag maps to 0 without touching the map. An unknown tag also yields 0, because the
        // null Integer is never unboxed.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    private static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    /**
     * The nested class keeps sKeys out of the outer class's static initialization until d first
     * reads it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
