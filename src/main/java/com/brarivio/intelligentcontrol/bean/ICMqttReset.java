/*
 * Wraps one boolean reset flag, given to the constructor and changeable later through setReset.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICMqttReset {
    private boolean isReset;

    public ICMqttReset(boolean isReset) {
        this.isReset = isReset;
    }

    public boolean isReset() {
        return isReset;
    }

    public void setReset(boolean reset) {
        isReset = reset;
    }
}
