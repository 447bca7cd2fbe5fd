/*
 * Maps a server response holding a result code, a message and a list of electricity readings. Each
 * reading has an amount used, held as a double, and its creation time as a string.
 */
package com.brarivio.intelligentcontrol.bean;

import java.util.List;

/**
 * Electricity use per day (or month) of the house, oldest first.
 */
public class ICDeviceElecListModel {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A number here, whereas ICDeviceElecModel holds its single value as text.
         */
        private double used;
        private String createdAt;

        public double getUsed() {
            return used;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
