/*
 * Pairs a reported total with a house list that starts empty; TotalCount is separate and can
 * differ from the list size.
 */
package com.example.skuo.yuezhan.Entity.Register;

import java.util.ArrayList;

public class HouseList {

    private int TotalCount;


    private ArrayList<House> HouseExs = new ArrayList<House>();


    public int getTotalCount() {
        return TotalCount;
    }

    public ArrayList<House> getHouseExs() {
        return HouseExs;
    }

}
