package com.brarivio.intelligentcontrol.bean;

import java.util.List;

/**
 * Houses of the signed-in user. address is the API base URL of that house.
 */
public class ICUserHousesModel {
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
     * One house; residentType 1 is the owner.
     */
    public static class DataBean {
        private int houseId;
        private String houseName;
        private String address;
        private int residentType;

        public int getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getAddress() {
            return address;
        }

        public int getResidentType() {
            return residentType;
        }
    }
}
