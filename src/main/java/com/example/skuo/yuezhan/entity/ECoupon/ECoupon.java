/*
 * Models a user's electronic coupon list as a wrapper holding a count and a list of item beans.
 * Each item carries a coupon's name, value, store, validity window, minimum charge and status. The
 * field names match the keys of the sample record in the class comment. The count and the list are
 * set independently, so nothing keeps TotalCount equal to the list size. The list stays null until
 * it is set.
 */
package com.example.skuo.yuezhan.Entity.ECoupon;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper does not implement Serializable, unlike its item bean, so only single items can be
 * passed where a Serializable is required.
 */
public class ECoupon  {

    /**
     * TotalCount : 0
     * UserECouponItems : [{"Name":"","FaceValue":"","StoreName":"","StoreId":"","Intro":"","Count":"","Type":"","TypeValue":"","ValidStartDate":"","ValidEndDate":"","GetTime":"","MinCharge":"","Status":""}]
     */

    private int TotalCount;
    /**
     * Null until setUserECouponItems is called; callers should check before iterating.
     */
    private List<UserECouponItemsBean> UserECouponItems;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<UserECouponItemsBean> getUserECouponItems() {
        return UserECouponItems;
    }

    public void setUserECouponItems(List<UserECouponItemsBean> UserECouponItems) {
        this.UserECouponItems = UserECouponItems;
    }

    /**
     * A static nested bean with no link to an enclosing ECoupon instance. ValidStartDate,
     * ValidEndDate and GetTime are raw strings, so any parsing or comparison of the validity
     * window happens in calling code.
     */
    public static class UserECouponItemsBean  implements Serializable {
        /**
         * Name :
         * FaceValue :
         * StoreName :
         * StoreId :
         * Intro :
         * Count :
         * Type :
         * TypeValue :
         * ValidStartDate :
         * ValidEndDate :
         * GetTime :
         * MinCharge :
         * Status :
         */

        private String Name;
        private int FaceValue;
        private String StoreName;
        private int StoreId;
        private String Intro;
        private int Count;

        //类型
        private String Type;
        /**
         * TypeValue is a numeric value kept beside the string Type. Its setter sits at the top of
         * the accessors and its getter sits next to getType, apart from the other pairs.
         */
        private int TypeValue;
        private String ValidStartDate;
        private String ValidEndDate;
        private String GetTime;
        /**
         * MinCharge is a double while FaceValue is an int, so code comparing an amount against
         * both must handle the mixed types. For example, a FaceValue of 5 against a MinCharge of
         * 20.0 mixes int and double arithmetic.
         */
        private double MinCharge;
        //状态
        private int Status;

        public void setTypeValue(int typeValue){

            this.TypeValue = typeValue;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public int getStoreId() {
            return StoreId;
        }

        public void setStoreId(int StoreId) {
            this.StoreId = StoreId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getFaceValue() {
            return FaceValue;
        }

        public void setFaceValue(int FaceValue) {
            this.FaceValue = FaceValue;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getType() {
            return Type;
        }
        public int getTypeValue(){return TypeValue;};
        public void setType(String Type) {
            this.Type = Type;
        }

        public String getValidStartDate() {
            return ValidStartDate;
        }

        public void setValidStartDate(String ValidStartDate) {
            this.ValidStartDate = ValidStartDate;
        }

        public String getValidEndDate() {
            return ValidEndDate;
        }

        public void setValidEndDate(String ValidEndDate) {
            this.ValidEndDate = ValidEndDate;
        }

        public String getGetTime() {
            return GetTime;
        }

        public void setGetTime(String GetTime) {
            this.GetTime = GetTime;
        }

        public double getMinCharge() {
            return MinCharge;
        }

        public void setMinCharge(double MinCharge) {
            this.MinCharge = MinCharge;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
