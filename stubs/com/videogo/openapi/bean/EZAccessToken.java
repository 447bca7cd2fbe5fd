// Stand-in for the EZVIZ Open SDK (com.videogo, not served by any registry): only the members this app calls.
package com.videogo.openapi.bean;

/** The access token the SDK holds for cloud calls. */
public class EZAccessToken {

    private final String accessToken;

    public EZAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
