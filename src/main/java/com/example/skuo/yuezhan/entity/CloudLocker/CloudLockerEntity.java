/*
 * Carries smart-locker open records together with a total count, with each record held in the
 * nested SmartLockerOpenRecordsBean. The outer getters and setters only read or replace the two
 * fields. The list is stored by reference, so changes made through the returned list show up in
 * the entity.
 */
package com.example.skuo.yuezhan.Entity.CloudLocker;

import java.util.List;

public class CloudLockerEntity {


    /**
     * TotalCount is kept apart from the list, so nothing here makes it equal the number of records
     * held.
     */
    private int TotalCount;

    /**
     * Null until setSmartLockerOpenRecords runs, so check it before iterating.
     */
    private List<SmartLockerOpenRecordsBean> SmartLockerOpenRecords;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<SmartLockerOpenRecordsBean> getSmartLockerOpenRecords() {
        return SmartLockerOpenRecords;
    }

    public void setSmartLockerOpenRecords(List<SmartLockerOpenRecordsBean> SmartLockerOpenRecords) {
        this.SmartLockerOpenRecords = SmartLockerOpenRecords;
    }

    public static class SmartLockerOpenRecordsBean {
        private int ID;
        private int Index;
        /**
         * Creation time stays a raw string, with no parsing or format check.
         */
        private String CreateTime;
        private String SerialNumber;
        private String UserName;
        /**
         * ObjectState and OpenType are bare ints; this class defines no allowed values and
         * validates neither.
         */
        private int ObjectState;
        private int OpenType;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getOpenType() {
            return OpenType;
        }

        public void setOpenType(int OpenType) {
            this.OpenType = OpenType;
        }


        public int getIndex() {
            return Index;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public void setSerialNumber(String SerialNumber) {
            this.SerialNumber = SerialNumber;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getObjectState() {
            return ObjectState;
        }

        public void setObjectState(int ObjectState) {
            this.ObjectState = ObjectState;
        }
    }
}
