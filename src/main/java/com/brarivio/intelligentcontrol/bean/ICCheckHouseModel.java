/*
 * Holds one boolean, canEntry, with a plain getter and setter.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICCheckHouseModel {

    private boolean canEntry;

    public boolean isCanEntry() {
        return canEntry;
    }

    public void setCanEntry(boolean canEntry) {
        this.canEntry = canEntry;
    }
}
