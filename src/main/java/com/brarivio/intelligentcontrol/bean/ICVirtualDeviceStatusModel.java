/*
 * Holds one virtual device's status fields: categoryId, guid, name, operation and status, each
 * with a plain getter and setter. categoryId defaults to 0, and the strings default to null when
 * never set.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICVirtualDeviceStatusModel {

    private int categoryId;
    private String guid;
    private String name;
    private String operation;
    /**
     * Boxed, so it may be null when never set; unboxing a null status into an int throws
     * NullPointerException.
     */
    private Integer status;

    public int getCategoryId() {
        return categoryId;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getOperation() {
        return operation;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
