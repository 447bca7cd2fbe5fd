/*
 * Groups smart devices into ten SmartDev lists, one per category, plus an alarm status and a
 * serial number, and implements Serializable. Fields are public and also exposed by getters, but
 * at the outer level only SmokeList has a setter. Every device in every list shares the SmartDev
 * type, which is an inner class tied to an enclosing DeviceList.
 */
package com.example.skuo.yuezhan.Entity.Device;

import java.io.Serializable;
import java.util.List;

public class DeviceList implements Serializable {
    /**
     * All ten lists start null, so each needs a null check before iterating.
     */
    public List<SmartDev> CurtainList;
    public List<SmartDev> AlarmList;
    public List<SmartDev> LockerList;
    public List<SmartDev> LightList;
    public List<SmartDev> SmokeList;
    public List<SmartDev> ChannelList;
    public List<SmartDev> ValveList;
    public List<SmartDev> GasList;
    public List<SmartDev> SceneList;
    public List<SmartDev> RelayList;
    /**
     * AlarmStatus is an unconstrained int; this class gives it no defined values.
     */
    public int AlarmStatus;
    /**
     * This serial number is separate from each SmartDev's SerialNumber, and nothing here checks
     * that they match.
     */
    public String SerialNumber;

    /**
     * Getters return the stored list itself, so edits to a returned list change this object.
     */
    public List<SmartDev> getSmokeList() {
        return SmokeList;
    }

    /**
     * The other lists have no setter and are assigned through their public fields.
     */
    public void setSmokeList(List<SmartDev> smokeList) {
        SmokeList = smokeList;
    }

    public List<SmartDev> getChannelList() {
        return ChannelList;
    }

    public List<SmartDev> getValveList() {
        return ValveList;
    }

    public List<SmartDev> getAlarmList() {
        return AlarmList;
    }

    public List<SmartDev> getGasList() {
        return GasList;
    }

    public List<SmartDev> getCurtainList() {
        return CurtainList;
    }

    public List<SmartDev> getSceneList() {
        return SceneList;
    }

    public List<SmartDev> getLockerList() {
        return LockerList;
    }

    public List<SmartDev> getLightList() {
        return LightList;
    }

    public List<SmartDev> getRelayList() {
        return RelayList;
    }

    public int getAlarmStatus() {
        return AlarmStatus;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    /**
     * Non-static inner class, so construction needs an enclosing DeviceList, as in outer.new
     * SmartDev(), and Java serialization of a SmartDev also writes that outer object.
     */
    public class SmartDev implements Serializable {
        public int ID;
        public String SerialNumber;
        public int DevType;
        public int SubType;
        public String DevName;
        /**
         * Isvalid and Status are public fields as well as having accessors, so writes can bypass
         * the setters.
         */
        public int Isvalid;
        public int Status;
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            SerialNumber = serialNumber;
        }

        public int getDevType() {
            return DevType;
        }

        public void setDevType(int devType) {
            DevType = devType;
        }

        public int getSubType() {
            return SubType;
        }

        public void setSubType(int subType) {
            SubType = subType;
        }

        public String getDevName() {
            return DevName;
        }

        public void setDevName(String devName) {
            DevName = devName;
        }

        public int getIsvalid() {
            return Isvalid;
        }

        public void setIsvalid(int isvalid) {
            Isvalid = isvalid;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }
}
