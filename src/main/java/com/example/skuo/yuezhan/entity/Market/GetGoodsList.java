/*
 * Holds one page of a goods listing: a total and the rows for that page. Each row describes a
 * product with its name, image, prices, sales and visit counts, promotion text, unit, store and
 * freight details. The total is stored apart from rows, and nothing ties it to the row count.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.util.List;

public class GetGoodsList {

    /**
     * total : 0
     * rows : [{"GoodsId":0,"GoodsName":"GoodsName","GoodsImg":"GoodsImg","Price":"Price","BarginPrice":"BarginPrice","IsPurchase":false}]
     */

    private int total;
    /**
     * Null until setRows is called; callers should check before iterating.
     */
    private List<GoodListInfo> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodListInfo> getRows() {
        return rows;
    }

    public void setRows(List<GoodListInfo> rows) {
        this.rows = rows;
    }

    /**
     * A static nested row bean. Only GoodsId, GoodsName, GoodsImg, Price, BarginPrice and
     * IsPurchase appear in the sample above. The remaining fields keep their defaults, null for
     * strings and 0 or false for primitives, when absent.
     */
    public static class GoodListInfo {
        /**
         * GoodsId : 0
         * GoodsName : GoodsName
         * GoodsImg : GoodsImg
         * Price : Price
         * BarginPrice : BarginPrice
         * IsPurchase : false
         */
        private String PurchasePrice;
        /**
         * StoreName is not part of the sample record and stays null unless set.
         */
        private String StoreName;

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        private int GoodsId;
        private String GoodsName;
        private String GoodsImg;
        /**
         * Price, BarginPrice and PurchasePrice are all strings, so comparing or summing them
         * requires parsing in calling code. For example, Price "12.00" and BarginPrice "9.90" must
         * be parsed before subtracting to get 2.10.
         */
        private String Price;
        private String BarginPrice;
        private int TotalVisits;
        private int TotalComment;
        private String PromotionIntro;
        /**
         * IsPurchase is exposed through isPurchase and setPurchase, so in JavaBeans terms the
         * property is named purchase.
         */
        private boolean IsPurchase;
        /**
         * Solds, TotalVisits and TotalComment are int counters that default to 0 when missing.
         */
        private int Solds;
        private String Unit;
        private String FreightName;
        /**
         * FreightType is an integer code kept beside the display text in FreightName; it defaults
         * to 0.
         */
        private int FreightType;

        public String getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            PurchasePrice = purchasePrice;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }

        public int getTotalVisits() {
            return TotalVisits;
        }

        public void setTotalVisits(int totalVisits) {
            TotalVisits = totalVisits;
        }

        public int getTotalComment() {
            return TotalComment;
        }

        public void setTotalComment(int totalComment) {
            TotalComment = totalComment;
        }

        public String getPromotionIntro() {
            return PromotionIntro;
        }

        public void setPromotionIntro(String promotionIntro) {
            PromotionIntro = promotionIntro;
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

        public boolean isPurchase() {
            return IsPurchase;
        }

        /**
         * Assigns the IsPurchase field despite the shorter setter name.
         */
        public void setPurchase(boolean purchase) {
            IsPurchase = purchase;
        }

        public int getSolds() {
            return Solds;
        }

        public void setSolds(int solds) {
            Solds = solds;
        }

        public String getFreightName() {
            return FreightName;
        }

        public void setFreightName(String freightName) {
            FreightName = freightName;
        }

        public int getFreightType() {
            return FreightType;
        }

        public void setFreightType(int freightType) {
            FreightType = freightType;
        }

    }
}
