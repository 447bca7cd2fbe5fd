/*
 * Holds ComplaintImage items and a total count; getRepairTypes returns this image list itself, and
 * TotalCount has no setter here.
 */
package com.example.skuo.yuezhan.Entity.Complaint;

import java.util.ArrayList;

public class ComplaintImageList {
    private int TotalCount;
    private ArrayList<ComplaintImage> ComplaintImages =new  ArrayList() ;

    public int getTotalCount() {
        return TotalCount;
    }

    public ArrayList<ComplaintImage> getRepairTypes() {
        return ComplaintImages;
    }
}
