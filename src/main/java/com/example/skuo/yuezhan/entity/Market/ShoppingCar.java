/*
 * Holds the shopping cart as a two-level list. Each RowsBean groups cart items under one estate
 * and keeps them in ShopCarts as ShopCartsBean entries. Both levels have an isChose flag that only
 * its own getter and setter touch, defaulting to false. Nothing here passes a choice from a group
 * down to its items or back up, so selecting a whole group means walking ShopCarts and setting
 * each item. total is stored apart from rows, and no accessor validates or derives anything.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.util.List;

/**
 * 描述：购物车列表 网络请求响应对象
 */

public class ShoppingCar {

    /**
     * Set independently of rows; no code here compares it with the number of groups or items.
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
     * Returns the stored list itself, not a copy, and null when none was set.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int EstateID;
        private String EstateName;
        /**
         * Null until set; the getter hands out the stored list, so changes through it alter this
         * group.
         */
        private List<ShopCartsBean> ShopCarts;
        /**
         * Selection flag for the whole group, false by default; changing it does not touch any
         * item's own isChose.
         */
        private boolean isChose;

        public boolean isChose() {
            return isChose;
        }

        public void setChose(boolean chose) {
            isChose = chose;
        }

        public int getEstateID() {
            return EstateID;
        }

        public void setEstateID(int EstateID) {
            this.EstateID = EstateID;
        }

        public String getEstateName() {
            return EstateName;
        }

        public void setEstateName(String EstateName) {
            this.EstateName = EstateName;
        }

        public List<ShopCartsBean> getShopCarts() {
            return ShopCarts;
        }

        public void setShopCarts(List<ShopCartsBean> ShopCarts) {
            this.ShopCarts = ShopCarts;
        }

        /**
         * Each item repeats EstateId and EstateName in its own fields; nothing keeps them equal to
         * the enclosing group's EstateID and EstateName, so moving an item to another group means
         * updating both.
         */
        public static class ShopCartsBean {

            private int ShopCartId;
            private int GoodsId;
            private String GoodsName;
            private String GoodsImg;
            private String Unit;
            /**
             * Price, BarginPrice and GoodsPurchasePrice are Strings while ShopCartNum is an int,
             * so a subtotal needs the price parsed first; ShopCartNum 2 and Price "9.90" give
             * 19.80 once the price is converted.
             */
            private String Price;
            private String BarginPrice;
            private int ShopCartNum;
            private int EstateId;
            private String EstateName;
            /**
             * Read and written by two accessor pairs, isPurchase/setPurchase and
             * isIsPurchase/setIsPurchase; both touch this one field, so a value set through either
             * pair is seen through both.
             */
            private boolean IsPurchase;
            private int GoodsPurchaseNum;
            private String GoodsPurchasePrice;
            private int GoodsPurchaseType;
            private String GoodsPurchaseTypeName;
            /**
             * Reportory and ShopCartNum are independent ints; nothing here stops ShopCartNum from
             * exceeding Reportory, so 5 in the cart with 3 recorded stays as set.
             */
            private int Reportory;
            /**
             * Kept as a raw int; no meaning is attached to its values here.
             */
            private int GoodsStatus;
            /**
             * Item-level selection flag, false by default and independent of the group's flag.
             */
            private boolean isChose;

            public boolean isPurchase() {
                return IsPurchase;
            }

            public void setPurchase(boolean purchase) {
                IsPurchase = purchase;
            }

            public boolean isChose() {
                return isChose;
            }

            public void setChose(boolean chose) {
                isChose = chose;
            }

            public int getShopCartId() {
                return ShopCartId;
            }

            public void setShopCartId(int ShopCartId) {
                this.ShopCartId = ShopCartId;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public String getGoodsImg() {
                return GoodsImg;
            }

            public void setGoodsImg(String GoodsImg) {
                this.GoodsImg = GoodsImg;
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

            public String getBarginPrice() {
                return BarginPrice;
            }

            public void setBarginPrice(String BarginPrice) {
                this.BarginPrice = BarginPrice;
            }

            public int getShopCartNum() {
                return ShopCartNum;
            }

            public void setShopCartNum(int ShopCartNum) {
                this.ShopCartNum = ShopCartNum;
            }

            public int getEstateId() {
                return EstateId;
            }

            public void setEstateId(int EstateId) {
                this.EstateId = EstateId;
            }

            public String getEstateName() {
                return EstateName;
            }

            public void setEstateName(String EstateName) {
                this.EstateName = EstateName;
            }

            public boolean isIsPurchase() {
                return IsPurchase;
            }

            public void setIsPurchase(boolean IsPurchase) {
                this.IsPurchase = IsPurchase;
            }

            public int getGoodsPurchaseNum() {
                return GoodsPurchaseNum;
            }

            public void setGoodsPurchaseNum(int GoodsPurchaseNum) {
                this.GoodsPurchaseNum = GoodsPurchaseNum;
            }

            public String getGoodsPurchasePrice() {
                return GoodsPurchasePrice;
            }

            public void setGoodsPurchasePrice(String GoodsPurchasePrice) {
                this.GoodsPurchasePrice = GoodsPurchasePrice;
            }

            public int getGoodsPurchaseType() {
                return GoodsPurchaseType;
            }

            public void setGoodsPurchaseType(int GoodsPurchaseType) {
                this.GoodsPurchaseType = GoodsPurchaseType;
            }

            public String getGoodsPurchaseTypeName() {
                return GoodsPurchaseTypeName;
            }

            public void setGoodsPurchaseTypeName(String GoodsPurchaseTypeName) {
                this.GoodsPurchaseTypeName = GoodsPurchaseTypeName;
            }

            public int getReportory() {
                return Reportory;
            }

            public void setReportory(int Reportory) {
                this.Reportory = Reportory;
            }

            public int getGoodsStatus() {
                return GoodsStatus;
            }

            public void setGoodsStatus(int GoodsStatus) {
                this.GoodsStatus = GoodsStatus;
            }
        }
    }
}
