package com.example.skuo.yuezhan.Entity.YueGuanJia;

import java.util.List;

/**
 * The smart-home functions offered in an estate (API.YueGuanJiaAPI): one row per tile, with its
 * type (which icon), title and web address.
 */
public class YueGuanJiaEntity {

    private List<RowsBean> Rows;

    public List<RowsBean> getRows() {
        return Rows;
    }

    public static class RowsBean {
        private int Type;
        private String Title;
        private String Url;

        public int getType() {
            return Type;
        }

        public String getTitle() {
            return Title;
        }

        public String getUrl() {
            return Url;
        }
    }
}
