/*
 * Read-only wrapper pairing a TotalCount with a RepairImage list that the constructor starts empty
 * rather than null.
 */
package com.example.skuo.yuezhan.Entity.Repair;

import java.util.ArrayList;

public class RepairImageList {
    /**
     * Stored on its own, not derived from the list, so it can differ from RepairImages.size().
     */
    private int TotalCount;
    private ArrayList<RepairImage> RepairImages;

    public RepairImageList() {
        RepairImages = new ArrayList<>();
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public ArrayList<RepairImage> getRepairImages() {
        return RepairImages;
    }
}
