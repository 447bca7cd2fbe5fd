/*
 * Two Retrofit calls for house exchange. A GET fetches the exchange details for a house id passed
 * as a query parameter, and a POST sends a HouseExchangeBody and gets a Boolean back in
 * BasicResponse.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.houseExchange.ExchangeHuseInfo;
import com.example.skuo.yuezhan.requestEntity.houseExchange.HouseExchangeBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HouseExchangeAPI {
    // 获取房屋互换的房屋信息
    @GET("api/estatedealing/houseexchage/house")
    Observable<BasicResponse<ExchangeHuseInfo>> exchangeHouseInfoAPI(@Query("houseId") int houseId);

    // 提交房屋互换信息
    @POST("api/estatedealing/houseexchage/add")
    Observable<BasicResponse<Boolean>> exchangeHouseSubmitAPI(@Body HouseExchangeBody exchangeBody);
}
