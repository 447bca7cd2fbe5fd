/*
 * Pairs a device guid with its battery value, both kept as strings with plain getters and setters;
 * nothing is parsed or checked.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICDeviceBatteryModel {

    private String guid;
    private String battery;

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
