/*
 * Holds a coupon listing: a total and rows. Each row has a wallet entry id, the coupon id, its
 * name, face value, store id and minimum-charge text. In the sample above, two rows share
 * ECouponID 119 but have different ECouponWalletID values (177139 and 177140). The wallet id
 * therefore tells held copies apart, while the coupon id repeats.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.util.List;

public class GoodsCoupon {
    /**
     * total : 2
     * rows : [{"ECouponWalletID":177139,"ECouponID":119,"ECouponName":"满1元使用2元","FaceValue":2.00,"StoreID":200624,"MinCharge":"满1"},{"ECouponWalletID":177140,"ECouponID":119,"ECouponName":"满1元使用2元","FaceValue":2.00,"StoreID":200624,"MinCharge":"满1"}]
     */

    private int total;
    /**
     * Null until setRows is called; total is stored apart from it and is not compared with its
     * size.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A static nested row bean with plain accessors and no validation; missing ints default to 0
     * and missing strings to null.
     */
    public static class RowsBean {
        /**
         * ECouponWalletID : 177139
         * ECouponID : 119
         * ECouponName : 满1元使用2元
         * FaceValue : 2.00
         * StoreID : 200624
         * MinCharge : 满1
         */

        private int ECouponWalletID;
        private int ECouponID;
        private String ECouponName;
        /**
         * FaceValue is a double, matching the sample value 2.00. MinCharge, by contrast, is a
         * string holding display text such as 满1, so it cannot be compared with an amount without
         * parsing.
         */
        private double FaceValue;
        private int StoreID;
        private String MinCharge;

        /**
         * When several copies of the same coupon are listed, this wallet id is the value that
         * distinguishes one row from another.
         */
        public int getECouponWalletID() {
            return ECouponWalletID;
        }

        public void setECouponWalletID(int ECouponWalletID) {
            this.ECouponWalletID = ECouponWalletID;
        }

        public int getECouponID() {
            return ECouponID;
        }

        public void setECouponID(int ECouponID) {
            this.ECouponID = ECouponID;
        }

        public String getECouponName() {
            return ECouponName;
        }

        public void setECouponName(String ECouponName) {
            this.ECouponName = ECouponName;
        }

        public double getFaceValue() {
            return FaceValue;
        }

        public void setFaceValue(double FaceValue) {
            this.FaceValue = FaceValue;
        }

        public int getStoreID() {
            return StoreID;
        }

        public void setStoreID(int StoreID) {
            this.StoreID = StoreID;
        }

        public String getMinCharge() {
            return MinCharge;
        }

        public void setMinCharge(String MinCharge) {
            this.MinCharge = MinCharge;
        }
    }
}
