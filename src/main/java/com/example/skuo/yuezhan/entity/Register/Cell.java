/*
 * Read-only cell ID and name; toString returns the same name as GetValue, or null when none was
 * filled in.
 */
package com.example.skuo.yuezhan.Entity.Register;

public class Cell {

    private int CellID;
    private String CellName;

    @Override
    public String toString() {
        return CellName;
    }

    public int GetID() {
        return CellID;
    }

    public String GetValue() {
        return CellName;
    }
}
