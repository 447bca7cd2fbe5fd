/*
 * Holds a household member listing: a total count and a list of member entries, each with an id, a
 * relation code, a name and a mobile number. The list is null until set. The count is stored apart
 * from the list and is not checked against its size.
 */
package com.example.skuo.yuezhan.Entity.GetHouseholdList;

import java.util.List;

public class GetHouseholdlist {

    /**
     * TotalCount : 2
     * HouseholdInfos : [{"ID":1,"Relations":"户主","UserName":"","MobileNo":""}]
     */

    private int TotalCount;
    private List<HouseholdInfosBean> HouseholdInfos;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<HouseholdInfosBean> getHouseholdInfos() {
        return HouseholdInfos;
    }

    public void setHouseholdInfos(List<HouseholdInfosBean> HouseholdInfos) {
        this.HouseholdInfos = HouseholdInfos;
    }

    /**
     * A static nested entry that needs no enclosing GetHouseholdlist instance and, unlike some
     * other item beans, does not implement Serializable.
     */
    public static class HouseholdInfosBean {
        /**
         * ID : 1
         * Relations : 户主
         * UserName :
         * MobileNo :
         */

        private int ID;
        /**
         * Relations is held as an int code and defaults to 0 when unset.
         */
        private int Relations;
        private String UserName;
        /**
         * The mobile number is kept as a String, so leading zeros and any formatting characters
         * are preserved as given.
         */
        private String MobileNo;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public int getRelations() {
            return Relations;
        }

        public void setRelations(int Relations) {
            this.Relations = Relations;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
