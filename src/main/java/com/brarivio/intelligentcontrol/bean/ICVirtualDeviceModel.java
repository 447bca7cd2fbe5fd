/*
 * Models a paged list result of virtual devices: code, message, page, size and total, with a list
 * of DataBean records. Each DataBean describes one virtual device, including the guid, id and name
 * of the physical device it refers to, an optional ConfigBean and a list of rooms. Fields are read
 * and written through plain getters and setters, with no checks. DataBean.clone copies config and
 * rooms so the copy can be reshaped on its own, while room elements and the config's lists stay
 * shared.
 */
package com.brarivio.intelligentcontrol.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ICVirtualDeviceModel {

    private int code;
    /**
     * May be null until setData runs; getData returns this same list, not a copy, so edits made
     * through it change the model.
     */
    private List<DataBean> data;
    private String message;
    /**
     * Stored as given; nothing ties page, size or total to the number of entries in data.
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
     * One virtual device, both Cloneable and Serializable; unlike the physical DataBean it holds
     * no child device list, only config and rooms as mutable references.
     */
    public static class DataBean implements Cloneable,Serializable {

        /**
         * id and communication are readable through getters only; this class offers no setter for
         * either.
         */
        private int id;
        private String guid;
        private int alarmEnable;
        private int categoryId;
        private String categoryName;
        /**
         * channel and buttonChannel are separate strings with their own getters and setters;
         * setting one leaves the other unchanged.
         */
        private String channel;
        private int display;
        private int gateway;
        private int linkageOperationEnable;
        private int enableStemNode;
        private int linkageEnable;
        private String  buttonChannel;
        private String name;
        private String operation;
        private int parentId;
        /**
         * physicalDeviceGuid, physicalDeviceId and physicalDeviceName are plain stored values;
         * they are not looked up or kept in step with any physical device record.
         */
        private String physicalDeviceGuid;
        private int physicalDeviceId;
        private String physicalDeviceName;
        private int powerSupplyMode;
        private String productPhysicalTypeCode;
        private int productPhysicalTypeId;
        private String productPhysicalTypeName;
        private int sceneEnable;
        private int share;
        /**
         * Boxed, so status may be null; getStatus returns the Integer as is, and unboxing a null
         * into an int throws NullPointerException.
         */
        private Integer status;
        private int stemNode;
        private int type;
        private int finished;
        /**
         * May be null; clone checks before copying it.
         */
        private ConfigBean config;

        private List<ICRoomBean> rooms;
        /**
         * Boxed like status, so a missing battery value stays null rather than 0.
         */
        private Integer battery;
        private int communication;

        public int getId() {
            return id;
        }

        public int getCommunication() {
            return communication;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }


        /**
         * Same fields as ICPhysicalDeviceModel.DataBean.ConfigBean but a separate type, so one
         * cannot be assigned to the other; moving settings between them means copying max, min and
         * both lists field by field.
         */
        public static class ConfigBean implements Cloneable, Serializable{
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
             * Field copy via Object.clone: the copy has its own max and min but shares the model
             * and windVelocity lists with the original.
             */
            @NonNull
            @Override
            public Object clone() throws CloneNotSupportedException {
                ConfigBean configBean = (ConfigBean) super.clone();
                return configBean;
            }
        }


        public String getChannel() {
            return channel;
        }
        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getShare() {
            return share;
        }
        public void setShare(int share) {
            this.share = share;
        }

        public int getAlarmEnable() {
            return alarmEnable;
        }
        public void setAlarmEnable(int alarmEnable) {
            this.alarmEnable = alarmEnable;
        }

        public int getCategoryId() {
            return categoryId;
        }
        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getDisplay() {
            return display;
        }
        public void setDisplay(int display) {
            this.display = display;
        }

        public int getGateway() {
            return gateway;
        }
        public void setGateway(int gateway) {
            this.gateway = gateway;
        }

        public int getLinkageOperationEnable() {
            return linkageOperationEnable;
        }
        public void setLinkageOperationEnable(int linkageOperationEnable) {
            this.linkageOperationEnable = linkageOperationEnable;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public String getOperation() {
            return operation;
        }
        public void setOperation(String operation) {
            this.operation = operation;
        }

        public int getParentId() {
            return parentId;
        }
        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getPhysicalDeviceGuid() {
            return physicalDeviceGuid;
        }
        public void setPhysicalDeviceGuid(String physicalDeviceGuid) {
            this.physicalDeviceGuid = physicalDeviceGuid;
        }

        public int getPhysicalDeviceId() {
            return physicalDeviceId;
        }
        public void setPhysicalDeviceId(int physicalDeviceId) {
            this.physicalDeviceId = physicalDeviceId;
        }

        public String getPhysicalDeviceName() {
            return physicalDeviceName;
        }
        public void setPhysicalDeviceName(String physicalDeviceName) {
            this.physicalDeviceName = physicalDeviceName;
        }

        public int getPowerSupplyMode() {
            return powerSupplyMode;
        }
        public void setPowerSupplyMode(int powerSupplyMode) {
            this.powerSupplyMode = powerSupplyMode;
        }

        public String getProductPhysicalTypeCode() {
            return productPhysicalTypeCode;
        }
        public void setProductPhysicalTypeCode(String productPhysicalTypeCode) {
            this.productPhysicalTypeCode = productPhysicalTypeCode;
        }

        public int getProductPhysicalTypeId() {
            return productPhysicalTypeId;
        }
        public void setProductPhysicalTypeId(int productPhysicalTypeId) {
            this.productPhysicalTypeId = productPhysicalTypeId;
        }

        public String getProductPhysicalTypeName() {
            return productPhysicalTypeName;
        }
        public void setProductPhysicalTypeName(String productPhysicalTypeName) {
            this.productPhysicalTypeName = productPhysicalTypeName;
        }

        public int getSceneEnable() {
            return sceneEnable;
        }
        public void setSceneEnable(int sceneEnable) {
            this.sceneEnable = sceneEnable;
        }

        public Integer getStatus() {
            return status;
        }
        /**
         * Accepts null, which sets the status back to absent.
         */
        public void setStatus(Integer status) {
            this.status = status;
        }

        public int getStemNode() {
            return stemNode;
        }
        public void setStemNode(int stemNode) {
            this.stemNode = stemNode;
        }

        public int getType() {
            return type;
        }
        public void setType(int type) {
            this.type = type;
        }

        public int getFinished() {
            return finished;
        }

        public void setFinished(int finished) {
            this.finished = finished;
        }

        public List<ICRoomBean> getRooms() {
            return rooms;
        }

        public void setRooms(List<ICRoomBean> rooms) {
            this.rooms = rooms;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public int getEnableStemNode() {
            return enableStemNode;
        }

        public void setEnableStemNode(int enableStemNode) {
            this.enableStemNode = enableStemNode;
        }

        public String getButtonChannel() {
            return buttonChannel;
        }

        public void setButtonChannel(String buttonChannel) {
            this.buttonChannel = buttonChannel;
        }

        public int getLinkageEnable() {
            return linkageEnable;
        }

        public void setLinkageEnable(int linkageEnable) {
            this.linkageEnable = linkageEnable;
        }

        public Integer getBattery() {
            return battery;
        }

        public void setBattery(Integer battery) {
            this.battery = battery;
        }

        /**
         * Returns a DataBean typed as Object, so callers cast it; after the field copy, config and
         * rooms are replaced so the copy does not share those containers.
         */
        @NonNull
        @Override
        public Object clone() throws CloneNotSupportedException {
            // At this point every field, including config and rooms, still points at the
            // original's objects.
            DataBean cloned = (DataBean)super.clone();
            // A null config stays null in the copy; otherwise the copy gets its own ConfigBean,
            // whose lists are still shared.
            if (config != null) {
                cloned.config = (ConfigBean) config.clone();
            }
            // When rooms is null, the copy already holds null from super.clone. Otherwise a new
            // list holds the same ICRoomBean objects: with rooms [A, B], removing A from the
            // copy's list leaves the original with [A, B], but editing A shows in both.
            if (rooms != null) {
                cloned.rooms =  new ArrayList<>(rooms);
            }

            return cloned;
        }
    }
}
