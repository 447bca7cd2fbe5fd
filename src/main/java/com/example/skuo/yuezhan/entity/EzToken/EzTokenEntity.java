package com.example.skuo.yuezhan.Entity.EzToken;

/**
 * The camera cloud's access token for the user's phone, relayed by the backend: its own code
 * ("200" = success), the token and the cloud's user id.
 */
public class EzTokenEntity {

    private String code;
    private String accessToken;
    private String userId;

    public String getCode() {
        return code;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
