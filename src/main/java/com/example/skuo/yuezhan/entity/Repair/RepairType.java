/*
 * Pairs a type ID with its Name; toString and GetValue both return Name, so string conversion
 * shows just the name.
 */
package com.example.skuo.yuezhan.Entity.Repair;

public class RepairType{
    public int ID;
    public String Name;

    public  RepairType() {
    }

    @Override
    public String toString() {
        return Name;
    }

    public int GetID() {
        return ID;
    }
    public String GetValue() {
        return Name;
    }
}
