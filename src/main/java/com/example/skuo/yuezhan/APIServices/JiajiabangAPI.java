/*
 * Retrofit interface for the Jiajiabang service. Service classes and their details are read per
 * estate through an estateid header, and orders are submitted, listed, read by a path id and
 * cancelled.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.jiajiabang.JiajiabangOrder;
import com.example.skuo.yuezhan.entity.jiajiabang.ServiceDetail;
import com.example.skuo.yuezhan.entity.jiajiabang.ServiceType;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Submit and cancel take a raw okhttp RequestBody, so the caller builds the exact bytes and
 * content type and no converter touches them. orderCancelAPI returns BasicResponse with no type
 * argument, which leaves its data untyped.
 */
public interface JiajiabangAPI {
    //家家帮项目类别接口定义
    @GET("api/jiajiabang/serviceclasses")
    Observable<BasicResponse<ArrayList<ServiceType>>> serviceClassListAPI(@Header("estateid") int estateId);

    //家家帮项目明细接口定义
    @GET("api/jiajiabang/serviceclasses/{id}")
    Observable<BasicResponse<ServiceDetail>> serviceDetailAPI(@Path("id") int id, @Header("estateid") int estateId);

    //家家帮工单提交接口定义
    @POST("api/jiajiabang/orders/submit")
    Observable<BasicResponse<JiajiabangOrder>> orderSubmitAPI(@Body RequestBody bodyObject);

    //家家帮工单明细接口定义
    @GET("api/jiajiabang/orders/{id}")
    Observable<BasicResponse<JiajiabangOrder>> orderDetail(@Path("id") int id);

    //家家帮工单列表接口定义
    @GET("api/jiajiabang/orders")
    Observable<BasicResponse<ArrayList<JiajiabangOrder>>> orderListAPI();

    //家家帮工单取消接口定义
    @POST("api/jiajiabang/orders/cancel")
    Observable<BasicResponse> orderCancelAPI(@Body RequestBody bodyObject);
}
