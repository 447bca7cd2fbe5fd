/*
 * Read-only wrapper pairing a TotalCount with a RepairType list; the constructor starts the list
 * empty, and TotalCount is independent of its size.
 */
package com.example.skuo.yuezhan.Entity.Repair;

import java.util.ArrayList;

public class RepairTypeList {
    private int TotalCount;
    private ArrayList<RepairType> RepairTypes;

    public RepairTypeList() {
        RepairTypes = new ArrayList<>();
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public ArrayList<RepairType> getRepairTypes() {
        return RepairTypes;
    }
}
