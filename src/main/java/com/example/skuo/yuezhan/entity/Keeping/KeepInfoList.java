/*
 * A total count and the list of housekeeping services. The list starts empty, so the getter
 * returns an empty list rather than null until something replaces it.
 */
package com.example.skuo.yuezhan.Entity.Keeping;

import java.util.ArrayList;

/*
Keeping 上,的 全部家政服务
 */
public class KeepInfoList {
    public int getTotalCount() {
        return TotalCount;
    }
    public ArrayList<KeepInfo> getHousekeepingInfoExs(){
        return HousekeepingInfoExs;
    }

    private int TotalCount;

    private ArrayList<KeepInfo> HousekeepingInfoExs=new ArrayList<KeepInfo>();
}
