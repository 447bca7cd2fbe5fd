/*
 * Builds OkHttp client builders preloaded with a debugging network interceptor and application
 * interceptors for logging, estate headers and token refresh.
 */
package net.garrobex;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import net.landevex.EstateHeaderInterceptor;
import net.landevex.TokenRefreshInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 创建okhttp per api
 */
public class HttpClientFactory {

    public static OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // As a network interceptor, Stetho sees each request after the application interceptors
        // below have added their headers.
        builder.addNetworkInterceptor(new StethoInterceptor());

        // Application interceptors run in the order added, so logging sees requests before the
        // headers are added, and token refresh is innermost.
        builder.addInterceptor(HttpClientFactory.createLoggingInterceptor());
        builder.addInterceptor(new EstateHeaderInterceptor());
        builder.addInterceptor(new TokenRefreshInterceptor());
        return builder;
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NotNull String message) {
                Log.d("OKHTTP-----",message);
            }
        });
        // BASIC logs only request and response lines.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

}
