/*
 * Holds one goods order as a plain data object. The top-level fields describe the whole order:
 * store, estate, freight, amount, discount, status, payment, receiver, delivery and time.
 * GoodsOrderDetails holds one GoodsOrderDetailsBean per line item. Each field is reached only
 * through its own getter and setter, with no validation, conversion or derived value, so whatever
 * a caller or mapper stores comes back unchanged. Unset ints read as 0, unset booleans as false,
 * and unset Strings and the list as null, so readers must handle null before using text or
 * iterating items.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.util.List;

/**
 * 描述：商品订单详情 网络请求响应对象
 */
public class GoodsOrderDetail {


    private String StorePhone;
    private int EstateId;
    /**
     * Freight and Amount are kept as text while PreferentialAmount is an int, so any arithmetic
     * across them needs parsing first; for example Amount "20.00" and PreferentialAmount 5 must
     * become 20.00 and 5 before a difference of 15.00 can be worked out.
     */
    private String Freight;
    private String Amount;
    private int OrderId;
    private String OrderCode;
    /**
     * PreferentialType and PreferentialID are separate ints with no link kept here; nothing checks
     * that an ID is set when a type is, and both read as 0 when absent.
     */
    private int PreferentialType;
    private int PreferentialID;
    private int PreferentialAmount;
    /**
     * The numeric OrderSatus and the display text OrderStatusText are stored independently, so
     * setting one never updates the other; code that changes the status locally must also set the
     * text if that text is shown.
     */
    private int OrderSatus;
    private String OrderStatusText;
    private int PayType;
    private String Receriver;
    private String PhoneNo;
    private String RecAddress;
    private String EstateName;
    private String DeliveryTypeText;
    private String OrderTime;
    /**
     * Stays null until a list is set, so callers must check before iterating.
     */
    private List<GoodsOrderDetailsBean> GoodsOrderDetails;

    public String getStorePhone() {
        return StorePhone;
    }

    public void setStorePhone(String StorePhone) {
        this.StorePhone = StorePhone;
    }

    public int getEstateId() {
        return EstateId;
    }

    public void setEstateId(int EstateId) {
        this.EstateId = EstateId;
    }

    public String getFreight() {
        return Freight;
    }

    public void setFreight(String Freight) {
        this.Freight = Freight;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public int getPreferentialType() {
        return PreferentialType;
    }

    public void setPreferentialType(int PreferentialType) {
        this.PreferentialType = PreferentialType;
    }

    public int getPreferentialID() {
        return PreferentialID;
    }

    public void setPreferentialID(int PreferentialID) {
        this.PreferentialID = PreferentialID;
    }

    public int getPreferentialAmount() {
        return PreferentialAmount;
    }

    public void setPreferentialAmount(int PreferentialAmount) {
        this.PreferentialAmount = PreferentialAmount;
    }

    public int getOrderSatus() {
        return OrderSatus;
    }

    public void setOrderSatus(int OrderSatus) {
        this.OrderSatus = OrderSatus;
    }

    public String getOrderStatusText() {
        return OrderStatusText;
    }

    public void setOrderStatusText(String OrderStatusText) {
        this.OrderStatusText = OrderStatusText;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public String getReceriver() {
        return Receriver;
    }

    public void setReceriver(String Receriver) {
        this.Receriver = Receriver;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }

    public String getRecAddress() {
        return RecAddress;
    }

    public void setRecAddress(String RecAddress) {
        this.RecAddress = RecAddress;
    }

    public String getEstateName() {
        return EstateName;
    }

    public void setEstateName(String EstateName) {
        this.EstateName = EstateName;
    }

    public String getDeliveryTypeText() {
        return DeliveryTypeText;
    }

    public void setDeliveryTypeText(String DeliveryTypeText) {
        this.DeliveryTypeText = DeliveryTypeText;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * list changes this order's items.
     */
    public List<GoodsOrderDetailsBean> getGoodsOrderDetails() {
        return GoodsOrderDetails;
    }

    public void setGoodsOrderDetails(List<GoodsOrderDetailsBean> GoodsOrderDetails) {
        this.GoodsOrderDetails = GoodsOrderDetails;
    }

    /**
     * One line item of the order. It carries its own OrderSatus, separate from the outer field of
     * the same name, so an item can report a status different from the order that contains it;
     * nothing here ties the two together.
     */
    public static class GoodsOrderDetailsBean {

        private int OrderSatus;
        /**
         * Both flags default to false when never set, so a missing value cannot be told apart from
         * an explicit false.
         */
        private boolean IsRefund;
        private boolean IsComment;
        private int Id;
        private int AfterSales;
        private String Remark;
        /**
         * Quantity is an int while Price and BraginPrice are Strings, so a line total needs the
         * price parsed first; for example Quantity 3 and Price "4.50" give 13.50 only after "4.50"
         * is converted to a number.
         */
        private int Quantity;
        private int PurchaseID;
        private String BraginPrice;
        private String GoodsCode;
        private int GoodsID;
        private String GoodsImg;
        private String GoodsName;
        private String Unit;
        private String Price;
        /**
         * RefundStatus, AfterSales and IsRefund are set each on its own; no rule here keeps them
         * consistent with one another.
         */
        private int RefundStatus;

        public int getOrderSatus() {
            return OrderSatus;
        }

        public void setOrderSatus(int OrderSatus) {
            this.OrderSatus = OrderSatus;
        }

        /**
         * The accessors for IsRefund and IsComment drop the Is prefix, so JavaBeans-style
         * introspection sees properties named refund and comment rather than the field names.
         */
        public boolean isRefund() {
            return IsRefund;
        }

        public void setRefund(boolean Refund) {
            IsRefund = Refund;
        }

        public boolean isComment() {
            return IsComment;
        }

        public void setComment(boolean Comment) {
            IsComment = Comment;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getAfterSales() {
            return AfterSales;
        }

        public void setAfterSales(int AfterSales) {
            this.AfterSales = AfterSales;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getPurchaseID() {
            return PurchaseID;
        }

        public void setPurchaseID(int PurchaseID) {
            this.PurchaseID = PurchaseID;
        }

        public String getBraginPrice() {
            return BraginPrice;
        }

        public void setBraginPrice(String BraginPrice) {
            this.BraginPrice = BraginPrice;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String GoodsCode) {
            this.GoodsCode = GoodsCode;
        }

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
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

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public int getRefundStatus() {
            return RefundStatus;
        }

        public void setRefundStatus(int RefundStatus) {
            this.RefundStatus = RefundStatus;
        }
    }
}
