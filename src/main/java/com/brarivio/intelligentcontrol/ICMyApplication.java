package com.brarivio.intelligentcontrol;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.a.d;
import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.b.b;
import com.scwang.smart.refresh.layout.b.c;

public class ICMyApplication extends Application {
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new c() {
            @Override
            public d a(Context context, f_2 layout) {
                layout.a(R.color.ic_colorPrimary, android.R.color.white);
                // Each call returns a new header, so refresh layouts never share one.
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new b() {
            @Override
            public com.scwang.smart.refresh.layout.a.c a(Context context, f_2 layout) {
                // Each call builds a new footer for its layout.
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.t(20.0f);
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
