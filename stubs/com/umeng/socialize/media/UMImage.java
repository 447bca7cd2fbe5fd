// Stand-in for the Umeng Share SDK (com.umeng.socialize, not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by URL or by drawable resource id. */
public class UMImage extends BaseMediaObject {

    private final String imageUrl;
    private final int resId;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.imageUrl = null;
        this.resId = resId;
    }

    @Override
    public String toUrl() {
        return imageUrl != null ? imageUrl : "res:" + resId;
    }
}
