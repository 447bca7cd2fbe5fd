/*
 * Builds the request for submitting a goods order: receiver details, estate id, delivery and
 * preferential choices, freight, amounts and a list of goods lines. Callers fill it through
 * setters. Nothing here computes or checks totals, so Amount, PayAmount and Feight must already
 * agree with the goods lines. Amounts are strings except Feight, which is a double, and the line
 * prices are strings too.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.util.List;

public class CommitOrderModule {
    /**
     * Amount : 0
     * Receiver : Receiver
     * Phone : Phone
     * Remark : Remark
     * EstateId : 0
     */
    private String Amount;
    private String Receiver;

    public String getRecAddress() {
        return RecAddress;
    }

    public void setRecAddress(String recAddress) {
        RecAddress = recAddress;
    }

    /**
     * RecAddress, DeliverType, the two preferential fields, Feight and PayAmount are not in the
     * sample above. The ints default to 0 and the strings to null when the caller does not set
     * them.
     */
    private String RecAddress;
    private String Phone;
    private String Remark;
    private int EstateId;
    private int DeliverType;

    private int PreferentialType;
    private int PreferentialId;
    /**
     * Feight is the only numeric money field here, so combining it with Amount or PayAmount first
     * requires parsing those strings.
     */
    private double Feight;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getEstateId() {
        return EstateId;
    }

    public void setEstateId(int estateId) {
        EstateId = estateId;
    }

    public int getDeliverType() {
        return DeliverType;
    }

    public void setDeliverType(int deliverType) {
        DeliverType = deliverType;
    }

    public int getPreferentialType() {
        return PreferentialType;
    }

    public void setPreferentialType(int preferentialType) {
        PreferentialType = preferentialType;
    }

    public int getPreferentialId() {
        return PreferentialId;
    }

    public void setPreferentialId(int preferentialId) {
        PreferentialId = preferentialId;
    }

    public double getFeight() {
        return Feight;
    }

    public void setFeight(double feight) {
        Feight = feight;
    }

    /**
     * The accessor names use the singular GoodsInfo while the field is
     * SubmitGoodsOrder_GoodsInfos. The setter stores the caller's list reference directly, so
     * later changes to that list show up in this object.
     */
    public List<SubmitGoodsOrder_GoodsInfos> getSubmitGoodsOrder_GoodsInfo() {
        return SubmitGoodsOrder_GoodsInfos;
    }

    public void setSubmitGoodsOrder_GoodsInfo(List<SubmitGoodsOrder_GoodsInfos> submitGoodsOrder_GoodsInfo) {
        SubmitGoodsOrder_GoodsInfos = submitGoodsOrder_GoodsInfo;
    }

    private String PayAmount;

    public String getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(String payAmount) {
        PayAmount = payAmount;
    }

    /**
     * Null until the setter is called, so an order with no goods lines holds null rather than an
     * empty list.
     */
    private List<SubmitGoodsOrder_GoodsInfos> SubmitGoodsOrder_GoodsInfos;

    /**
     * One goods line of the order: the goods id, a quantity, two prices as strings and a shopping
     * cart id.
     */
    public static class SubmitGoodsOrder_GoodsInfos {

        /**
         * GoodsId : 0
         * BraginPrice : 0
         * Quantity : 0
         * Price : 0
         * ShopCartId : 0
         */

        private int GoodsId;
        private String BraginPrice;
        /**
         * Price is a string, so a line total needs parsing first: for Quantity 3 and Price "2.50",
         * the total is 3 × 2.50 = 7.50.
         */
        private int Quantity;
        private String Price;
        private int ShopCartId;

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getBraginPrice() {
            return BraginPrice;
        }

        public void setBraginPrice(String BraginPrice) {
            this.BraginPrice = BraginPrice;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public int getShopCartId() {
            return ShopCartId;
        }

        public void setShopCartId(int ShopCartId) {
            this.ShopCartId = ShopCartId;
        }
    }
}
