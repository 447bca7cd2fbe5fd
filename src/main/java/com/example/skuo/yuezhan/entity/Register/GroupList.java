/*
 * Pairs a reported total with a group list that starts empty; TotalCount is separate and can
 * differ from the list size.
 */
package com.example.skuo.yuezhan.Entity.Register;

import java.util.ArrayList;

public class GroupList {

    private int TotalCount;
    private ArrayList<Group> GroupExs = new ArrayList<Group>();



    public int getTotalCount() {
        return TotalCount;
    }


    public ArrayList<Group> getGroupExs() {
        return GroupExs;
    }

}
