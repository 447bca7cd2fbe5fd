package net.garrobex;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.v.b.k;

public class RetrofitFactory {

    public static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.d())

            .b(k.f())
            .b(retrofit2.v.a.a.f());

    static {
        OkHttpClient.Builder logClientBuilder = new OkHttpClient.Builder();

        logClientBuilder.a(HttpClientFactory.createLoggingInterceptor());
    }

    public static <S> S createUserApi(Class<S> apiInterface) {
        retrofitBuilder.baseUrl("https://user.appservice.example/");

        retrofitBuilder.g(HttpClientFactory.newClientBuilder().c());
        return retrofitBuilder.e().b(apiInterface);
    }

    public static <S> S createAppApi(Class<S> apiInterface) {
        retrofitBuilder.baseUrl("https://app.appservice.example/");
        retrofitBuilder.g(HttpClientFactory.newClientBuilder().c());
        return retrofitBuilder.e().b(apiInterface);
    }
}
