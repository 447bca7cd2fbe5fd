/*
 * Maps one page of a device log from the server: a result code and message, the paging counters
 * total, page and size, and the entries. Each entry has a creation time string, a name, an
 * operation value and an integer source type, and only the name can be replaced after parsing.
 */
package com.brarivio.intelligentcontrol.bean;

import java.util.List;

/**
 * One page of a device log, newest first.
 */
public class ICDeviceLogModel {
    private int code;
    private String message;
    /**
     * The counters are copied as sent. No code shown here reads meaning into them.
     */
    private int total;
    private int page;
    private int size;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String createdAt;
        private String name;
        private String operationValue;
        /**
         * An integer code that the shown code does not interpret.
         */
        private int sourceType;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOperationValue() {
            return operationValue;
        }

        public int getSourceType() {
            return sourceType;
        }
    }
}
