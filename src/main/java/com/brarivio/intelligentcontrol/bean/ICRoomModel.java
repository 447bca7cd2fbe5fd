/*
 * The envelope of a room-list answer: a code, a message and a list of DataBean rooms, each an id
 * and a name. Only data has a setter; code and message can only be read here.
 */
package com.brarivio.intelligentcontrol.bean;

import java.util.List;

/**
 * Rooms of the current house.
 */
public class ICRoomModel {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This class has the same id and name as ICRoomBean but is a separate type and is not
     * Serializable, so it cannot stand in where ICRoomBean is expected.
     */
    public static class DataBean {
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
}
