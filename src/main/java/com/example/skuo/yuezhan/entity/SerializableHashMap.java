package com.example.skuo.yuezhan.Entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A HashMap of request parameters wrapped so it can travel in a Bundle (key "map") to the web page
 * screen.
 */
public class SerializableHashMap implements Serializable {

    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
