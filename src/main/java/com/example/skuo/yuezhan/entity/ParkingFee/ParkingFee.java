/*
 * Wraps a response-shaped result: an int status code, an error message typed Object and a list of
 * DataBean fee entries. Each entry holds an id, a parking type name, an int billing unit, two
 * double amounts and an estate id. Nothing here checks StatusCode before Data is read, so callers
 * must do that themselves.
 */
package com.example.skuo.yuezhan.Entity.ParkingFee;

import java.util.List;

public class ParkingFee {


    private int StatusCode;
    /**
     * Typed Object, so it may hold a string, another structure or null, and readers must check its
     * type.
     */
    private Object ErrorMsg;
    /**
     * Null until set; the getter returns this list directly, not a copy.
     */
    private List<DataBean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int ID;
        private String ParkingType;
        /**
         * Plain int with no range check here.
         */
        private int BillingUnit;
        /**
         * A binary double, so decimal amounts such as 0.1 are stored approximately and sums can
         * drift in the last digits.
         */
        private double Fee;
        /**
         * A double here, while ParkingFeeDetail stores a field of the same name as Object, so
         * values can't move between the two without a conversion.
         */
        private double ZhaoMingFei;
        private int EstateID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getParkingType() {
            return ParkingType;
        }

        public void setParkingType(String ParkingType) {
            this.ParkingType = ParkingType;
        }

        public int getBillingUnit() {
            return BillingUnit;
        }

        public void setBillingUnit(int BillingUnit) {
            this.BillingUnit = BillingUnit;
        }

        public double getFee() {
            return Fee;
        }

        public void setFee(double Fee) {
            this.Fee = Fee;
        }

        public double getZhaoMingFei() {
            return ZhaoMingFei;
        }

        public void setZhaoMingFei(double ZhaoMingFei) {
            this.ZhaoMingFei = ZhaoMingFei;
        }

        public int getEstateID() {
            return EstateID;
        }

        public void setEstateID(int EstateID) {
            this.EstateID = EstateID;
        }
    }
}
