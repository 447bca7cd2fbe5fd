/*
 * Models a batch of pushed messages: a total count next to a list of MsgsBean entries. Each entry
 * carries ids, a title, a brief, the publisher and publish time, two int type codes, a linked
 * order id and a read flag. Both classes only store and return values, with no parsing, range
 * checks or link between the count and the list.
 */
package com.example.skuo.yuezhan.Entity.MsgPush;

import java.util.List;

public class MsgPush {


    /**
     * Set independently of Msgs, so it can differ from the list's size, for example when only part
     * of a larger set is held.
     */
    private int TotalCount;
    /**
     * Null until setMsgs runs; the getter returns this same list rather than a copy.
     */
    private List<MsgsBean> Msgs;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<MsgsBean> getMsgs() {
        return Msgs;
    }

    public void setMsgs(List<MsgsBean> Msgs) {
        this.Msgs = Msgs;
    }

    public static class MsgsBean {

        private int ID;
        private String Title;
        /**
         * Plain int with no range check; any value, including the default 0, is accepted.
         */
        private int MsgType;
        private String NewsBrief;
        private String Publisher;
        /**
         * Kept as a String, so no date format is enforced or parsed here.
         */
        private String PublisherTime;
        /**
         * Another unchecked int code, independent of MsgType.
         */
        private int FormatType;
        /**
         * Defaults to 0 when never set, so 0 cannot be told apart from an unset value.
         */
        private int OrderID;
        private int MsgPushUserID;
        /**
         * A primitive boolean, so it reads false until setIsRead(true) is called.
         */
        private boolean IsRead;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public String getNewsBrief() {
            return NewsBrief;
        }

        public void setNewsBrief(String NewsBrief) {
            this.NewsBrief = NewsBrief;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String Publisher) {
            this.Publisher = Publisher;
        }

        public String getPublisherTime() {
            return PublisherTime;
        }

        public void setPublisherTime(String PublisherTime) {
            this.PublisherTime = PublisherTime;
        }

        public int getFormatType() {
            return FormatType;
        }

        public void setFormatType(int FormatType) {
            this.FormatType = FormatType;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getMsgPushUserID() {
            return MsgPushUserID;
        }

        public void setMsgPushUserID(int MsgPushUserID) {
            this.MsgPushUserID = MsgPushUserID;
        }

        /**
         * The usual is- prefix for boolean getters sits in front of the field name IsRead, which
         * gives isIsRead.
         */
        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }
    }
}
