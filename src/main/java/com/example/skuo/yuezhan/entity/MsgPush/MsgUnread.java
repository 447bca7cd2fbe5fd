/*
 * Holds an unread count, an int authentication flag and an untyped list of alarm devices, with
 * plain getters and setters.
 */
package com.example.skuo.yuezhan.Entity.MsgPush;

import java.util.List;

public class MsgUnread {

    private int Count;
    private int IsAuthen; 
    /**
     * The wildcard type lets any list be stored, but elements can only be read back as Object.
     */
    private List<?> AlarmDevices;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getIsAuthen() {
        return IsAuthen;
    }

    public void setIsAuthen(int IsAuthen) {
        this.IsAuthen = IsAuthen;
    }

    public List<?> getAlarmDevices() {
        return AlarmDevices;
    }

    public void setAlarmDevices(List<?> AlarmDevices) {
        this.AlarmDevices = AlarmDevices;
    }
}
