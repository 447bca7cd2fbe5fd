/*
 * Holds order drafts built from a cart. Each RowsBean is one estate's portion with its totals,
 * discount, promotion and purchase fields. OrderSlavers lists that portion's goods as
 * OrderSlaversBean entries, each carrying a ShopCartID, GoodsId, price and quantity. Amounts and
 * freight are stored as text exactly as given. No method here adds up items, applies a discount or
 * computes freight, so every total must already be worked out by whatever fills the object. Unset
 * lists are null, and their getters return the stored list rather than a copy.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.util.List;

public class ShoppingcarToOrder {


    /**
     * Set independently of rows; nothing compares it with rows.size().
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
     * Returns the stored list itself, so callers that change it change this object; null if never
     * set.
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
         * Amount, PreferentialAmount and PayAmount are separate Strings; setting Amount leaves
         * PayAmount unchanged, so any relation among them has to be kept by the code that fills
         * this object.
         */
        private String Amount;
        private String PreferentialAmount;
        private String PayAmount;
        /**
         * Not recomputed from OrderSlavers; two items with Quantity 2 and 3 leave this field at
         * whatever was set, not 5.
         */
        private int Quantity;
        /**
         * The group's freight is its own value; nothing sums the items' FreightPrice into it.
         */
        private String FreightPrice;
        /**
         * PromotionID and PromotionInto are stored separately, and each reads as its default (0 or
         * null) when absent.
         */
        private int PromotionID;
        private String PromotionInto;
        /**
         * The group-level IsPurchase and PurchaseID are independent of each item's IsPurchase;
         * changing one level leaves the other as it was.
         */
        private boolean IsPurchase;
        private int PurchaseID;
        /**
         * Same names and int types as the preferential fields in GoodsOrderDetail, so values can
         * be copied across without conversion.
         */
        private int PreferentialType;
        private int PreferentialID;
        private int OrderType;
        /**
         * Null until set; callers must check before iterating.
         */
        private List<OrderSlaversBean> OrderSlavers;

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

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getPreferentialAmount() {
            return PreferentialAmount;
        }

        public void setPreferentialAmount(String PreferentialAmount) {
            this.PreferentialAmount = PreferentialAmount;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(String PayAmount) {
            this.PayAmount = PayAmount;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getFreightPrice() {
            return FreightPrice;
        }

        public void setFreightPrice(String FreightPrice) {
            this.FreightPrice = FreightPrice;
        }

        public int getPromotionID() {
            return PromotionID;
        }

        public void setPromotionID(int PromotionID) {
            this.PromotionID = PromotionID;
        }

        public String getPromotionInto() {
            return PromotionInto;
        }

        public void setPromotionInto(String PromotionInto) {
            this.PromotionInto = PromotionInto;
        }

        public boolean isIsPurchase() {
            return IsPurchase;
        }

        public void setIsPurchase(boolean IsPurchase) {
            this.IsPurchase = IsPurchase;
        }

        public int getPurchaseID() {
            return PurchaseID;
        }

        public void setPurchaseID(int PurchaseID) {
            this.PurchaseID = PurchaseID;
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

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public List<OrderSlaversBean> getOrderSlavers() {
            return OrderSlavers;
        }

        public void setOrderSlavers(List<OrderSlaversBean> OrderSlavers) {
            this.OrderSlavers = OrderSlavers;
        }

        /**
         * One line of goods within a group. It keeps its own EstateID, EstateName and
         * FreightPrice, and nothing here keeps them in step with the enclosing RowsBean.
         */
        public static class OrderSlaversBean {

            private String Unit;
            /**
             * Raw int with no meaning attached here; it reads as 0 when absent.
             */
            private int Type;
            private int GoodsId;
            private String GoodsCode;
            private String GoodsImg;
            private String GoodsTitle;
            private String Price;
            private String BarginPrice;
            /**
             * Repertory and Quantity are independent; a Quantity larger than Repertory is stored
             * without complaint.
             */
            private int Repertory;
            private int Quantity;
            private int ShopCartID;
            private int EstateID;
            private String EstateName;
            private int FreightModelSlaverID;
            /**
             * FreightPrice and FreightText are set separately; the text is not built from the
             * price.
             */
            private String FreightPrice;
            /**
             * Reached through two accessor pairs, isPurchase/setPurchase and
             * isIsPurchase/setIsPurchase, which read and write this same field.
             */
            private boolean IsPurchase;
            /**
             * PurchasePrice is a double while Price and BarginPrice are Strings, so comparing them
             * needs parsing first; Price "8.00" compared with PurchasePrice 6.5 works only after
             * "8.00" becomes 8.0.
             */
            private double PurchasePrice;
            private String EXMoney;
            private String FreightText;

            public boolean isPurchase() {
                return IsPurchase;
            }

            public void setPurchase(boolean purchase) {
                IsPurchase = purchase;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            /**
             * The return type is Object although the field is a String, so a caller needs a cast
             * to use the value as text.
             */
            public Object getGoodsCode() {
                return GoodsCode;
            }

            public void setGoodsCode(String GoodsCode) {
                this.GoodsCode = GoodsCode;
            }

            public String getGoodsImg() {
                return GoodsImg;
            }

            public void setGoodsImg(String GoodsImg) {
                this.GoodsImg = GoodsImg;
            }

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            public void setGoodsTitle(String GoodsTitle) {
                this.GoodsTitle = GoodsTitle;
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

            public int getRepertory() {
                return Repertory;
            }

            public void setRepertory(int Repertory) {
                this.Repertory = Repertory;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public int getShopCartID() {
                return ShopCartID;
            }

            public void setShopCartID(int ShopCartID) {
                this.ShopCartID = ShopCartID;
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

            public int getFreightModelSlaverID() {
                return FreightModelSlaverID;
            }

            public void setFreightModelSlaverID(int FreightModelSlaverID) {
                this.FreightModelSlaverID = FreightModelSlaverID;
            }

            public String getFreightPrice() {
                return FreightPrice;
            }

            public void setFreightPrice(String FreightPrice) {
                this.FreightPrice = FreightPrice;
            }

            public boolean isIsPurchase() {
                return IsPurchase;
            }

            public void setIsPurchase(boolean IsPurchase) {
                this.IsPurchase = IsPurchase;
            }

            public double getPurchasePrice() {
                return PurchasePrice;
            }

            public void setPurchasePrice(double PurchasePrice) {
                this.PurchasePrice = PurchasePrice;
            }

            public String getEXMoney() {
                return EXMoney;
            }

            public void setEXMoney(String EXMoney) {
                this.EXMoney = EXMoney;
            }

            public String getFreightText() {
                return FreightText;
            }

            public void setFreightText(String FreightText) {
                this.FreightText = FreightText;
            }
        }
    }
}
