package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Keeping.KeepInfo;
import com.example.skuo.yuezhan.Entity.Keeping.KeepInfoList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 家政服务: the services a property offers in an estate, and booking one of them.
 */
public interface HouseKeepingAPI {

    /**
     * 获取家政服务列表
     */
    @GET("Housekeeping/GetHousekeepingInfo_Json/")
    Observable<BaseEntity<KeepInfoList>> httpsGetHousekeepingInfoRx(@Query("PropertyID") int PropertyID,
                                                                    @Query("EstateID") int EstateID,
                                                                    @Query("UserID") int UserID);

    /**
     * 预约家政服务; the answer's Data carries the new order's ID.
     */
    @FormUrlEncoded
    @POST("Housekeeping/SubmitAppointment/")
    Observable<BaseEntity<KeepInfo>> httpsSubmitAppointmnetRx(@Field("AppointmentTime") String AppointmentTime,
                                                              @Field("UserID") int UserID,
                                                              @Field("ServiceID") int ServiceID,
                                                              @Field("PropertyID") int PropertyID,
                                                              @Field("EstateID") int EstateID,
                                                              @Field("Contractor") String Contractor,
                                                              @Field("Phone") String Phone,
                                                              @Field("Address") String Address,
                                                              @Field("Price") float Price,
                                                              @Field("Duration") int Duration,
                                                              @Field("Remark") String Remark);
}
