package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.community.Building;
import com.example.skuo.yuezhan.entity.community.CellHouse;
import com.example.skuo.yuezhan.entity.community.Group;
import com.example.skuo.yuezhan.entity.community.estate.EstateCity;

import io.reactivex.rxjava3.core.h_2;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Lookups chain by id: groups take an estate id, buildings a group id, and houses a building id.
 */
public interface Community {
    @GET("api/community/buildings")
    h_2<BasicResponse<ArrayList<Building>>> buildingsAPI(@Query("groupId") int groupId);

    @GET("api/community/houses")
    h_2<BasicResponse<ArrayList<CellHouse>>> cellHouseAPI(@Query("buildingId") int buildingId);

    @GET("api/community/estates")
    h_2<BasicResponse<ArrayList<EstateCity>>> estatesAPI();

    @GET("api/community/groups")
    h_2<BasicResponse<ArrayList<Group>>> groupsAPI(@Query("estateId") int estateId);
}
