/*
 * Checks that Glide, built from the application's module, registers an OkHttpUrlLoader for
 * GlideUrl models, so image addresses go through OkHttp.
 */
package com.example.skuo.yuezhan.httpUtils.glideHttps;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Glide picks up the app's module: image addresses load through its OkHttp client. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpAppGlideModuleTest {

    @Test
    public void imageAddressesLoadThroughOkHttp() {
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        // This only asks the registry which loaders take this model; nothing is fetched.
        assertTrue(glide.getRegistry().getModelLoaders(new GlideUrl("https://images.example/a.png"))
                .stream().anyMatch(loader -> loader instanceof OkHttpUrlLoader));
    }
}
