/*
 * Fetches a picture and a household count for one user account in a single BaseEntity response,
 * with the account id sent as the UserAccountID query parameter.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.CoverAndHostNumber.GetPictureAndHouseholdCount;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetPictureAndHouseholdCountAPI {
    @GET("MyInfo/GetPictureAndHouseholdCount_json/")
    Observable<BaseEntity<GetPictureAndHouseholdCount>> httpGetPictureAndHouseholdCount(@Query("UserAccountID") int UserAccountID);
}
