/*
 * Retrofit interface that requests one page of tourism info for an estate, passing page, EstateID
 * and pageSize as query parameters.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Tourism.TourismInfoList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TourismAPI {

    @GET("Tourism/GetTourismInfoList_Json/")
    Observable<BaseEntity<TourismInfoList>> httpsGetTourismInfoListRx(@Query("page") int page, @Query("EstateID") int estateID, @Query("pageSize") int pageSize);

}
