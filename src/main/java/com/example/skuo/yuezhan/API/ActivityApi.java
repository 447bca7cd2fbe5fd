/*
 * Declares Retrofit endpoints for community activities: paged lists for an estate, the newest few
 * for an estate, a user's own activities, one activity's details, and sign-up. Each call returns
 * an RxJava Observable wrapping BaseEntity, and the request runs when that Observable is
 * subscribed.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.Activity.ActivityEntity;
import com.example.skuo.yuezhan.Entity.Activity.ActivityInfoEntity;
import com.example.skuo.yuezhan.Entity.BaseEntity;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ActivityApi {
    @GET("Activity/GetActivities/{estateId}")
    Observable<BaseEntity<ArrayList<ActivityEntity>>> httpGetActivities(
            @Path("estateId") int estateId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);
    @GET("Activity/GetNewsetActivities/{estateId}")
    Observable<BaseEntity<ArrayList<ActivityEntity>>> httpGetNewsetActivities(
            @Path("estateId") int estateId,
            @Query("num") int num);
    @GET("Activity/GetMyActivities/{userId}")
    Observable<BaseEntity<ArrayList<ActivityEntity>>> httpGetMyActivities(
            @Path("userId") int userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);
    @GET("Activity/GetActivity/{id}")
    Observable<BaseEntity<ActivityInfoEntity>> httpGetActivity(@Path("id") int id);
    /**
     * Sign-up sends the caller-built RequestBody as the POST body unchanged, so the caller sets
     * its media type and content. The response payload is left untyped.
     */
    @POST("Activity/SignUp/{userId}")
    Observable<BaseEntity> httpPostSingUp(@Path("userId") int userId,@Body RequestBody postData);
}
