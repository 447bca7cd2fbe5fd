/*
 * Offers one process-wide entry point that stores session values in SharedPreferences through
 * SPUtils and checks over the network that the stored house is still in the user's house list.
 * init writes ACCESS_TOKEN, REFRESH_TOKEN, HOUSE_ID and IS_DEBUG. checkHouse later reads HOUSE_ID
 * back, so init, or another step that writes the same key, must run first for the check to match
 * anything. Results arrive asynchronously through HouseCheckCallback.
 */
package com.brarivio.intelligentcontrol;

import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.bean.ICUserHousesModel;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;

import java.util.List;

import retrofit2.Call;

public class IC {
    /**
     * volatile makes the fully built instance visible to threads that skip the lock in
     * getInstance.
     */
    volatile private static IC ic = null;
    public static IC getInstance() {
        // The outer test avoids locking once the instance exists. The inner test stops two threads
        // that both saw null from each creating an instance.
        if (ic == null) {
            synchronized (IC.class) {
                if (ic == null) {
                    ic = new IC();
                }
            }
        }
        return ic;
    }
    public static final int FINISH_NORMAL = 1000;
    public static final int FINISH_ERROR = 1001;
    public static final int FINISH_TOKEN_EXPIRED = 1002;

    public void checkHouse(final HouseCheckCallback callback) {
        ICMyRequest.getInstance().getHouseList(new ICMyCallback<ICUserHousesModel>() {
            @Override
            protected void onSuccess(Call<ICUserHousesModel> call, ICUserHousesModel response) {
                // Any non-zero code reports failure without scanning the list.
                if (response.getCode() == 0) {
                    List<ICUserHousesModel.DataBean> dataBeans = response.getData();
                    boolean valid = false;
                    for(int i = 0; i< dataBeans.size(); i++) {
                        // A house counts only if its id equals the stored HOUSE_ID and it has a
                        // non-null address, and the first match ends the loop. For example, stored
                        // id 7 with entries (5, address) and (7, null address) gives onFailure.
                        if (dataBeans.get(i).getHouseId() == SPUtils.getInstance().getInt("HOUSE_ID") &&
                                dataBeans.get(i).getAddress() != null) {
                            valid = true;
                            break;
                        }
                    }
                    if (valid) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                } else {
                    callback.onFailure();
                }
            }
            @Override
            public void onFailure(Call<ICUserHousesModel> call, Throwable t) {
                callback.onFailure();
            }
        });
    }
    public void init(String token, String refreshToken, int houseId, boolean isDebug) {
        SPUtils.getInstance().put("ACCESS_TOKEN", token);
        SPUtils.getInstance().put("REFRESH_TOKEN", refreshToken);
        SPUtils.getInstance().put("HOUSE_ID", houseId);
        SPUtils.getInstance().put("IS_DEBUG", isDebug);
    }
    public interface HouseCheckCallback {
        void onSuccess();
        void onFailure();
    }
}
