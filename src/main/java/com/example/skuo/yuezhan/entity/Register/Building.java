/*
 * Read-only building ID and name; toString returns the name, so printing the object shows it, or
 * null if unset.
 */
package com.example.skuo.yuezhan.Entity.Register;

public class Building {
    private int BuildingID;
    private String BuildingName;

    @Override
    public String toString() {
        return BuildingName;
    }

    public int GetID() {
        return BuildingID;
    }

    public String GetValue() {
        return BuildingName;

    }
}
