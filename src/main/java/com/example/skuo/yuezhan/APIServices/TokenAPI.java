/*
 * Declares the token refresh call. It returns a plain Retrofit Call instead of an Observable, so a
 * caller can run it with execute() or enqueue() without RxJava.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.RefreshToken;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenAPI {
    //刷新token接口定义
    @POST("token/refresh")
    Call<BasicResponse<RefreshToken>> refreshTokenAPI(@Body RequestBody requestBody);
}
