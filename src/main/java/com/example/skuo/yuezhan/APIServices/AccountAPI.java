/*
 * Retrofit endpoints for account actions, each posting a raw OkHttp RequestBody, so callers build
 * the payload and choose its media type. Only login and register declare a typed payload,
 * TokenData; the rest use the raw BasicResponse type and leave the payload untyped.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.TokenData;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountAPI {
    @POST("api/account/changephone")
    Observable<BasicResponse> changePhoneAPI(@Body RequestBody requestBody);

    @POST("api/account/changeprofile")
    Observable<BasicResponse> changeProfileAPI(@Body RequestBody requestBody);

    @POST("api/account/changepwd")
    Observable<BasicResponse> changePwdAPI(@Body RequestBody requestBody);

    @POST("api/account/login")
    Observable<BasicResponse<TokenData>> loginAPI(@Body RequestBody requestBody);

    @POST("api/account/register")
    Observable<BasicResponse<TokenData>> registerAPI(@Body RequestBody requestBody);

    @POST("api/account/resetpwd")
    Observable<BasicResponse> resetPwdAPI(@Body RequestBody requestBody);

    @POST("api/account/verifycode/send")
    Observable<BasicResponse> verifyCodeAPI(@Body RequestBody requestBody);
}
