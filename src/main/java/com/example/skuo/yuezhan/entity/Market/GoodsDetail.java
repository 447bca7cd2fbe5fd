/*
 * Holds the full detail of one product: its identity, name and image, prices, unit, Reportory
 * count, model and sales. It also covers the purchase-offer fields, product facts such as code,
 * brand, origin, shelf life and production date, and the store's name, id and phone. Every field
 * has a plain getter and setter with no checks, so strings stay null and ints stay 0 until set.
 * GoodsPurchasePrice and StorePhone exist beyond the sample in the class comment.
 */
package com.example.skuo.yuezhan.Entity.Market;

public class GoodsDetail {

    /**
     * GoodsId : 0
     * GoodsImg : GoodsImg
     * GoodsName : GoodsName
     * BarginPrice : BarginPrice
     * Price : Price
     * Unit : Unit
     * Reportory : 0
     * ModelName : ModelName
     * Solds : 0
     * IsPurchase : false
     * GoodsPurchaseType : 0
     * GoodsPurchaseName : GoodsPurchaseName
     * GoodsPurchaseNum : 0
     * GoodsCode : GoodsCode
     * Brand : Brand
     * Parking : Parking
     * PlaceOfProcduction : PlaceOfProcduction
     * ShelfLife : ShelfLife
     * ProcductionDate : ProcductionDate
     * StoreName : StoreName
     * StoreId : 0
     */

    private int GoodsId;
    private String GoodsImg;
    private String GoodsName;
    /**
     * BarginPrice and Price are strings. To show a saving, for example Price "10.00" and
     * BarginPrice "8.00", callers parse both and subtract to get 2.00.
     */
    private String BarginPrice;
    private String Price;
    private String Unit;
    /**
     * Reportory is an int that defaults to 0; nothing in this class compares it with a requested
     * quantity.
     */
    private int Reportory;
    private String ModelName;
    private int Solds;
    /**
     * IsPurchase, GoodsPurchaseType, GoodsPurchaseName, GoodsPurchasePrice and GoodsPurchaseNum
     * form a group. Only the flag is a boolean, the price and name are strings, and the type and
     * number are ints.
     */
    private boolean IsPurchase;
    private int GoodsPurchaseType;
    private String GoodsPurchaseName;
    /**
     * Not in the sample above; stays null unless set.
     */
    private String GoodsPurchasePrice;
    private int GoodsPurchaseNum;

    /**
     * StorePhone is absent from the sample and stays null unless set; its accessors sit apart from
     * the field declaration further down.
     */
    public String getStorePhone() {
        return StorePhone;
    }

    public void setStorePhone(String storePhone) {
        StorePhone = storePhone;
    }

    private String GoodsCode;
    private String Brand;
    private String Parking;
    /**
     * The product facts are plain strings, including ProcductionDate, so this class does no date
     * parsing or validation.
     */
    private String PlaceOfProcduction;
    private String ShelfLife;
    private String ProcductionDate;
    private String StoreName;
    /**
     * StoreId is an int defaulting to 0, while StoreName and StorePhone are strings defaulting to
     * null.
     */
    private int StoreId;
    private String StorePhone;

    public String getGoodsPurchasePrice() {
        return GoodsPurchasePrice;
    }

    public void setGoodsPurchasePrice(String goodsPurchasePrice) {
        GoodsPurchasePrice = goodsPurchasePrice;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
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

    public String getBarginPrice() {
        return BarginPrice;
    }

    public void setBarginPrice(String BarginPrice) {
        this.BarginPrice = BarginPrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public int getReportory() {
        return Reportory;
    }

    public void setReportory(int Reportory) {
        this.Reportory = Reportory;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    public int getSolds() {
        return Solds;
    }

    public void setSolds(int Solds) {
        this.Solds = Solds;
    }

    /**
     * IsPurchase is exposed as the bean property purchase through isPurchase and setPurchase.
     */
    public boolean isPurchase() {
        return IsPurchase;
    }

    public void setPurchase(boolean purchase) {
        IsPurchase = purchase;
    }

    public int getGoodsPurchaseType() {
        return GoodsPurchaseType;
    }

    public void setGoodsPurchaseType(int GoodsPurchaseType) {
        this.GoodsPurchaseType = GoodsPurchaseType;
    }

    public String getGoodsPurchaseName() {
        return GoodsPurchaseName;
    }

    public void setGoodsPurchaseName(String GoodsPurchaseName) {
        this.GoodsPurchaseName = GoodsPurchaseName;
    }

    public int getGoodsPurchaseNum() {
        return GoodsPurchaseNum;
    }

    public void setGoodsPurchaseNum(int GoodsPurchaseNum) {
        this.GoodsPurchaseNum = GoodsPurchaseNum;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getParking() {
        return Parking;
    }

    public void setParking(String Parking) {
        this.Parking = Parking;
    }

    public String getPlaceOfProcduction() {
        return PlaceOfProcduction;
    }

    public void setPlaceOfProcduction(String PlaceOfProcduction) {
        this.PlaceOfProcduction = PlaceOfProcduction;
    }

    public String getShelfLife() {
        return ShelfLife;
    }

    public void setShelfLife(String ShelfLife) {
        this.ShelfLife = ShelfLife;
    }

    public String getProcductionDate() {
        return ProcductionDate;
    }

    public void setProcductionDate(String ProcductionDate) {
        this.ProcductionDate = ProcductionDate;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int StoreId) {
        this.StoreId = StoreId;
    }
}
