/*
 * A room's numeric id and name with getters and setters; being Serializable lets the scene beans
 * that hold a list of rooms go through Java serialization whole.
 */
package com.brarivio.intelligentcontrol.bean;

import java.io.Serializable;

/**
 * The room a device is placed in.
 */
public class ICRoomBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
