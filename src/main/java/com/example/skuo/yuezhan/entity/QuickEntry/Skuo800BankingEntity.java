/*
 * Read-only holder for the partner's reply: nothing here assigns the fields, so each keeps its
 * Java default (false or null) until a deserializer fills it by reflection, and the getters just
 * return what was set.
 */
package com.example.skuo.yuezhan.Entity.QuickEntry;

/**
 * The bank partner's answer (no BaseEntity envelope): whether it succeeded, and the page URL with
 * the parameters to send, each under the key the answer names.
 */
public class Skuo800BankingEntity {

    private boolean success;
    /**
     * Null if the reply has no data object, so check it before calling its getters.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the page address and four value fields, each paired with a *Key field giving the
     * parameter name it is sent under.
     */
    public static class DataBean {
        private String url;
        private String channelKey;
        private String channel;
        private String mobileKey;
        private String mobile;
        private String timestampKey;
        private String timestamp;
        private String tokenKey;
        private String token;

        public String getUrl() {
            return url;
        }

        public String getChannelKey() {
            return channelKey;
        }

        public String getChannel() {
            return channel;
        }

        public String getMobileKey() {
            return mobileKey;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTimestampKey() {
            return timestampKey;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTokenKey() {
            return tokenKey;
        }

        public String getToken() {
            return token;
        }
    }
}
