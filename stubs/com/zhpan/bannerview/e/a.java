// Stand-in for BannerViewPager (com.zhpan.bannerview, not served by any registry): only the members this app calls.
package com.zhpan.bannerview.e;

import android.content.res.Resources;

/** BannerUtils under its obfuscated name: a(dp) = dp2px. */
public final class a {

    private a() {
    }

    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
