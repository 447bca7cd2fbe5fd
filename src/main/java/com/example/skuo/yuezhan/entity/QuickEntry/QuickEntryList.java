/*
 * Holds a total count and an initially empty list of QuickEntry items; getRepairTypes returns that
 * list itself, so changes through it change this object.
 */
package com.example.skuo.yuezhan.Entity.QuickEntry;

import java.util.ArrayList;

//快速入口数据
public class QuickEntryList {

    private int TotalCount;


    private ArrayList<QuickEntry> QuickEntryInfo = new ArrayList<QuickEntry>();


    public int getTotalCount() {
        return TotalCount;
    }


    public ArrayList<QuickEntry> getRepairTypes()
    {
        return QuickEntryInfo;
    }


}
