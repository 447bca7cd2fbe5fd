/*
 * Lists gate devices for a user at a location given by estate, area, building and cell ids. All
 * five are primitive ints, so every call sends every level as a query parameter.
 */
package com.example.skuo.yuezhan.API;

import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.GateDevice.GetGateDevise;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetGateDeviceAPI {
    @GET("GateDevice/GetGateDevicesContainBluetooth/")
    Observable<BaseEntity<GetGateDevise>> httpGetGateDeviceRx(
            @Query("UserID") int userId,
            @Query("EstateID") int estateId,
            @Query("AreaID") int areaId,
            @Query("BuildingID") int buildingId,
            @Query("CellID") int cellId
    );
}
