/*
 * Holds the details of one after-sales request as a flat data object with one getter and setter
 * per field and no validation or derived values. Amount is an int here, while
 * GoodsOrderRefundEntity.RowsBean keeps the same value as a double. Unit, StoreName and StorePhone
 * are typed Object, so they hold whatever value is set and need a type check before use.
 */
package com.example.skuo.yuezhan.Entity.Market;

/**
 * 描述：售后详情 网络请求响应对象
 */

public class GoodsOrderRefundDetail {


    private int RefundId;
    private String RefundCode;
    private String GoodsImg;
    private String GoodsName;
    /**
     * Being an int, Amount holds no fraction; passing a double such as 12.5 needs an explicit
     * cast, which stores 12.
     */
    private int Amount;
    private int Quantity;
    /**
     * ApplyTime, DealTime and RefundTime are plain Strings with no parsing here, so comparing or
     * sorting them by time needs conversion first.
     */
    private String ApplyTime;
    private String StatusText;
    private String ReasonText;
    private String DealTime;
    /**
     * RefundType and RefundTypeText are stored separately, and setting one leaves the other as it
     * was, just as StatusText has no numeric counterpart to follow.
     */
    private int RefundType;
    private String RefundTypeText;
    private String RefundTime;
    /**
     * These three fields are typed Object, so callers get back an Object and must check its type
     * and cast before using it as text; each is null when never set.
     */
    private Object Unit;
    private Object StoreName;
    private Object StorePhone;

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

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int Amount) {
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

    public Object getUnit() {
        return Unit;
    }

    public void setUnit(Object Unit) {
        this.Unit = Unit;
    }

    public Object getStoreName() {
        return StoreName;
    }

    public void setStoreName(Object StoreName) {
        this.StoreName = StoreName;
    }

    public Object getStorePhone() {
        return StorePhone;
    }

    public void setStorePhone(Object StorePhone) {
        this.StorePhone = StorePhone;
    }
}
