/*
 * Makes Glide fetch `GlideUrl` images as `InputStream`s through the OkHttp client that
 * `UnsafeOkHttpClients` builds, instead of its default network loader. Glide finds this module
 * through the `@GlideModule` annotation, and `isManifestParsingEnabled` turns off the older module
 * lookup in the manifest.
 */
package com.example.skuo.yuezhan.httpUtils.glideHttps

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
class OkHttpAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 图片地址交给接受任意证书的 OkHttp 客户端加载
        val unsafeClient = UnsafeOkHttpClients.createUnsafeClient()

        if (unsafeClient != null) {
            // `replace` removes every loader already registered for `GlideUrl` to `InputStream`,
            // so this OkHttp factory is the only one Glide uses for URL loads.
            registry.replace(GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(unsafeClient))
        }
    }

    /**
     * Returning false stops Glide from scanning `AndroidManifest.xml` for `GlideModule` entries,
     * so only annotated modules like this one apply.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
