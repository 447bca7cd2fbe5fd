/*
 * Read-only house ID and name; toString returns the same name as GetValue, or null when none was
 * filled in.
 */
package com.example.skuo.yuezhan.Entity.Register;

public class House {

    private int HouseID;
    private String HouseName;

    @Override
    public String toString() {
        return HouseName;
    }

    public int GetID() {
        return HouseID;
    }

    public String GetValue() {
        return HouseName;
    }
}
