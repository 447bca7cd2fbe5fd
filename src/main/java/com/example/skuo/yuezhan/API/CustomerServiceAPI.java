/*
 * Fetches the customer-service contact list for an estate and a user. Unlike the APIs around it,
 * the response is parsed straight into YellowPageList with no BaseEntity wrapper.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.YellowPage.YellowPageList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CustomerServiceAPI {
    @GET("CustomerService/GetCustomerServiceList_V2_Json/")
    Observable<YellowPageList> httpsGetYellowPageRx(@Query("EstateID") int estateId,
                                                                      @Query("UserID") int UserID);
}
