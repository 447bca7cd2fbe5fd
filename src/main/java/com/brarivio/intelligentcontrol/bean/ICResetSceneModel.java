/*
 * Holds an int isNotice and a boolean refresh; each constructor sets only one of them, leaving the
 * other at its default of 0 or false.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICResetSceneModel {
    private int isNotice;
    private boolean refresh;

    public ICResetSceneModel(int isNotice) {
        this.isNotice = isNotice;
    }

    public int getIsNotice() {
        return isNotice;
    }

    public void setIsNotice(int isNotice) {
        this.isNotice = isNotice;
    }


    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public ICResetSceneModel(boolean refresh) {
        this.refresh = refresh;
    }

}
