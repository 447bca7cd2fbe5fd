// Stand-in for BannerViewPager (com.zhpan.bannerview, not served by any registry): only the members this app calls.
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

/** BannerUtils: dp2px(dp) turns dp into pixels. */
public final class BannerUtils {

    private BannerUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
