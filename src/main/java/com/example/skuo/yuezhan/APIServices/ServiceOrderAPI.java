/*
 * A single parameterless Retrofit GET that returns service orders as a list inside BasicResponse.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.serviceorder.ServiceOrder;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;

public interface ServiceOrderAPI {
    //服务工单列表接口定义
    @GET("api/users/serviceorders")
    Observable<BasicResponse<ArrayList<ServiceOrder>>> serviceOrderListAPI();

}
