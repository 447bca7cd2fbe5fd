/*
 * Models a paged list result: a code, message, page, size and total, plus a list of DataBean
 * records. Each DataBean describes one physical device with a nested ConfigBean, its rooms and the
 * virtual device records under it. Every field is filled and read through plain setters and
 * getters with no checks, so values come back exactly as stored. DataBean and ConfigBean implement
 * Cloneable and Serializable. DataBean.clone gives a copy whose config and lists can be replaced
 * or reshaped without touching the original, though the elements inside those lists stay shared.
 */
package com.brarivio.intelligentcontrol.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ICPhysicalDeviceModel {

    private int code;
    /**
     * May be null until setData is called. getData hands back this same list rather than a copy,
     * so adding to or removing from it changes the model itself.
     */
    private List<DataBean> data;
    private String message;
    /**
     * page, size and total are independent ints; nothing here checks that data holds size items or
     * that they agree with total.
     */
    private int page;
    private int size;
    private int total;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One physical device, supporting both cloning and Java serialization; serializing a DataBean
     * also walks its config, rooms and deviceList elements, since none of those fields is
     * transient.
     */
    public static class DataBean implements Cloneable, Serializable{
        private String address;
        private int alarmEnable;
        /**
         * Boxed so that a missing value stays null rather than 0; getBattery can return null, and
         * unboxing that into an int throws NullPointerException.
         */
        private Integer battery;
        private int categoryId;
        private String categoryName;
        private int communication;
        /**
         * May be null; clone checks for this before copying.
         */
        private ConfigBean config;
        private int deviceParentId;
        private int gateway;
        private String guid;
        private int id;
        private int linkageEnable;
        private int linkageOperationEnable;
        private String name;
        private String pin;
        private int powerSupplyMode;
        private String productPhysicalTypeCode;
        private int productPhysicalTypeId;
        private String productPhysicalTypeName;
        private List<ICRoomBean> rooms;
        private int sceneEnable;
        private String softwareVersion;
        private String softwareVersionAt;
        private int status;
        private int type;
        private String version;
        /**
         * Holds ICVirtualDeviceModel.DataBean records; its getter and setter sit below the others,
         * and clone copies this list the same way as rooms.
         */
        private List<ICVirtualDeviceModel.DataBean> deviceList;

        public String getAddress() {
            return address;
        }

        public int getAlarmEnable() {
            return alarmEnable;
        }

        public Integer getBattery() {
            return battery;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getCommunication() {
            return communication;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public int getDeviceParentId() {
            return deviceParentId;
        }

        public int getGateway() {
            return gateway;
        }

        public String getGuid() {
            return guid;
        }

        public int getId() {
            return id;
        }

        public int getLinkageEnable() {
            return linkageEnable;
        }

        public int getLinkageOperationEnable() {
            return linkageOperationEnable;
        }

        public String getName() {
            return name;
        }

        public String getPin() {
            return pin;
        }

        public int getPowerSupplyMode() {
            return powerSupplyMode;
        }

        public String getProductPhysicalTypeCode() {
            return productPhysicalTypeCode;
        }

        public int getProductPhysicalTypeId() {
            return productPhysicalTypeId;
        }

        public String getProductPhysicalTypeName() {
            return productPhysicalTypeName;
        }

        public List<ICRoomBean> getRooms() {
            return rooms;
        }

        public int getSceneEnable() {
            return sceneEnable;
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }

        public String getSoftwareVersionAt() {
            return softwareVersionAt;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAlarmEnable(int alarmEnable) {
            this.alarmEnable = alarmEnable;
        }

        public void setBattery(Integer battery) {
            this.battery = battery;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCommunication(int communication) {
            this.communication = communication;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public void setDeviceParentId(int deviceParentId) {
            this.deviceParentId = deviceParentId;
        }

        public void setGateway(int gateway) {
            this.gateway = gateway;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLinkageEnable(int linkageEnable) {
            this.linkageEnable = linkageEnable;
        }

        public void setLinkageOperationEnable(int linkageOperationEnable) {
            this.linkageOperationEnable = linkageOperationEnable;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public void setPowerSupplyMode(int powerSupplyMode) {
            this.powerSupplyMode = powerSupplyMode;
        }

        public void setProductPhysicalTypeCode(String productPhysicalTypeCode) {
            this.productPhysicalTypeCode = productPhysicalTypeCode;
        }

        public void setProductPhysicalTypeId(int productPhysicalTypeId) {
            this.productPhysicalTypeId = productPhysicalTypeId;
        }

        public void setProductPhysicalTypeName(String productPhysicalTypeName) {
            this.productPhysicalTypeName = productPhysicalTypeName;
        }

        public void setRooms(List<ICRoomBean> rooms) {
            this.rooms = rooms;
        }

        public void setSceneEnable(int sceneEnable) {
            this.sceneEnable = sceneEnable;
        }

        public void setSoftwareVersion(String softwareVersion) {
            this.softwareVersion = softwareVersion;
        }

        public void setSoftwareVersionAt(String softwareVersionAt) {
            this.softwareVersionAt = softwareVersionAt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public List<ICVirtualDeviceModel.DataBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<ICVirtualDeviceModel.DataBean> deviceList) {
            this.deviceList = deviceList;
        }

        /**
         * Returns a DataBean typed as Object, so callers cast the result. Primitive, String and
         * Integer fields come across through super.clone, and the three mutable references are
         * then replaced so the copy owns its config and lists.
         */
        @NonNull
        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies every field value, so at this point cloned.config, rooms and
            // deviceList still point at the original's objects.
            DataBean cloned = (DataBean)super.clone();
            // A device without config keeps null in the copy instead of failing on config.clone().
            if (config != null) {
                // ConfigBean.clone is itself a field copy, so the copied config still shares its
                // model and windVelocity lists with the original.
                cloned.config = (ConfigBean)config.clone();
            }
            // A new list with the same elements: adding or removing rooms on the copy leaves the
            // original's list alone, but the ICRoomBean objects are shared. For example, if the
            // original has rooms [A, B], cloned.getRooms().remove(0) leaves the original with [A,
            // B], while a change made to A is seen through both.
            cloned.rooms = rooms == null ? null : new ArrayList<>(rooms);
            // Same rule as rooms: the virtual device DataBean elements are not cloned, so editing
            // one of them shows in both copies, and a null list stays null.
            cloned.deviceList = deviceList == null ? null : new ArrayList<>(deviceList);

            return cloned;
        }

        /**
         * Per-device settings: int bounds max and min and two lists of integers; nothing enforces
         * min <= max or that the lists are non-null.
         */
        public static class ConfigBean implements Cloneable, Serializable {

            private int max;
            private int min;
            private List<Integer> model;
            private List<Integer> windVelocity;

            public int getMax() {
                return max;
            }

            public int getMin() {
                return min;
            }

            public List<Integer> getModel() {
                return model;
            }

            public List<Integer> getWindVelocity() {
                return windVelocity;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public void setModel(List<Integer> model) {
                this.model = model;
            }

            public void setWindVelocity(List<Integer> windVelocity) {
                this.windVelocity = windVelocity;
            }

            /**
             * Field copy only: the clone gets its own max and min but shares the model and
             * windVelocity lists, so changing an element through one affects the other.
             */
            @NonNull
            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }
        }
    }
}
