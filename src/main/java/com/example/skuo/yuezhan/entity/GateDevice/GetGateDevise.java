/*
 * Holds a gate device listing: a total count plus a list of device entries whose fields follow the
 * sample in the class comment. Each entry stores a name, a network address string, two integer
 * type codes and a Bluetooth mark string that the sample does not show. The count and the list are
 * set separately and are never checked against each other.
 */
package com.example.skuo.yuezhan.Entity.GateDevice;

import java.io.Serializable;
import java.util.List;

public class GetGateDevise {

    /**
     * TotalCount : 1
     * DeviceInfo : [{"DeviceName":"测试大门口","IPAdress":"192.168.8.24","DoorType":1,"PosType":0}]
     */

    private int TotalCount;
    /**
     * Null until setDeviceInfo is called.
     */
    private List<DeviceInfoBean> DeviceInfo;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<DeviceInfoBean> getDeviceInfo() {
        return DeviceInfo;
    }

    public void setDeviceInfo(List<DeviceInfoBean> DeviceInfo) {
        this.DeviceInfo = DeviceInfo;
    }

    /**
     * Implements Serializable, so a single device entry can be serialized on its own; the wrapper
     * class does not implement it.
     */
    public static class DeviceInfoBean implements Serializable{
        /**
         * DeviceName : 测试大门口
         * IPAdress : 192.168.8.24
         * DoorType : 1
         * PosType : 0
         */

        private String DeviceName;
        private String IPAdress;
        /**
         * DoorType and PosType are plain int codes whose meanings are not defined here; both
         * default to 0.
         */
        private int DoorType;
        private int PosType;
        /**
         * Absent from the sample record, so it stays null when no value is supplied.
         */
        private String Bluetooth_Mark;
        public String getBluetooth_Mark(){

            return Bluetooth_Mark;
        }
        public void setBluetooth_Mark(String bluetooth_Mark){

            this.Bluetooth_Mark=bluetooth_Mark;
        }
        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public String getIPAdress() {
            return IPAdress;
        }

        public void setIPAdress(String IPAdress) {
            this.IPAdress = IPAdress;
        }

        public int getDoorType() {
            return DoorType;
        }

        public void setDoorType(int DoorType) {
            this.DoorType = DoorType;
        }

        public int getPosType() {
            return PosType;
        }

        public void setPosType(int PosType) {
            this.PosType = PosType;
        }
    }
}
