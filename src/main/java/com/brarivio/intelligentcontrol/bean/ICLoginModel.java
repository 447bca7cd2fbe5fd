/*
 * Holds a login reply: a status code, a message and details as strings, plus a nested DataBean.
 * Both classes are plain holders with getters and setters and no checks, so a missing data part
 * leaves getData returning null. Callers read tokens through getData().
 */
package com.brarivio.intelligentcontrol.bean;

public class ICLoginModel {

    private String code;
    private String message;
    private DataBean data;
    private String details;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Token part of the reply: access token, refresh token, their two expiry values and the
     * account id. The expiry values and the account id are int, so a source value above 2147483647
     * cannot be held.
     */
    public static class DataBean {

        private String refreshToken;
        private int expireAt;
        private int refreshTokenExpireAt;
        private int accountId;
        private String accessToken;

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public int getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(int expireAt) {
            this.expireAt = expireAt;
        }

        public int getRefreshTokenExpireAt() {
            return refreshTokenExpireAt;
        }

        public void setRefreshTokenExpireAt(int refreshTokenExpireAt) {
            this.refreshTokenExpireAt = refreshTokenExpireAt;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
