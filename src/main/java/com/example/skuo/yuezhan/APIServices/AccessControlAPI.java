/*
 * Retrofit interface for door access devices, with each call returning an RxJava Observable of a
 * BasicResponse. Paths with a leading slash resolve from the host root, while the face upload path
 * resolves against the base URL's path.
 */
package com.example.skuo.yuezhan.APIServices;

import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.accesscontrol.AcDevData;
import com.example.skuo.yuezhan.entity.accesscontrol.DeviceIdData;
import com.example.skuo.yuezhan.entity.accesscontrol.DoorFaceParam;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccessControlAPI {
    /**
     * Group and building ids go in the query string, while the estate id travels as the estateid
     * header.
     */
    @GET("/api/accesscontrol/devices/")
    Observable<BasicResponse<ArrayList<AcDevData>>> getAcDevices(@Query("GroupId") int groupId, @Query("BuildingId") int buildingId, @Header("estateid") int estateId);

    @POST("/api/accesscontrol/devices/open/")
    Observable<BasicResponse<Object>> openGate(@Body DeviceIdData deviceIdData);;

    @POST("api/accesscontrol/devices/face")
    Observable<BasicResponse<Boolean>> uploadDoorFaceAPI(@Body DoorFaceParam paramBean);
}
