/*
 * Wraps one boolean, set at construction and changeable through setOk.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICMqttIsOk {

    private boolean isOk;

    public ICMqttIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
