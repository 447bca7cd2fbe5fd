/*
 * Carries a renamed physical device's guid and new name. The constructor sets both, and the
 * setters let a holder change either one later.
 */
package com.brarivio.intelligentcontrol.bean;

/**
 * Event: a physical device was renamed.
 */
public class ICUpdatePhysicalDeviceNameModel {
    private String guid;

    private String name;

    /**
     * Declaring this constructor removes the implicit no-argument constructor, so both values must
     * be given at creation.
     */
    public ICUpdatePhysicalDeviceNameModel(String guid, String name) {
        this.guid = guid;
        this.name = name;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
