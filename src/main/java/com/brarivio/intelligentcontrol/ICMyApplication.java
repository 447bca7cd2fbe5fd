/*
 * Sets app-wide defaults for SmartRefreshLayout pull-to-refresh views: a classic header tinted
 * with the app's primary color and white, and a classic footer with resized drawables. The static
 * block registers both creators when the class loads, so they are in place before any refresh
 * layout in the app is built.
 */
package com.brarivio.intelligentcontrol;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class ICMyApplication extends Application {
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The colors are applied to the layout each time a default header is made for it,
                // with the primary color first and white second.
                layout.setPrimaryColorsId(R.color.ic_colorPrimary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                // Sets the size of the footer's drawables to 20.
                footer.setDrawableSize(20.0f);
                return footer;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationContext();
        new Handler(Looper.getMainLooper());
    }
}
