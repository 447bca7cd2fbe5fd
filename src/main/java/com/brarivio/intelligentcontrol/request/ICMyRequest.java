/*
 * Wraps the backend API in a lazily created singleton that owns one OkHttp client shared by two
 * Retrofit proxies of ICApiService: one on BASE_URL for app data and one on LOGIN_URL for token
 * calls. Every request passes through the client's interceptors in the order added. The first
 * stamps the JSON content type and the stored access token, the second retries once with a
 * refreshed token after a 401, and the last logs. Each API method turns its arguments, plus the
 * house id kept in SPUtils for some calls, into a JSON body, enqueues the call and hands the reply
 * to an ICMyCallback on the main thread. This class reads ACCESS_TOKEN and REFRESH_TOKEN from
 * SPUtils and writes ACCESS_TOKEN only after a successful refresh.
 */
package com.brarivio.intelligentcontrol.request;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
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

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ICMyRequest {
    /**
     * Shared instance created by getInstance. clear() drops it, so the next getInstance builds a
     * fresh client and fresh proxies.
     */
    public static ICMyRequest myRequest;

    /**
     * Taken from a system property when one is set. Retrofit rejects a base URL whose path does
     * not end in a slash, so an override with a path must keep the trailing slash.
     */
    public static String BASE_URL = System.getProperty("smarthome.api.url", "https://api.example/");
    public static String BASE_URL_TEST = "http://172.30.105.226:8082";

    /**
     * Base URL for the token proxy; the same trailing-slash rule as BASE_URL applies.
     */
    public static String LOGIN_URL = System.getProperty("smarthome.login.url", "https://account.example/");
    public static String LOGIN_URL_TEST = "http://192.168.30.132:41703/";

    /**
     * Callbacks run on the main thread, as Retrofit does by itself on Android (it tells Android by
     * the VM name, which a JVM running the app, as in tests, does not have).
     */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /** Set while this thread runs a token refresh, so a 401 from the refresh is not refreshed again. */
    private static final ThreadLocal<Boolean> REFRESHING = new ThreadLocal<>();

    /**
     * Proxy for the data endpoints. changeAddress replaces it, so later calls on this instance go
     * to the new host.
     */
    private ICApiService apiService;
    /**
     * Proxy for login and token refresh. It is fixed at construction, and the refresh interceptor
     * reaches it through getInstance().
     */
    private ICApiService loginService;

    /**
     * Kept so changeAddress can build a new proxy on the same client and interceptors.
     */
    private OkHttpClient httpClient;

    public ICMyRequest() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @NotNull
            @Override
            public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
                // addHeader appends rather than replaces, so the value stored under ACCESS_TOKEN
                // is sent exactly as saved.
                Request.Builder request = chain.request().newBuilder();
                request.addHeader("Content-Type", "application/json");
                request.addHeader("Authorization", SPUtils.getInstance().getString("ACCESS_TOKEN"));
                return chain.proceed(request.build());
            }
        });

        builder.addInterceptor(new Interceptor() {
            @NotNull
            @Override
            public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
                // This interceptor was added second, so chain.request() is already the request
                // carrying the header interceptor's headers.
                Response mResponse = chain.proceed(chain.request());
                // The refresh call runs through this same client. Without the REFRESHING check, a
                // 401 from the refresh endpoint would start another refresh inside the first one.
                if (mResponse.code() == 401 && !Boolean.TRUE.equals(REFRESHING.get())) {//表示access_token过期
                    String refreshToken = SPUtils.getInstance().getString("REFRESH_TOKEN");
                    Map<String, Object> params = new HashMap<>();
                    params.put("refreshToken", refreshToken);
                    // Goes through getInstance(), so after clear() the refresh uses whichever
                    // instance is current, building one if none exists.
                    Call<ICLoginModel> call = getInstance().loginService.refreshAccessToken(getRequestBody(params));
                    ICLoginModel m;
                    String newToken;
                    try {
                        // The flag is set just before execute() and removed in finally. It
                        // therefore covers exactly the synchronous refresh on this thread, and is
                        // removed even when execute() throws.
                        REFRESHING.set(Boolean.TRUE);
                        // execute() blocks OkHttp's worker thread for the original call. A non-2xx
                        // or empty refresh reply leaves body() null, so the next line throws
                        // NullPointerException, which is caught below. An IOException from
                        // execute() is not caught and fails the original call.
                        m = call.execute().body();
                        newToken = m.getData().getAccessToken();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        // An empty token marks a failed refresh, so the check below falls through
                        // and the original 401 is returned.
                        newToken = "";
                    } finally {
                        REFRESHING.remove();
                    }
                    if (!"".equals(newToken)) {
                        // Saved so that later requests pick it up in the header interceptor.
                        SPUtils.getInstance().put("ACCESS_TOKEN", newToken);
                        Request.Builder request = chain.request().newBuilder();
                        // All Authorization headers are removed before the new one is added, so
                        // the retry carries only the refreshed token, e.g. token t1 is sent as
                        // "Bearer t1".
                        request.removeHeader("Authorization");
                        request.addHeader("Authorization", "Bearer " + newToken);
                        // OkHttp will not proceed again while the previous response is still open,
                        // so the 401 is closed first.
                        mResponse.close();
                        // Only one retry happens: this second response is returned whatever its
                        // code.
                        mResponse = chain.proceed(request.build());
                        return mResponse;
                    }
                }
                return mResponse;
            }
        });

        // Added last, so it logs every proceed made by the refresh interceptor, including the
        // retry. BASIC level records only the request and response lines.
        builder.addInterceptor(loggingInterceptor);
        httpClient = builder.build();

        // Both proxies share httpClient, so the token and refresh interceptors also apply to login
        // and refresh calls.
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl(BASE_URL);
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(httpClient);
        builder1.callbackExecutor(MAIN_THREAD);
        apiService = builder1.build().create(ICApiService.class);

        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(LOGIN_URL);
        builder2.addConverterFactory(GsonConverterFactory.create());
        builder2.client(httpClient);
        builder2.callbackExecutor(MAIN_THREAD);
        loginService = builder2.build().create(ICApiService.class);
    }

    public static ICMyRequest getInstance() {
        // The unsynchronised check skips locking once the instance exists. The second check inside
        // the lock stops two threads that both saw null from each building an instance.
        if (myRequest == null) {
            synchronized (ICMyRequest.class) {
                if (myRequest == null) {
                    myRequest = new ICMyRequest();
                }
            }
        }
        return myRequest;
    }

    public static RequestBody getRequestBody(Map<String, Object> map) {
        // Gson writes the map's entries as one JSON object, e.g. {guid=a, name=b} becomes
        // {"guid":"a","name":"b"}, and an empty map gives {}.
        String json = new Gson().toJson(map);
        // The charset parameter makes OkHttp encode the string as UTF-8.
        MediaType mediaType = MediaType.Companion.get("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json, mediaType);
        return body;
    }

    public void changeAddress(String url) {
        // Only apiService is rebuilt. loginService keeps LOGIN_URL, and the new proxy reuses
        // httpClient with its token handling.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);
        builder.callbackExecutor(MAIN_THREAD);
        apiService = builder.build().create(ICApiService.class);
    }

    public void clear() {
        // Clears the shared field whichever object this is called on. Code that still holds this
        // object keeps using its client and proxies.
        if (myRequest != null) {
            myRequest = null;
        }
    }

    // user login
    public void getAccessToken(String phoneNumber, String password, ICMyCallback<ICLoginModel> callback) {
        // Sent through loginService, unlike getLogin below, which posts to the data host.
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        map.put("password", password);
        loginService.getAccessToken(getRequestBody(map)).enqueue(callback);
    }

    public void getLogin(String phoneNumber, String password, ICMyCallback<ICLoginModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        map.put("password", password);
        apiService.getLogin(getRequestBody(map)).enqueue(callback);
    }

    // get houses
    public void getHouseList(ICMyCallback<ICUserHousesModel> callback) {
        // This POST sends no body; only the interceptor's headers accompany it.
        apiService.getHouseList().enqueue(callback);
    }

    // get template
    public void getTemplate(int templateId, ICMyCallback<ICUserHousesModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", templateId);
        apiService.getTemplateHouseList(getRequestBody(map)).enqueue(callback);
    }

    // get rooms in houses
    public void getRoomList(ICMyCallback<ICRoomModel> callback) {
        Map<String, Object> map = new HashMap<>();
        // The house id comes from SPUtils, so HOUSE_ID must be stored before this call. The room
        // list sends it under the key id, while the scene, device and linkage lists send it as
        // houseId.
        map.put("id", SPUtils.getInstance().getInt("HOUSE_ID"));
        apiService.getRoomList(getRequestBody(map)).enqueue(callback);
    }

    // get scene
    public void getSceneList(ICMyCallback<ICSceneModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", SPUtils.getInstance().getInt("HOUSE_ID"));
        apiService.getSceneList(getRequestBody(map)).enqueue(callback);
    }

    // scene reset
    public void putResetScene(String guid, ICMyCallback<ICPutResultModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", guid);
        apiService.putResetScene(getRequestBody(map)).enqueue(callback);
    }

    public void putScene(JSONObject object, ICMyCallback<ICPutResultModel> callback) {
        // fastjson's JSONObject is a Map, so Gson writes its entries as a plain JSON object, just
        // as getRequestBody does for other maps.
        String json = new Gson().toJson(object);
        MediaType mediaType = MediaType.Companion.get("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json, mediaType);
        apiService.putScene(body).enqueue(callback);
    }

    // get mqtt
    public void getMQTTList(ICMyCallback<ICMQTTModel> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The empty map still produces the body {} for this POST.
        apiService.getMQTTList(getRequestBody(map)).enqueue(callback);
    }

    // device list
    public void getDeviceList(ICMyCallback<ICVirtualDeviceModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", SPUtils.getInstance().getInt("HOUSE_ID"));
        apiService.getDeviceList(getRequestBody(map)).enqueue(callback);
    }

    // device virtual log list
    public void getVirtualDeviceLog(String guid, int currentPage, int pageSize, ICMyCallback<ICDeviceLogModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", guid);
        // currentPage and pageSize are passed through unchecked, so the server decides what an
        // out-of-range page returns.
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        apiService.getVirtualDeviceLog(getRequestBody(map)).enqueue(callback);
    }

    // device physical log list
    public void getPhysicalDeviceLog(String guid, int currentPage, int pageSize, ICMyCallback<ICDeviceLogModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", guid);
        // Same paging fields as the virtual log, sent to the physical-device path.
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        apiService.getPhysicalDeviceLog(getRequestBody(map)).enqueue(callback);
    }

    // put device virtual name
    public void putVirtualDeviceName(String guid, String name, ICMyCallback<ICPutResultModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", guid);
        // Only the guid and new name are sent; the reply is the generic put result model.
        map.put("name", name);
        apiService.putVirtualDeviceName(getRequestBody(map)).enqueue(callback);
    }

    // put device physical name
    public void putPhysicalDeviceName(String guid, String name, ICMyCallback<ICPutResultModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", guid);
        map.put("name", name);
        apiService.putPhysicalDeviceName(getRequestBody(map)).enqueue(callback);
    }

    // get linkage list
    public void getLinkageList(int currentPage, int pageSize, ICMyCallback<ICLinkageListModel> callback) {
        Map<String, Object> map = new HashMap<>();
        // The house id comes from SPUtils, while paging comes from the caller.
        map.put("houseId", SPUtils.getInstance().getInt("HOUSE_ID"));
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        apiService.getLinkageList(getRequestBody(map)).enqueue(callback);
    }

    // create linkage
    public void createLinkage(JSONObject object, ICMyCallback<ICPutResultModel> callback) {
        String json = new Gson().toJson(object);
        MediaType mediaType = MediaType.Companion.get("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json, mediaType);
        apiService.createLinkage(body).enqueue(callback);
    }

    // modify linkage
    public void modifyLinkage(JSONObject object, ICMyCallback<ICPutResultModel> callback) {
        String json = new Gson().toJson(object);
        // Built the same way as createLinkage; only the HTTP verb differs, PUT instead of POST.
        MediaType mediaType = MediaType.Companion.get("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json, mediaType);
        apiService.modifyLinkage(body).enqueue(callback);
    }

    // delete linkage
    public void deleteLinkage(String guid, ICMyCallback<ICPutResultModel> callback) {
        List<String> list = new ArrayList<>();
        list.add(guid);
        Map<String, Object> map = new HashMap<>();
        // The endpoint takes a list, so the single guid is wrapped, giving {"guids":["g"]} as the
        // DELETE body.
        map.put("guids", list);
        apiService.deleteLinkage(getRequestBody(map)).enqueue(callback);
    }

    // get device battery by type
    public void getDeviceBatteryByType(int houseId, int deviceType, ICMyCallback<ICDeviceElecListModel> callback) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the list calls, the house id here comes from the caller, not from SPUtils.
        map.put("houseId", houseId);
        map.put("type", deviceType);
        apiService.getDeviceBatteryByType(getRequestBody(map)).enqueue(callback);
    }

    public void getYesterdayBattery(int houseId, ICMyCallback<ICDeviceElecModel> callback) {
        // The house id also comes from the caller here, and it travels in the URL path rather than
        // in a body.
        apiService.getYesterdayBattery(houseId).enqueue(callback);
    }
}
