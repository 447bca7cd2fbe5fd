// Stand-in for Stetho's OkHttp 3 integration (stetho-okhttp3 has no jar on Central): only the members this app calls.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Network interceptor that would feed Chrome DevTools; with no inspector here it passes every call through unchanged. */
public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
