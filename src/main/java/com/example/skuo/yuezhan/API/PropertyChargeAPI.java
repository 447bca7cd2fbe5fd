/*
 * Declares the Retrofit calls for property fee payment. One reads the fees a user owes for a
 * house, identified by its property, estate, group, building and cell ids. Another submits a
 * payment as a form-encoded POST. The rest read one payment record by id and list a house's
 * payment records page by page by pay status. Each call returns an RxJava Observable of the
 * BaseEntity envelope with its own payload type.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.PropeytyCharge.PropertyCharge;
import com.example.skuo.yuezhan.Entity.PropeytyCharge.PropertyChargeResult;
import com.example.skuo.yuezhan.Entity.PropeytyCharge.PropertyFeeDetail;
import com.example.skuo.yuezhan.Entity.PropeytyCharge.PropertyFeeList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The two getPropertyChargeInfo overloads hit different endpoints and are told apart only by
 * argument count: one int sends id to GetPropertyChargeRecordV2, and seven ints go to
 * GetPropertyChargeInfo_Json. The seven are taken by position as PropertyID, EstateID, GroupID,
 * BuildingID, CellID, HouseID, UserID; since all are ints, another order still compiles but sends
 * the values under the wrong keys. submitPropertyCharge sends doubles as text, so a Fee of 100
 * goes out as 100.0, and IsInvoice as true or false.
 */
public interface PropertyChargeAPI {

    /**
     * 获取订单信息
     *
     * @param PropertyChargesRecordID 缴费记录主键
     * @return
     */
    @GET("PropertyChargesRecord/GetPropertyChargeRecordV2")
    Observable<BaseEntity<PropertyFeeDetail>> getPropertyChargeInfo(@Query("id") int PropertyChargesRecordID);


    /**
     * 获得APP用户待缴费物业费用
     *
     * @param EstateID
     * @param PropertyID
     * @param GroupID
     * @param BuildingID
     * @param CellID
     * @param HouseID
     * @param UserID     App用户的主键
     * @return
     */
    @GET("PropertyChargesRecord/GetPropertyChargeInfo_Json/")
    Observable<BaseEntity<PropertyCharge>> getPropertyChargeInfo(@Query("PropertyID") int PropertyID,
                                                                 @Query("EstateID") int EstateID,
                                                                 @Query("GroupID") int GroupID,
                                                                 @Query("BuildingID") int BuildingID,
                                                                 @Query("CellID") int CellID,
                                                                 @Query("HouseID") int HouseID,
                                                                 @Query("UserID") int UserID);

    /**
     * @param houseID             房屋编号
     * @param UserID              付款人
     * @param Fee                 缴费金额
     * @param ZhaoMingFeiMoney    照明费金额
     * @param IsInvoice           是否开发票
     * @param InvoiceTitle        发票抬头
     * @return
     */
    @FormUrlEncoded
    @POST("PropertyChargesRecord/SubmitPropertyChargeV2/")
    Observable<BaseEntity<PropertyChargeResult>> submitPropertyCharge(@Field("HouseID") int houseID,
                                                                    @Field("UserID") int UserID,
                                                                    @Field("Fee") double Fee,
                                                                    @Field("ZhaoMingFeiMoney") double ZhaoMingFeiMoney,
                                                                    @Field("IsInvoice") boolean IsInvoice,
                                                                    @Field("InvoiceTitle") String InvoiceTitle
    );

    /**
     * 我的账单-物业费缴费记录
     * @param page
     * @param pageSize
     * @param HouseID
     * @param payStatus
     * @return
     */
    @GET("PropertyChargesRecord/GetPropertyChargesRecords_Json/")
    Observable<BaseEntity<PropertyFeeList>> getPropertyChargesRecords(  @Query("page") int page,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("HouseID") int HouseID,
                                                                        @Query("payStatus") int payStatus

    );

}
