/*
 * Pairs a status id with its name; toString and GetValue both return the name, and GetID returns
 * the id.
 */
package com.example.skuo.yuezhan.Entity.ECoupon;

public class Status {
    public  int StatusID;
    public  String StatusName;

    @Override
    public String toString() {
        return StatusName;
    }

    public int GetID() {
        return StatusID;
    }

    public  String GetValue() {
        return StatusName;
    }
}
