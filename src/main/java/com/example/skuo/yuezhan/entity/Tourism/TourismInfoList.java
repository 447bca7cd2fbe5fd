/*
 * Read-only wrapper pairing a TotalCount with a TourismInfo list that the constructor starts empty
 * rather than null; TotalCount is not the list size.
 */
package com.example.skuo.yuezhan.Entity.Tourism;

import java.util.ArrayList;

public class TourismInfoList {
    private int TotalCount;
    private ArrayList<TourismInfo> TourismInfos;

    public TourismInfoList() {
        TourismInfos = new ArrayList<>();
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public ArrayList<TourismInfo> getTourismInfos() {
        return TourismInfos;
    }
}
