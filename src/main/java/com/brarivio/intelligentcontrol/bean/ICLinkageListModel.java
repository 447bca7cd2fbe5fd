/*
 * Maps one page of the server's linkage list: code and message, the paging counters, and the
 * page's linkages. DataBean and its Conditions implement Serializable so a whole linkage can
 * travel in an Intent extra to the editor. LinkageFragment treats code 0 as success and size as
 * the page count. It reads each linkage's guid, enable, type, name, pushEnable, conditions and
 * actions to rebuild a full modify request when toggling.
 */
package com.brarivio.intelligentcontrol.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the linkages (automations) of the current house.
 */
public class ICLinkageListModel {
    private int code;
    private String message;
    private int total;
    private int page;
    /**
     * Read by LinkageFragment as the number of pages. For example, size 3 means page 3 is the
     * last.
     */
    private int size;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One linkage; type 1 needs all conditions, 2 any of them.
     */
    public static class DataBean implements Serializable {
        private String guid;
        private String name;
        /**
         * 1 means enabled. Toggling maps 1 to 0 and any other value to 1.
         */
        private int enable;
        /**
         * Carried unchanged into modify requests.
         */
        private int pushEnable;
        /**
         * Status 0 marks a linkage that can only be deleted from the list.
         */
        private int status;
        /**
         * An Integer, so it is null when the server omits it, and the modify request then carries
         * no value.
         */
        private Integer type;
        private List<Conditions> conditions;
        /**
         * Actions reuse the scene response type. Serializing the bean also writes this list, so
         * that type must be Serializable too.
         */
        private List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> scenePhysicalResponses;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getPushEnable() {
            return pushEnable;
        }

        public void setPushEnable(int pushEnable) {
            this.pushEnable = pushEnable;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public List<Conditions> getConditions() {
            return conditions;
        }

        public void setConditions(List<Conditions> conditions) {
            this.conditions = conditions;
        }

        public List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> getScenePhysicalResponses() {
            return scenePhysicalResponses;
        }

        public void setScenePhysicalResponses(List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> scenePhysicalResponses) {
            this.scenePhysicalResponses = scenePhysicalResponses;
        }

        /**
         * One condition: a sensor, the compared parameter and the value.
         */
        public static class Conditions implements Serializable {
            /**
             * Guid of the sensor device the condition reads.
             */
            private String physicalDeviceGuid;
            private String physicalDeviceName;
            private String parameter;
            private String condition;
            private String value;
            /**
             * Text shown for value, kept separately from the raw value.
             */
            private String valueName;

            public String getPhysicalDeviceGuid() {
                return physicalDeviceGuid;
            }

            public void setPhysicalDeviceGuid(String physicalDeviceGuid) {
                this.physicalDeviceGuid = physicalDeviceGuid;
            }

            public String getPhysicalDeviceName() {
                return physicalDeviceName;
            }

            public String getParameter() {
                return parameter;
            }

            public void setParameter(String parameter) {
                this.parameter = parameter;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValueName() {
                return valueName;
            }

            public void setValueName(String valueName) {
                this.valueName = valueName;
            }
        }
    }
}
