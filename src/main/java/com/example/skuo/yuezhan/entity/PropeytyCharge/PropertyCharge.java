/*
 * Mutable holder for a house area, a unit price and a ZhaoMingFeiPrice, all doubles starting at
 * 0.0; it only stores them and computes no charge from them.
 */
package com.example.skuo.yuezhan.Entity.PropeytyCharge;

public class PropertyCharge {

    private double HouseArea;
    private double UnitPrice;
    private double ZhaoMingFeiPrice;

    public double getHouseArea() {
        return HouseArea;
    }

    public void setHouseArea(double HouseArea) {
        this.HouseArea = HouseArea;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public double getZhaoMingFeiPrice() {
        return ZhaoMingFeiPrice;
    }

    public void setZhaoMingFeiPrice(double ZhaoMingFeiPrice) {
        this.ZhaoMingFeiPrice = ZhaoMingFeiPrice;
    }
}
