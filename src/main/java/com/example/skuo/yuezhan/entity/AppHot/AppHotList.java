/*
 * Pairs a total count with a list of AppHot items; getHousekeepingInfoExs returns that stored list
 * itself.
 */
package com.example.skuo.yuezhan.Entity.AppHot;

import java.util.ArrayList;

public class AppHotList {
    private int TotalCount;
    private ArrayList<AppHot> AppHotListExs =new ArrayList();

    public  int getTotalCount(){
        return TotalCount;
    }


    public  ArrayList<AppHot> getHousekeepingInfoExs(){
        return AppHotListExs  ;
    }
}
