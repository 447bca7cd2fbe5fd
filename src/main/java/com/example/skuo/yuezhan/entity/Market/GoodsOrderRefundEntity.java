/*
 * Holds a list of after-sales records as a count plus a list of RowsBean entries, each a flat
 * record of one refund. total and rows are set independently and nothing checks one against the
 * other. If a source supplies total 25 with 10 rows, both values are kept exactly as given. Every
 * accessor simply reads or writes its field with no validation.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.util.List;

/**
 * 描述：售后列表实体
 */

public class GoodsOrderRefundEntity {


    /**
     * Not derived from rows; rows.size() can differ from this value, and it reads as 0 when never
     * set.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, and null when no list was set, so callers must
     * check before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Carries the same kinds of refund data as GoodsOrderRefundDetail, but Amount is a double and
     * Unit and StorePhone are Strings, so moving values between the two types needs conversion;
     * Amount 12.5 here becomes 12 when cast to the int field there. This bean has no StoreName
     * field.
     */
    public static class RowsBean {

        private int RefundId;
        private String RefundCode;
        private String GoodsImg;
        private String GoodsName;
        /**
         * As a binary double, summing several amounts can pick up tiny errors, for example 0.1
         * plus 0.2 gives 0.30000000000000004, so totals shown to users should be rounded when
         * formatted.
         */
        private double Amount;
        private int Quantity;
        private String ApplyTime;
        private String StatusText;
        private String ReasonText;
        private String DealTime;
        private int RefundType;
        private String RefundTypeText;
        private String RefundTime;
        private String Unit;

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String StorePhone) {
            this.StorePhone = StorePhone;
        }

        /**
         * Declared after its accessors; field position has no effect on behaviour in Java, and the
         * field reads as null until set.
         */
        private String StorePhone;

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public int getRefundId() {
            return RefundId;
        }

        public void setRefundId(int RefundId) {
            this.RefundId = RefundId;
        }

        public String getRefundCode() {
            return RefundCode;
        }

        public void setRefundCode(String RefundCode) {
            this.RefundCode = RefundCode;
        }

        public String getGoodsImg() {
            return GoodsImg;
        }

        public void setGoodsImg(String GoodsImg) {
            this.GoodsImg = GoodsImg;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public void setApplyTime(String ApplyTime) {
            this.ApplyTime = ApplyTime;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        public String getReasonText() {
            return ReasonText;
        }

        public void setReasonText(String ReasonText) {
            this.ReasonText = ReasonText;
        }

        public String getDealTime() {
            return DealTime;
        }

        public void setDealTime(String DealTime) {
            this.DealTime = DealTime;
        }

        public int getRefundType() {
            return RefundType;
        }

        public void setRefundType(int RefundType) {
            this.RefundType = RefundType;
        }

        public String getRefundTypeText() {
            return RefundTypeText;
        }

        public void setRefundTypeText(String RefundTypeText) {
            this.RefundTypeText = RefundTypeText;
        }

        public String getRefundTime() {
            return RefundTime;
        }

        public void setRefundTime(String RefundTime) {
            this.RefundTime = RefundTime;
        }
    }
}
