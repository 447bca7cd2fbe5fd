/*
 * Models a list of orders as a total count plus MyOrderInfosBean entries. Each entry holds an id,
 * int type and status codes, and string fields for time, code, info, picture, phone number and
 * appointment time. The classes only store values, so callers decide what the codes mean and how
 * to parse the strings.
 */
package com.example.skuo.yuezhan.Entity.OrderList;

import java.util.List;

public class OrderList {


    /**
     * Set separately from MyOrderInfos, so it need not match the list's size.
     */
    private int TotalCount;
    /**
     * Null until set; the getter hands back the same list object.
     */
    private List<MyOrderInfosBean> MyOrderInfos;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<MyOrderInfosBean> getMyOrderInfos() {
        return MyOrderInfos;
    }

    public void setMyOrderInfos(List<MyOrderInfosBean> MyOrderInfos) {
        this.MyOrderInfos = MyOrderInfos;
    }

    public static class MyOrderInfosBean {

        private int ID;
        /**
         * Unchecked int; the default 0 is indistinguishable from an explicit 0.
         */
        private int OrderType;
        /**
         * A String, so any text is accepted and no date parsing happens here.
         */
        private String OrderTime;
        private String OrderCode;
        /**
         * Plain int with no allowed range enforced.
         */
        private int OrderStatus;
        private String Info;
        /**
         * Stored as text only; nothing here checks or loads it.
         */
        private String Picture;
        /**
         * Kept as a String, so leading zeros and a plus sign survive, which a numeric type would
         * drop.
         */
        private String PhoneNum;
        /**
         * Also free text, and it has no checked relation to OrderTime.
         */
        private String AppointmentTime;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public String getOrderCode() {
            return OrderCode;
        }

        public void setOrderCode(String OrderCode) {
            this.OrderCode = OrderCode;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String AppointmentTime) {
            this.AppointmentTime = AppointmentTime;
        }
    }
}
