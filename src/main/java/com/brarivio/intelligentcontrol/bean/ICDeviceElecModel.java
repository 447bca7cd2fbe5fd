/*
 * Maps a server response with a result code, a message and one electricity amount, which is held
 * as text.
 */
package com.brarivio.intelligentcontrol.bean;

/**
 * Yesterday's electricity use of the house in kWh.
 */
public class ICDeviceElecModel {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so any arithmetic needs a parse first.
         */
        private String used;

        public String getUsed() {
            return used;
        }
    }
}
