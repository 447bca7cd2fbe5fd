package com.brarivio.intelligentcontrol.bean;

/**
 * Guid of a linkage just created.
 */
public class ICLinkageAddGuidModel {
    private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
