/*
 * Carries a guid and an operation string for one virtual device, set together by the only
 * constructor. categoryId is not taken by the constructor, so it stays 0 until setCategoryId is
 * called.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICVirtualDeviceStatus {
    private String guid;
    private String operation;
    private int categoryId;

    public ICVirtualDeviceStatus(String guid, String operation) {
        this.guid = guid;
        this.operation = operation;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
