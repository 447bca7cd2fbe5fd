/*
 * Holds the full list of housekeeping service packages with a total count; the list starts empty
 * rather than null, and there are no setters.
 */
package com.example.skuo.yuezhan.Entity.Keeping;

import java.util.ArrayList;

/*
Keeping 上,的 全部服务类套餐
 */
public class HousekeepSetList {
    public int getTotalCount() {
        return TotalCount;
    }
    public ArrayList<HousekeepingSet> getHousekeepingSetExs(){
        return HousekeepingSetExs;
    }

    private int TotalCount;
    private ArrayList<HousekeepingSet> HousekeepingSetExs=new ArrayList<HousekeepingSet>();
}
