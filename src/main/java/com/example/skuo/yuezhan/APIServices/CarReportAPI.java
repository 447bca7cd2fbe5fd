/*
 * Retrofit calls that post a car report and fetch one for a given estate and house, both wrapped
 * in BasicResponse.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.carReport.CarReportCheck;
import com.example.skuo.yuezhan.entity.carReport.CarReportParam;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Query names are sent exactly as written, so EstateId and houseId keep their differing
 * capitalisation on the wire.
 */
public interface CarReportAPI {

    //添加车辆报备
    @POST("api/users/carreport")
    Observable<BasicResponse<Boolean>> postCarReportAPI(@Body CarReportParam paramsBody);

    //查询车辆报备
    @GET("api/users/carreport/look")
    Observable<BasicResponse<CarReportCheck>> getCarReportAPI(@Query("EstateId") int estateId, @Query("houseId") int houseId);
}
