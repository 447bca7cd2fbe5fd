/*
 * Declares the Retrofit calls for paying parking fees. They read the parking types for an estate
 * and submit a payment as a form-encoded POST. They also read one payment record and list a
 * house's payment records page by page, filtered by pay status and car number. Each call returns
 * an RxJava Observable.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.ParkingFee.ParkingFee;
import com.example.skuo.yuezhan.Entity.ParkingFee.ParkingFeeDetail;
import com.example.skuo.yuezhan.Entity.ParkingFee.ParkingFeeList;
import com.example.skuo.yuezhan.Entity.ParkingFee.ParkingFeeSubmit;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getParkingTypes is the one call here whose body is read straight into ParkingFee rather than
 * into a BaseEntity wrapper. getParkingFeeInfo sends the record key under the query name id. In
 * submitParkingFee the form values go out as text, so a Fee of 15.0 is sent as 15.0 and IsInvoice
 * as true or false. Retrofit leaves out a field or query whose String value is null, such as a
 * null InvoiceTitle or carNumber.
 */
public interface ParkingChargeAPI {

    /**
     * 获取订单信息
     *
     * @param ParkingFeeRecordID 缴费记录主键
     * @return
     */
    @GET("ParkingFeeRecord/GetParkingFeeInfoV2")
    Observable<BaseEntity<ParkingFeeDetail>> getParkingFeeInfo(@Query("id") int ParkingFeeRecordID);


    /**
     * 获得车位类型
     *
     * @param EstateID
     * @return
     */
    @GET("ParkingFeeRecord/GetParkingTypes_Json")
    Observable<ParkingFee> getParkingTypes(@Query("EstateID") int EstateID);


    /**
     * @param CarNumber     车牌号
     * @param IsInvoice     是否开发票
     * @param InvoiceTitle  发票抬头
     * @param Duration      缴费时长
     * @param paymentUserID 支付用户
     * @return
     */
    @FormUrlEncoded
    @POST("ParkingFeeRecord/SubmitParkingFeeV2/")
    Observable<BaseEntity<ParkingFeeSubmit>> submitParkingFee(@Field("EstateID") int EstateID,
                                                              @Field("CarNumber") String CarNumber,
                                                              @Field("ParkingType") int ParkingType,
                                                              @Field("Fee") double Fee,
                                                              @Field("IsInvoice") boolean IsInvoice,
                                                              @Field("InvoiceTitle") String InvoiceTitle,
                                                              @Field("Duration") int Duration,
                                                              @Field("paymentUserID") int paymentUserID

    );


    /**
     * 获得停车缴费记录
     *
     * @param page
     * @param pageSize
     * @param HouseID
     * @param payStatus
     * @param carNumber
     * @return
     */
    @GET("ParkingFeeRecord/GetParkingFeeRecords_Json/")
    Observable<BaseEntity<ParkingFeeList>> getParkingFeeRecords(@Query("page") int page,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("HouseID") int HouseID,
                                                                @Query("payStatus") int payStatus,
                                                                @Query("carNumber") String carNumber

    );


}
