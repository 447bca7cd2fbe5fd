package com.brarivio.intelligentcontrol.request;

import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ICMyCallback<T> implements Callback<T> {

    protected abstract void onSuccess(Call<T> call, T body);

    /**
     * Transport failures only show a fixed toast unless a subclass overrides this.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DeviceMappingUtils.showToast("\u7f51\u7edc\u9519\u8bef");
    }

    /**
     * Retrofit leaves body() null for non-2xx replies. Those, like empty 2xx bodies, never reach
     * onSuccess.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body != null) {
            onSuccess(call, body);
        }
    }
}
