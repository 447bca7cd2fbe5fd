/*
 * Tracks open SwipeLayout rows in one process-wide instance. Rows add and remove themselves
 * through open and close, and closeAll closes each open row.
 */
package com.example.skuo.yuezhan.widget.swipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the swipe rows that are slid open, so that they can be closed together.
 */
public class SwipeManager {

    private static final SwipeManager INSTANCE = new SwipeManager();
    /**
     * Weak keys let a row that is no longer referenced anywhere else drop out of the set without a
     * close call.
     */
    private final Set<SwipeLayout> openLayouts =
            Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());

    public static SwipeManager getInstance() {
        return INSTANCE;
    }

    void opened(SwipeLayout layout) {
        if (!openLayouts.contains(layout)) {
            openLayouts.add(layout);
        }
    }

    void closed(SwipeLayout layout) {
        openLayouts.remove(layout);
    }

    public void closeAll() {
        // Iterates over a copy, because each close call removes its row from the set during the
        // loop.
        for (SwipeLayout layout : new ArrayList<>(openLayouts)) {
            layout.close();
        }
        openLayouts.clear();
    }
}
