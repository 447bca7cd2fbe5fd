package com.brarivio.intelligentcontrol.request;

import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ICMyCallback<T> implements Callback<T> {

    protected abstract void onSuccess(Call<T> call, T body);

    /**
     * Transport failures and non-2xx replies only show a fixed toast unless a subclass overrides this.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DeviceMappingUtils.showToast("\u7f51\u7edc\u9519\u8bef");
    }

    /**
     * Retrofit leaves body() null for non-2xx replies. Those, like empty 2xx bodies, never reach
     * onSuccess. Non-2xx replies are passed to onFailure.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        T body = response.body();
        if (body != null) {
            onSuccess(call, body);
        }
    }
}
