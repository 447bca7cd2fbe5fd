/*
 * Adds the session's bearer token and, when known, estate and house ids as request headers. Both
 * ids start at -1, which means the header is left off. Any exception while reading the session
 * leaves whichever id was not yet set at -1.
 */
package net.landevex;

import android.util.Log;

import com.example.skuo.yuezhan.Base.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class EstateHeaderInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        int userEstateId = -1;
        int userDataEstateId = -1;
        UserSession userSession = UserSession.getInstance();

        try {
            userEstateId = userSession.getUserData().getLastHouseStatus() != null ? userSession.getUserData().getLastHouseStatus().getHouseId() : -1;

            // The estate id comes from the last house status when present, otherwise from the
            // session's current estate.
            if (userSession.getUserData().getLastHouseStatus()!= null) {
                userDataEstateId = userSession.getUserData().getLastHouseStatus().getEstateId() ;
                Log.e("getUserDataEstate",userDataEstateId+"");
            } else {
                userDataEstateId = userSession.getEstate().getId();
                Log.e("getUserEstate",userDataEstateId+"");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        final String accessToken = userSession.getAccessToken();
        // Without a token the request passes through untouched, so no estate or house headers are
        // sent either.
        if (accessToken == null || accessToken.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder newRequestBuilder = request.newBuilder();
        newRequestBuilder.header("Authorization", "Bearer " + accessToken);

        if(userDataEstateId!=-1) newRequestBuilder.header("estateid", String.valueOf(userDataEstateId));

        if(userEstateId!=-1) newRequestBuilder.header("houseId", String.valueOf(userEstateId));

        return chain.proceed(newRequestBuilder.build());
    }
}
