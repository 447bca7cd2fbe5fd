/*
 * Describes one complaint order: identifying and status fields, free text, a picture string, two
 * lists of image-URL beans, and one list of history beans that carry time, status, person, phone
 * and content. Every field is reached through a plain getter and setter pair that stores or
 * returns the value as given, with no validation or copying. The three list fields start null and
 * stay null until their setters run, so their getters may return null.
 */
package com.example.skuo.yuezhan.Entity.Complaint;

import java.util.List;

public class Complaint {
    private int ID;
    /**
     * OrderType and OrderStatus are unconstrained ints; nothing here limits them to known values.
     */
    private int OrderType;
    /**
     * OrderTime is a plain string; no date parsing or format check happens here.
     */
    private String OrderTime;
    private String OrderCode;
    private int OrderStatus;
    private String Info;
    /**
     * Picture is a single string held alongside the image lists, and nothing here keeps it in step
     * with them.
     */
    private String Picture;
    private String Comment;
    /**
     * The setters for these lists store the caller's list itself, so later changes to that list
     * are visible through this object.
     */
    private List<ComplaintImageExsBean> ComplaintImageExs;
    private List<ComplaintHandleImageExsBean> ComplaintHandleImageExs;
    private List<ComplaintHandleHiExsBean> ComplaintHandleHiExs;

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

    public List<ComplaintImageExsBean> getComplaintImageExs() {
        return ComplaintImageExs;
    }

    public void setComplaintImageExs(List<ComplaintImageExsBean> ComplaintImageExs) {
        this.ComplaintImageExs = ComplaintImageExs;
    }

    public List<ComplaintHandleImageExsBean> getComplaintHandleImageExs() {
        return ComplaintHandleImageExs;
    }

    public void setComplaintHandleImageExs(List<ComplaintHandleImageExsBean> ComplaintHandleImageExs) {
        this.ComplaintHandleImageExs = ComplaintHandleImageExs;
    }

    public List<ComplaintHandleHiExsBean> getComplaintHandleHiExs() {
        return ComplaintHandleHiExs;
    }

    public void setComplaintHandleHiExs(List<ComplaintHandleHiExsBean> ComplaintHandleHiExs) {
        this.ComplaintHandleHiExs = ComplaintHandleHiExs;
    }

    /**
     * Holds one image URL. It has the same shape as ComplaintHandleImageExsBean, but the two are
     * separate types, so a list of one cannot be assigned to the other without conversion.
     */
    public static class ComplaintImageExsBean {
        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

    /**
     * Same single ImgUrl field as ComplaintImageExsBean, kept as its own type for the
     * ComplaintHandleImageExs list.
     */
    public static class ComplaintHandleImageExsBean {
        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

    /**
     * One history entry: its own ID, a deal time string, an int status, a person name, a phone
     * string and text content, all stored as given.
     */
    public static class ComplaintHandleHiExsBean {
        private int ID;
        /**
         * DealTime is a raw string, so sorting entries by time needs parsing first.
         */
        private String DealTime;
        private int Status;
        private String PersonName;
        /**
         * PhoneNum is a String, which keeps leading zeros and symbols that an int would lose.
         */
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
