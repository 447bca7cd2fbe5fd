/*
 * Holds detail content as a total count and a list of MsgPushSlaversBean rows. Each row carries
 * its own id, a MasterID, content text with an int content type, an int Order and a state code,
 * plus two loosely typed Object fields. Nothing here validates values, sorts rows by Order or ties
 * TotalCount to the list size.
 */
package com.example.skuo.yuezhan.Entity.MsgPush;

import java.util.List;

public class MsgPushDetail {


    private int TotalCount;
    /**
     * Null until set; the getter returns the stored list itself, so callers share it.
     */
    private List<MsgPushSlaversBean> MsgPushSlavers;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<MsgPushSlaversBean> getMsgPushSlavers() {
        return MsgPushSlavers;
    }

    public void setMsgPushSlavers(List<MsgPushSlaversBean> MsgPushSlavers) {
        this.MsgPushSlavers = MsgPushSlavers;
    }

    public static class MsgPushSlaversBean {

        private int ID;
        /**
         * Plain int that defaults to 0; nothing here checks it against any other object.
         */
        private int MasterID;
        private String Content;
        private int ContentType;
        /**
         * Typed Object, so any value, including null, can be stored, and readers must check its
         * runtime type before casting.
         */
        private Object SourcesID;
        /**
         * An int field only; this class never orders the list by it.
         */
        private int Order;
        /**
         * Also typed Object rather than a concrete class, so callers get no typed access to its
         * contents.
         */
        private Object MsgPushMaster;
        /**
         * Unchecked int, 0 by default.
         */
        private int ObjectState;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getMasterID() {
            return MasterID;
        }

        public void setMasterID(int MasterID) {
            this.MasterID = MasterID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getContentType() {
            return ContentType;
        }

        public void setContentType(int ContentType) {
            this.ContentType = ContentType;
        }

        public Object getSourcesID() {
            return SourcesID;
        }

        public void setSourcesID(Object SourcesID) {
            this.SourcesID = SourcesID;
        }

        public int getOrder() {
            return Order;
        }

        public void setOrder(int Order) {
            this.Order = Order;
        }

        public Object getMsgPushMaster() {
            return MsgPushMaster;
        }

        public void setMsgPushMaster(Object MsgPushMaster) {
            this.MsgPushMaster = MsgPushMaster;
        }

        public int getObjectState() {
            return ObjectState;
        }

        public void setObjectState(int ObjectState) {
            this.ObjectState = ObjectState;
        }
    }
}
