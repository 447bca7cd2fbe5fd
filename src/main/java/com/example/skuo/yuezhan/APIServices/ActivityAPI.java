/*
 * Single Retrofit call that lists activities for an estate, whose id is sent in the estateid
 * header rather than in the query string.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.activity.ActivityEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ActivityAPI {
    @GET("api/activities")
    Observable<BasicResponse<ArrayList<ActivityEntity>>> activityListAPI(@Header("estateid") int estateId);
}
