/*
 * Retrofit interface for the property-fee endpoints: two GET calls that take a house id as a query
 * parameter, and three POST methods that all target the same pay URL. Each method returns an
 * RxJava Observable of BasicResponse, so the Retrofit instance that builds it needs an RxJava 3
 * call adapter and a body converter.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.WechatPayParam;
import com.example.skuo.yuezhan.entity.payment.FeeList;
import com.example.skuo.yuezhan.entity.payment.PaymentRecord;
import com.example.skuo.yuezhan.requestEntity.payment.FeePayment;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The three pay methods differ only in body type and result type, so the caller picks the one
 * whose typed data field it needs to read.
 */
public interface FeeAPI {
    // 获取缴费详情
    @GET("api/propertyfee/fee/list")
    Observable<BasicResponse<ArrayList<FeeList>>> getFeeList(@Query("houseId") int houseId);

    // 获取缴费记录
    @GET("api/propertyfee/fee/details")
    Observable<BasicResponse<ArrayList<PaymentRecord>>> getPaymentRecord(@Query("houseId") int houseId);

    //物业费缴费接口
    @POST("api/propertyfee/fee/pay")
    Observable<BasicResponse<Object>> FeePayAPI(@Body Object bodyObject);

    //微信支付接口定义
    @POST("api/propertyfee/fee/pay")
    Observable<BasicResponse<WechatPayParam>> FeeWechatpayAPI(@Body FeePayment body);

    //支付宝支付接口定义
    @POST("api/propertyfee/fee/pay")
    Observable<BasicResponse<String>> FeeAlipayAPI(@Body FeePayment body);
}
