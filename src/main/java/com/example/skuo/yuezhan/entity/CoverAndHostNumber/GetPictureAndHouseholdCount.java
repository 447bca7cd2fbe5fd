/*
 * Bundles three counts (households, e-coupons, orders) with one picture string, each exposed
 * through a plain getter and setter with no checks.
 */
package com.example.skuo.yuezhan.Entity.CoverAndHostNumber;

public class GetPictureAndHouseholdCount {


    /**
     * Counts are ints defaulting to 0, so an unset count reads the same as a real zero.
     */
    private int HouseholdCount;
    private int MyEcouponCount;
    private int MyOrderCount;
    /**
     * Picture defaults to null, unlike the counts.
     */
    private String Picture;

    public int getHouseholdCount() {
        return HouseholdCount;
    }

    public void setHouseholdCount(int HouseholdCount) {
        this.HouseholdCount = HouseholdCount;
    }

    public int getMyEcouponCount() {
        return MyEcouponCount;
    }

    public void setMyEcouponCount(int MyEcouponCount) {
        this.MyEcouponCount = MyEcouponCount;
    }

    public int getMyOrderCount() {
        return MyOrderCount;
    }

    public void setMyOrderCount(int MyOrderCount) {
        this.MyOrderCount = MyOrderCount;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }
}
