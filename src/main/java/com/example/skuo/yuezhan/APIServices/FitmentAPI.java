/*
 * Retrofit calls for fitment filing: one GET reads the resident details for a house id sent as a
 * query parameter, and one POST submits a FitmentBody and gets a Boolean back inside
 * BasicResponse.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.fitment.FitPersionInfo;
import com.example.skuo.yuezhan.entity.fitment.FitmentBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FitmentAPI {
    // 获取装修人信息
    @GET("api/estatedealing/fitment/resident")
    Observable<BasicResponse<FitPersionInfo>> getFitPersion(@Query("houseId") int houseId);

    // 提交装修备案
    @POST("api/estatedealing/fitment/add")
    Observable<BasicResponse<Boolean>> submitFitment(@Body FitmentBody body);
}
