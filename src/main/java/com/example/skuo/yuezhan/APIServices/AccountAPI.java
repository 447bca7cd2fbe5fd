package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.TokenData;

import io.reactivex.rxjava3.core.h_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call takes a prebuilt RequestBody, so the caller sets the content type and field names.
 * Calls with a raw BasicResponse leave the data type unchecked.
 */
public interface AccountAPI {
    @POST("api/account/changephone")
    h_2<BasicResponse> changePhoneAPI(@Body RequestBody requestBody);

    @POST("api/account/changeprofile")
    h_2<BasicResponse> changeProfileAPI(@Body RequestBody requestBody);

    @POST("api/account/changepwd")
    h_2<BasicResponse> changePwdAPI(@Body RequestBody requestBody);

    /**
     * Login and registration both return TokenData.
     */
    @POST("api/account/login")
    h_2<BasicResponse<TokenData>> loginAPI(@Body RequestBody requestBody);

    @POST("api/account/register")
    h_2<BasicResponse<TokenData>> registerAPI(@Body RequestBody requestBody);

    @POST("api/account/resetpwd")
    h_2<BasicResponse> resetPwdAPI(@Body RequestBody requestBody);

    @POST("api/account/verifycode/send")
    h_2<BasicResponse> verifyCodeAPI(@Body RequestBody requestBody);
}
