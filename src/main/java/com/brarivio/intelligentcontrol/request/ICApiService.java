/*
 * Declares the smart-home backend's HTTP endpoints as a Retrofit interface. Each method names a
 * verb and a path relative to the base URL of whichever Retrofit instance builds the proxy. It
 * returns an unsent Call whose reply body the configured converter turns into the named model.
 * Most methods take a ready-made JSON RequestBody, so the caller, not this interface, decides the
 * field names. ICMyRequest builds two proxies of it with different base URLs: the token and
 * account-login paths are called through one, and the rest through the other.
 */
package com.brarivio.intelligentcontrol.request;

import com.brarivio.intelligentcontrol.bean.ICDeviceElecListModel;
import com.brarivio.intelligentcontrol.bean.ICDeviceElecModel;
import com.brarivio.intelligentcontrol.bean.ICDeviceLogModel;
import com.brarivio.intelligentcontrol.bean.ICLinkageListModel;
import com.brarivio.intelligentcontrol.bean.ICLoginModel;
import com.brarivio.intelligentcontrol.bean.ICMQTTModel;
import com.brarivio.intelligentcontrol.bean.ICPutResultModel;
import com.brarivio.intelligentcontrol.bean.ICRoomModel;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;
import com.brarivio.intelligentcontrol.bean.ICUserHousesModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ICApiService {
    /* token refresh */
    @POST("token/refresh")
    Call<ICLoginModel> refreshAccessToken(@Body RequestBody body);

    /* login */
    @POST("api/account/login")
    Call<ICLoginModel> getAccessToken(@Body RequestBody body);

    /* login */
    @POST("login")
    Call<ICLoginModel> getLogin(@Body RequestBody body);

    /* houseList */
    @POST("api/houses/user")
    Call<ICUserHousesModel> getHouseList();

    /* house template */
    @POST("api/houses/template/user")
    Call<ICUserHousesModel> getTemplateHouseList(@Body RequestBody body);

    /* rooms */
    @POST("api/houses/rooms")
    Call<ICRoomModel> getRoomList(@Body RequestBody body);

    /* scene list */
    @POST("api/scenes/list")
    Call<ICSceneModel> getSceneList(@Body RequestBody body);

    /* scene reset */
    @PUT("api/scenes/reset")
    Call<ICPutResultModel> putResetScene(@Body RequestBody body);

    /* scene put */
    @PUT("api/scenes")
    Call<ICPutResultModel> putScene(@Body RequestBody body);

    /* mqtt */
    @POST("api/mqtts/list")
    Call<ICMQTTModel> getMQTTList(@Body RequestBody body);

    /* device list */
    @POST("api/device/virtual")
    Call<ICVirtualDeviceModel> getDeviceList(@Body RequestBody body);

    /* device log */
    @POST("api/device/log")
    Call<ICDeviceLogModel> getVirtualDeviceLog(@Body RequestBody body);

    /* device real log */
    @POST("api/device/physical/log")
    Call<ICDeviceLogModel> getPhysicalDeviceLog(@Body RequestBody body);

    /* device name */
    @PUT("api/device/name")
    Call<ICPutResultModel> putVirtualDeviceName(@Body RequestBody body);

    /* device real name */
    @PUT("api/device/physical/name")
    Call<ICPutResultModel> putPhysicalDeviceName(@Body RequestBody body);

    /* linkage list */
    @POST("api/linkages/list")
    Call<ICLinkageListModel> getLinkageList(@Body RequestBody body);

    /* linkage create */
    @POST("api/linkages")
    Call<ICPutResultModel> createLinkage(@Body RequestBody body);

    /* linkage modify */
    @PUT("api/linkages")
    Call<ICPutResultModel> modifyLinkage(@Body RequestBody body);

    /* linkage delete */
    @HTTP(method = "DELETE", path = "api/linkages", hasBody = true)
    Call<ICPutResultModel> deleteLinkage(@Body RequestBody body);

    /* device battery type */
    @POST("api/device/electricityByType")
    Call<ICDeviceElecListModel> getDeviceBatteryByType(@Body RequestBody body);

    /* device yesterday battery */
    @GET("api/device/yesterdayBattery/{houseId}")
    Call<ICDeviceElecModel> getYesterdayBattery(@Path("houseId") int houseId);
}
