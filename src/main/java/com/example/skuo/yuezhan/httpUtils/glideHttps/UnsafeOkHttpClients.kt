/*
 * Builds one OkHttp client with its own `SSLContext`, a nested `X509TrustManager` and a
 * `HostnameVerifier`, plus a 10-second connect timeout and a 20-second read timeout. Any exception
 * during setup is rethrown wrapped in a `RuntimeException`, so in practice the method returns a
 * built client or throws rather than returning null.
 */
package com.example.skuo.yuezhan.httpUtils.glideHttps

import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object UnsafeOkHttpClients {

    fun createUnsafeClient(): OkHttpClient? {
        try {
            // Create a trust manager that does not validate certificate chains
            val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())

            // Install the all-trusting trust manager
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            // Create an ssl socket factory with our all-trusting manager
            val sslSocketFactory = sslContext.socketFactory
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            // `trustAllCerts[0]` is the `TrustAllManager` created above, so this cast to
            // `X509TrustManager` always succeeds, and OkHttp gets the same manager that the
            // `SSLContext` was initialised with.
            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            builder.hostnameVerifier(AllowAllHostnameVerifier)
            // A connection that is not established within 10 seconds, or a read that stalls for 20
            // seconds, fails the Glide request with an exception.
            builder.connectTimeout(10, TimeUnit.SECONDS)
            builder.readTimeout(20, TimeUnit.SECONDS)
            return builder.build()
        } catch (e: Exception) {
            // Checked exceptions from `SSLContext.getInstance` or `init` surface as unchecked, so
            // the caller's null check never sees a null from this path.
            throw RuntimeException(e)
        }
    }

    private class TrustAllManager : X509TrustManager {

        override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    private object AllowAllHostnameVerifier : HostnameVerifier {

        override fun verify(s: String?, sslSession: SSLSession?): Boolean {
            return true
        }

    }
}
