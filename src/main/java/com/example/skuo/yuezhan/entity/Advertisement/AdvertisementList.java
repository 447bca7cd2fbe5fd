/*
 * Holds a total count and an advertisement list behind read-only getters; no code here assigns
 * either field after construction.
 */
package com.example.skuo.yuezhan.Entity.Advertisement;

import java.util.ArrayList;

public class AdvertisementList {
    private int TotalCount;
    private ArrayList<Advertisement> AdvertisementExs =new ArrayList();

    public  int getTotalCount(){
        return TotalCount;
    }


    public  ArrayList<Advertisement> getAdvertisementExs(){
        return AdvertisementExs  ;
    }
}
