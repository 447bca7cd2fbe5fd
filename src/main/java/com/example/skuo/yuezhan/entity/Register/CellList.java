/*
 * Pairs a reported total with a cell list that starts empty; the count is not tied to the list
 * size.
 */
package com.example.skuo.yuezhan.Entity.Register;

import java.util.ArrayList;

public class CellList {

    private int TotalCount;
    private ArrayList<Cell> CellExs = new ArrayList<Cell>();

    public int getTotalCount() {
        return TotalCount;
    }



    public ArrayList<Cell> getCellExs() {
        return CellExs;
    }
}
