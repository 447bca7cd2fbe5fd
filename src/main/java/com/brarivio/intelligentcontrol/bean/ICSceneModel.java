/*
 * The envelope of a scene-list answer: a code, a message and the scenes. Each scene (DataBean)
 * holds one ScenePhysicalResponsesBean per physical device, with that device's rooms and its list
 * of commands (CmdsBean). Every nested class is Serializable, as is ICRoomBean, so one scene with
 * all its devices, rooms and commands can go through Java serialization as a single object. The
 * outer envelope itself is not Serializable.
 */
package com.brarivio.intelligentcontrol.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Scenes of the current house.
 */
public class ICSceneModel {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This returns the stored list itself, not a copy, so changes a caller makes to it show up in
     * this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One scene; runEnable/runTime/weeks make it run on a timer.
     */
    public static class DataBean implements Serializable {
        private String guid;
        private String name;
        private String icon;
        private String description;
        /**
         * enable, runEnable and pushEnable are plain ints; this class puts no range on them and
         * does not check them.
         */
        private int enable;
        private int runEnable;
        private int pushEnable;
        /**
         * runTime is kept as text and weeks as a list of integers; neither is parsed or checked
         * here, and neither has a setter.
         */
        private String runTime;
        private List<Integer> weeks;
        private List<ScenePhysicalResponsesBean> scenePhysicalResponses;

        public String getGuid() {
            return guid;
        }

        /**
         * Of the scene's own fields only guid, name and enable have setters; the rest can only be
         * read through this class.
         */
        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getRunEnable() {
            return runEnable;
        }

        public int getPushEnable() {
            return pushEnable;
        }

        public String getRunTime() {
            return runTime;
        }

        public List<Integer> getWeeks() {
            return weeks;
        }

        public List<ScenePhysicalResponsesBean> getScenePhysicalResponses() {
            return scenePhysicalResponses;
        }

        /**
         * The commands of a scene for one physical device.
         */
        public static class ScenePhysicalResponsesBean implements Serializable {
            /**
             * physicalGuid and physicalName name the physical device, while each command in cmds
             * carries its own deviceGuid and deviceName; this class does not tie the two together.
             */
            private String physicalGuid;
            private String physicalName;
            private List<ICRoomBean> rooms;
            /**
             * This categoryId and the categoryId in each CmdsBean are separate fields, and nothing
             * in this code keeps them equal.
             */
            private int categoryId;
            private List<CmdsBean> cmds;

            public String getPhysicalGuid() {
                return physicalGuid;
            }

            public void setPhysicalGuid(String physicalGuid) {
                this.physicalGuid = physicalGuid;
            }

            public String getPhysicalName() {
                return physicalName;
            }

            public void setPhysicalName(String physicalName) {
                this.physicalName = physicalName;
            }

            public List<ICRoomBean> getRooms() {
                return rooms;
            }

            public void setRooms(List<ICRoomBean> rooms) {
                this.rooms = rooms;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public List<CmdsBean> getCmds() {
                return cmds;
            }

            public void setCmds(List<CmdsBean> cmds) {
                this.cmds = cmds;
            }

            /**
             * One command: value is the operation, e.g. "0-1".
             */
            public static class CmdsBean implements Serializable {
                /**
                 * value is stored and returned exactly as given; nothing here checks its format.
                 */
                private String deviceGuid;
                private String deviceName;
                private String value;
                private int categoryId;

                public String getDeviceGuid() {
                    return deviceGuid;
                }

                public void setDeviceGuid(String deviceGuid) {
                    this.deviceGuid = deviceGuid;
                }

                public String getDeviceName() {
                    return deviceName;
                }

                public void setDeviceName(String deviceName) {
                    this.deviceName = deviceName;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }
            }
        }
    }
}
