/*
 * Fetches an estate's yellow-page list, passing the estate id in an "estateid" HTTP header rather
 * than in the path or query; Retrofit writes the int as its decimal string.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.yellowpage.YellowItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface YellowPageAPI {

    @GET("api/notifyinfo/yellowpages")
    Observable<BasicResponse<ArrayList<YellowItem>>> yellowPageListAPI(@Header("estateid") int estateId);

}
