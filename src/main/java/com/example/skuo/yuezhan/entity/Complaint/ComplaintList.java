/*
 * Pairs a total count with Complaint items; getRepairTypes hands back the stored list, which
 * starts empty rather than null.
 */
package com.example.skuo.yuezhan.Entity.Complaint;

import java.util.ArrayList;

public class ComplaintList {
    private int TotalCount;
    private ArrayList<Complaint> Complaints =new  ArrayList() ;

    public int getTotalCount() {
        return TotalCount;
    }

    public ArrayList<Complaint> getRepairTypes() {
        return Complaints;
    }
}
