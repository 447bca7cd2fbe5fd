/*
 * Read-only wrapper pairing a TotalCount with a Repair list; TotalCount is stored separately, not
 * computed from the list size.
 */
package com.example.skuo.yuezhan.Entity.Repair;

import java.util.ArrayList;

public class RepairList {
    private int TotalCount;
    private ArrayList<Repair> Repairs;

    public RepairList() {
        // Starts empty, so a fresh instance yields an empty list rather than null.
        Repairs = new ArrayList<>();
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public ArrayList<Repair> getRepairs() {
        return Repairs;
    }
}
