/*
 * Creates Retrofit API proxies for two backends from one shared, mutable Retrofit.Builder. Each
 * factory method sets a base URL, read from a system property with a default, and a freshly built
 * OkHttp client, then builds. Both methods are synchronized, so one caller's base URL cannot leak
 * into another caller's build.
 */
package net.garrobex;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {

    /**
     * Retrofit tries factories in order: RxJava 3 types match before the RxJava 1 adapter, and
     * scalars come before Gson so String and primitive bodies are not parsed as JSON.
     */
    public static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            // the older generation's API interfaces (API/*) answer with RxJava 1 Observables
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())

            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    static {
        OkHttpClient.Builder logClientBuilder = new OkHttpClient.Builder();

        logClientBuilder.addInterceptor(HttpClientFactory.createLoggingInterceptor());
    }

    public static synchronized <S> S createUserApi(Class<S> apiInterface) {
        retrofitBuilder.baseUrl(System.getProperty("backend.user.url", "https://user.appservice.example/"));

        retrofitBuilder.client(HttpClientFactory.newClientBuilder().build());
        return retrofitBuilder.build().create(apiInterface);
    }

    public static synchronized <S> S createAppApi(Class<S> apiInterface) {
        retrofitBuilder.baseUrl(System.getProperty("backend.app.url", "https://app.appservice.example/"));
        retrofitBuilder.client(HttpClientFactory.newClientBuilder().build());
        return retrofitBuilder.build().create(apiInterface);
    }
}
