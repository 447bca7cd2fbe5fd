/*
 * Holds one device state message: the device guid, name, state text and its type, house id, source
 * type, creation time and the sin field. Only createdAt is long; houseId and sourceType are int.
 * Nothing is parsed or checked, so state stays a string whatever stateType says, and callers
 * interpret both.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICMQTTZigbeeMessageModel {

    private long createdAt;
    private String state;
    private String guid;
    private String stateType;
    private int houseId;
    private String sin;
    private String name;
    private int sourceType;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getSin() {
        return sin;
    }

    public void setSin(String sin) {
        this.sin = sin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
