/*
 * Pairs a reported total with a building list that starts empty; TotalCount is separate and can
 * differ from the list size.
 */
package com.example.skuo.yuezhan.Entity.Register;

import java.util.ArrayList;

public class BuildingList {

    private int TotalCount;
    private ArrayList<Building> BuildingExs = new ArrayList<Building>();



    public int getTotalCount() {
        return TotalCount;
    }



    public ArrayList<Building> getBuildingExs() {
        return BuildingExs;
    }

}
