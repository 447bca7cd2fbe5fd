// Stand-in for the EZVIZ Open SDK (com.videogo, not served by any registry): only the members this app calls.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

/**
 * SDK entry point. It keeps the access token the app sets; the EZVIZ camera cloud cannot be
 * reached from this build, so cloud calls fail with a BaseException saying so.
 */
public class EZOpenSDK {

    /** Error code of a cloud call made while the camera cloud is unavailable. */
    public static final int ERROR_CLOUD_UNAVAILABLE = 400031;

    private static EZOpenSDK instance;

    private volatile String accessToken;

    private EZOpenSDK() {
    }

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZAccessToken getEZAccessToken() {
        return new EZAccessToken(accessToken);
    }

    /** Blocking call for one page of the account's devices. */
    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        throw new BaseException("EZVIZ camera cloud unavailable in this build", ERROR_CLOUD_UNAVAILABLE);
    }
}
