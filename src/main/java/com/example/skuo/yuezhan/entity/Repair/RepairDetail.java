/*
 * Holds the full detail of one repair order as a getter/setter bean, including three nested lists
 * of child records. The list fields have no initializer, so they stay null until something assigns
 * them, and callers must null-check before iterating. Times arrive here as plain strings
 * (OrderTime, DealTime) with no parsing, unlike Repair.Time, which is a Date. Getters and setters
 * pass references straight through, so a list read from or given to this object is shared, not
 * copied.
 */
package com.example.skuo.yuezhan.Entity.Repair;

import java.util.List;

public class RepairDetail {

    private int ID;
    private int OrderType;
    /**
     * Kept as raw text; nothing in this class parses or checks its format.
     */
    private String OrderTime;
    private String OrderCode;
    /**
     * Numeric code whose values are not defined in this class.
     */
    private int OrderStatus;
    private String Info;
    /**
     * A single string, separate from the RepairImageExs list; nothing here keeps the two
     * consistent.
     */
    private String Picture;
    private String Comment;

    /**
     * Null until set; the getter returns this same list, so changing the returned list changes
     * this object.
     */
    private List<RepairImageExsBean> RepairImageExs;

    /**
     * Same element shape as RepairImageExs but a distinct element type, so the two lists cannot
     * hold each other's entries.
     */
    private List<RepairHandleImageExsBean> RepairHandleImageExs;

    /**
     * Kept in the order assigned; this class neither sorts nor removes duplicates.
     */
    private List<NewRepairHandleHiExsBean> NewRepairHandleHiExs;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public List<RepairImageExsBean> getRepairImageExs() {
        return RepairImageExs;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through here.
     */
    public void setRepairImageExs(List<RepairImageExsBean> RepairImageExs) {
        this.RepairImageExs = RepairImageExs;
    }

    public List<RepairHandleImageExsBean> getRepairHandleImageExs() {
        return RepairHandleImageExs;
    }

    public void setRepairHandleImageExs(List<RepairHandleImageExsBean> RepairHandleImageExs) {
        this.RepairHandleImageExs = RepairHandleImageExs;
    }

    public List<NewRepairHandleHiExsBean> getNewRepairHandleHiExs() {
        return NewRepairHandleHiExs;
    }

    public void setNewRepairHandleHiExs(List<NewRepairHandleHiExsBean> NewRepairHandleHiExs) {
        this.NewRepairHandleHiExs = NewRepairHandleHiExs;
    }

    /**
     * Static nested, so it can be created without a RepairDetail instance; it holds one image URL
     * string.
     */
    public static class RepairImageExsBean {
        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

    /**
     * Structurally identical to RepairImageExsBean yet a separate type, so an instance of one
     * cannot be placed in the other's list.
     */
    public static class RepairHandleImageExsBean {
        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

    /**
     * One entry of NewRepairHandleHiExs: an ID, a DealTime string, an int Status, a person name, a
     * phone number and free-text Content.
     */
    public static class NewRepairHandleHiExsBean{
        private int ID;
        /**
         * Raw text like OrderTime; no conversion to a date happens here.
         */
        private String DealTime;
        private int Status;
        private String PersonName;
        private String PhoneNum;
        private String Content;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getDealTime() {
            return DealTime;
        }

        public void setDealTime(String DealTime) {
            this.DealTime = DealTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getPersonName() {
            return PersonName;
        }

        public void setPersonName(String PersonName) {
            this.PersonName = PersonName;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
