/*
 * Pairs a device guid with an int status. The no-argument constructor leaves guid null and status
 * 0, while the two-argument one sets both.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICUpdatePhysicalDeviceStatusModel {

    private String guid;
    private int status;

    public ICUpdatePhysicalDeviceStatusModel() {
        super();
    }

    public ICUpdatePhysicalDeviceStatusModel(String guid, int status) {
        super();
        this.guid = guid;
        this.status = status;
    }

    public String getGuid() {
        return guid;
    }

    public int getStatus() {
        return status;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
