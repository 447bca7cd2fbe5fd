/*
 * Carries a single int pushEnable value, set through the one-argument constructor or the setter;
 * the no-argument constructor leaves it 0.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICPushEnableModel {

    private int pushEnable;

    public int getPushEnable() {
        return pushEnable;
    }

    public void setPushEnable(int pushEnable) {
        this.pushEnable = pushEnable;
    }

    public ICPushEnableModel(int pushEnable) {
        this.pushEnable = pushEnable;
    }

    public ICPushEnableModel() {
        super();
    }
}
