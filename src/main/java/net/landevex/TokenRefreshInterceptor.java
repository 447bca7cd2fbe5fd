/*
 * Retries a request once with a new access token when the server answers 401. The refresh goes
 * through RetrofitFactory.createUserApi, whose client itself contains a TokenRefreshInterceptor
 * and runs on this same thread. Because of that, a thread-local flag stops a 401 from the refresh
 * from starting another refresh. A rejected refresh or a missing refresh token logs the user out.
 */
package net.landevex;

import android.util.Log;

import com.example.skuo.yuezhan.APIServices.TokenAPI;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.Base.YueZhanApplication;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.RefreshToken;
import com.example.skuo.yuezhan.entity.account.RefreshTokenParam;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.SharedPrefsUtils;

import java.io.IOException;

import net.garrobex.RetrofitFactory;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class TokenRefreshInterceptor implements Interceptor {
    /** Set while this thread runs a token refresh, so a 401 from the refresh is not refreshed again. */
    private static final ThreadLocal<Boolean> REFRESHING = new ThreadLocal<>();
    UserSession userData = UserSession.getInstance();

    /**
     * Returns the new access token, or null when there is no refresh token, the refresh is
     * rejected or the call throws; only the first two cases log out.
     */
    private String refreshAccessToken() {
        String token = null;
        try {
            String refreshToken = userData.getRefreshToken();
            if (refreshToken != null && !refreshToken.equals("")) {
                REFRESHING.set(Boolean.TRUE);
                // execute blocks this thread until the refresh response arrives, which is why the
                // flag must be set first.
                retrofit2.Response<BasicResponse<RefreshToken>> response = RetrofitFactory.createUserApi(TokenAPI.class)
                        .refreshTokenAPI(HttpHandleUtils.toJsonRequestBody(new RefreshTokenParam(refreshToken))).clone().execute();
                int responseCode = response.code();
                if (responseCode == 200 && response.body().getCode().equals(HttpHandleUtils.SUCCESS_CODE)) {
                    token = response.body().getData().getAccessToken();
                    SharedPrefsUtils.putValueAndApply(YueZhanApplication.getAppContext(),"TokenAccess",token);
                    userData.setAccessToken(token);
                } else if (responseCode == 401) {
                    userData.logoutWithMessage();
                } else {
                    userData.logoutWithMessage();
                }
            } else {
                userData.logoutWithMessage();
            }
        } catch (Exception e) {
            Log.e("refreshtoken",e.toString());
            return null;
        } finally {
            // Cleared even on failure, otherwise every later 401 on this thread would skip
            // refreshing.
            REFRESHING.remove();
        }
        return token;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // 401 时刷新 access token 并重试一次请求
        if (response.code() == 401 && !Boolean.TRUE.equals(REFRESHING.get())) {
            // The lock is per interceptor instance, and newClientBuilder adds a new instance to
            // every client.
            synchronized (this) {
                String access_token = refreshAccessToken();
                try {
                    if (access_token != null) {
                        // Closed before retrying to release it; if the refresh fails, the 401 is
                        // returned open to the caller.
                        response.close();
                        SharedPrefsUtils.putValueAndApply(YueZhanApplication.getAppContext(),"TokenAccess",access_token);
                        Request.Builder newRequestBuilder = request.newBuilder();
                        newRequestBuilder.header("Authorization", "Bearer "+access_token);
                        // header replaces the old Authorization value; the retried response is
                        // returned even if it is another 401.
                        Response newResponse = chain.proceed(newRequestBuilder.build());
                        return newResponse;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions other than IOException are wrapped before leaving intercept.
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
                return response;
            }
        } else {
            return response;
        }
    }
}
