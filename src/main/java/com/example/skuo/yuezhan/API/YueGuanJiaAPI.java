/*
 * Retrofit interface that fetches the YueGuanJia function data for one estate by placing the
 * estate id into the URL path.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.YueGuanJia.YueGuanJiaEntity;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface YueGuanJiaAPI {

    @GET("YueGuanJia/GetFunction/{estateId}/")
    Observable<BaseEntity<YueGuanJiaEntity>> httpGetYueGuanJiaModuleRx(@Path("estateId") int estateId);
}
