/*
 * Pairs a coupon type id with its name; toString and GetValue both return the name, and GetID
 * returns the id.
 */
package com.example.skuo.yuezhan.Entity.ECoupon;

public class ECouponType {
    public int ECouponID;
    public String ECouponName;

    @Override
    public String toString() {
        return ECouponName;
    }

    public int GetID() {
        return ECouponID;
    }

    public  String GetValue() {
        return ECouponName;
    }
}
