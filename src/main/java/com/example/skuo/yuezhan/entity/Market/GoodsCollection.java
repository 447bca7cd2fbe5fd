/*
 * A total and the favourite rows; each row keeps a favourite id, a goods id, a name, an image and
 * a price, with a getter and a setter for every field.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.util.List;

/**
 * One page of the user's favourite goods (GoodsCollectionAPI, GET Favourite/): a total plus rows.
 */
public class GoodsCollection {

    /**
     * total is stored on its own and is not derived from rows, so it can differ from rows.size().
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
     * This returns the stored list itself, not a copy, so a caller's changes show up in this
     * object.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One favourite. FavouriteId names the favourite (the delete call takes it), GoodsId the goods.
     */
    public static class RowsBean {
        private int FavouriteId;
        private int GoodsId;
        private String GoodsName;
        private String GoodsImg;
        /**
         * The price is kept as text, not as a number; it is stored as given and must be parsed
         * before any arithmetic.
         */
        private String Price;

        public int getFavouriteId() {
            return FavouriteId;
        }

        public void setFavouriteId(int favouriteId) {
            FavouriteId = favouriteId;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
            GoodsId = goodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getGoodsImg() {
            return GoodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            GoodsImg = goodsImg;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }
    }
}
