/*
 * Declares two smart-locker calls: a paged read of open records for one locker chosen by serial
 * number, and a form POST that sets a user name on it.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.CloudLocker.CloudLockerEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CloudLockerAPI {
    @GET("SmartLocker/GetSmartLockerOpenRecordList/")
    Observable<BaseEntity<CloudLockerEntity>> hhtpGetLockerHistory(
            @Query("page") int page, @Query("pageSize") int pageSize
            , @Query("SerialNumber") String SerialNumber);

    /**
     * All five values go out as form-encoded body fields, not query parameters. Retrofit leaves
     * out a null String field, so a null SerialNumber or UserName is not sent at all.
     */
    @FormUrlEncoded
    @POST("SmartLocker/AddUserName/")
    Observable<BaseEntity> hhtpChangeUserName(@Field("UserID") int UserID, @Field("Type") int Type, @Field("Index") int Index
            , @Field("SerialNumber") String SerialNumber, @Field("UserName") String UserName);
}
