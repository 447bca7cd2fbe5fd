/*
 * A total and the store rows, each a numeric Id and a StoreName, with a getter and a setter for
 * every field.
 */
package com.example.skuo.yuezhan.Entity.Market;

import java.util.List;

/**
 * The stores of an estate (GetGoodsListAPI, GET Store/GetStore/{estateId}/).
 */
public class StoreList {

    /**
     * total is kept apart from rows, and nothing here keeps it equal to rows.size().
     */
    private int total;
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
     * This class has the same shape as GoodsType's RowsBean, an Id plus one name, but it is a
     * separate type.
     */
    public static class RowsBean {
        private int Id;
        private String StoreName;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }
    }
}
