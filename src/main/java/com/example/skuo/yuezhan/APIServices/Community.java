/*
 * Retrofit lookups that walk the community hierarchy. estatesAPI takes no filter, groupsAPI takes
 * an estate id, buildingsAPI a group id and cellHouseAPI a building id, so each list supplies ids
 * for the next query. Every result is an ArrayList inside BasicResponse.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.community.Building;
import com.example.skuo.yuezhan.entity.community.CellHouse;
import com.example.skuo.yuezhan.entity.community.Group;
import com.example.skuo.yuezhan.entity.community.estate.EstateCity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Community {
    @GET("api/community/buildings")
    Observable<BasicResponse<ArrayList<Building>>> buildingsAPI(@Query("groupId") int groupId);

    @GET("api/community/houses")
    Observable<BasicResponse<ArrayList<CellHouse>>> cellHouseAPI(@Query("buildingId") int buildingId);

    @GET("api/community/estates")
    Observable<BasicResponse<ArrayList<EstateCity>>> estatesAPI();

    @GET("api/community/groups")
    Observable<BasicResponse<ArrayList<Group>>> groupsAPI(@Query("estateId") int estateId);
}
