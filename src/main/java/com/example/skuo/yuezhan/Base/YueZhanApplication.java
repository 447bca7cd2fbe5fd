/*
 * Application entry that keeps the app context for static access and sets the gateway address and
 * global SmartRefreshLayout header and footer in static blocks. onCreate initializes toasts,
 * multidex, Umeng, WeChat pay and the default TLS factory. Full Umeng init, the share platforms
 * and JPush run only once the isReadPrivacyPolicy flag in intro_shared_data is true.
 */
package com.example.skuo.yuezhan.Base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.skuo.yuezhan.module.payment.WechatPayHelper;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import com.hjq.toast.ToastUtils;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class YueZhanApplication extends Application {

    private String logTag = "application";

    private static Context mContext;
    /**
     * Null until onCreate runs; UserSession and the SDK setup read it through this method.
     */
    public static Context getAppContext() {
        return mContext;
    }

    /** The smart-home gateway that Util.UDPconnectUtils sends to (port 9992): the setting gateway.udp.host, else this machine. */
    public static InetAddress local = InetAddress.getLoopbackAddress();

    static {
        try {
            // If resolution fails, the error is logged and local stays the loopback address.
            if (System.getProperty("gateway.udp.host") != null) local = InetAddress.getByName(System.getProperty("gateway.udp.host"));
        } catch (UnknownHostException e) {
            Log.e("application", "gateway.udp.host: " + e);
        }
    }

    static {
        // 修改SmartLayout文字
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉即可刷新";
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置全局的Header样式
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                // Hides the last-refresh time in every default header.
                classicsHeader.setEnableLastTime(false);
                return classicsHeader;
            }
        });
        // These creators apply to each SmartRefreshLayout that does not set its own header or
        // footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(logTag, "application created");
        // Must be set before initSdks, which passes mContext to WechatPayHelper and JPush.
        mContext = getApplicationContext();

        initSdks();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    // 使用系统默认的证书与主机名校验初始化 TLS
    public static void initSslContext() {
        try
        {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Any exception from getting or initializing the context is dropped, and
            // HttpsURLConnection keeps its previous default factory.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e)
        {
        }
    }


    private void initSdks() {
        ToastUtils.init(this);
        Log.i(logTag, "百度地图: ");
        androidx.multidex.MultiDex.install(this);
        initUmeng();
        // Runs whether or not the privacy flag is set, unlike the Umeng-dependent setup.
        WechatPayHelper.init(mContext, "YOUR_WECHAT_APP_ID");
        initSslContext();
    }


    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        Log.i("JIGUANG", "极光推送: " + JPushInterface.getRegistrationID(mContext));
    }

    private void initSharePlatform() {
        UMShareAPI.get(this);
        // 微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("org.brarivio.happyvalley.fileProvider");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("org.brarivio.happyvalley.fileProvider");
    }

    private void initUmeng() {
        // preInit always runs. Full init and everything that depends on it waits for the stored
        // consent flag, and this method does not try again later in the same process.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Umeng");

        SharedPreferences sharedPreferences = this.getSharedPreferences("intro_shared_data", Context.MODE_PRIVATE);
        Boolean isAllowed = sharedPreferences.getBoolean("isReadPrivacyPolicy", false);
        if (isAllowed){
            //初始化SDK
            UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
            initSharePlatform();

            // With AUTO mode, Umeng collects activity pages itself.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            // JPush is initialized only here, so it stays uninitialized until consent is stored.
            initJPush();
        }
    }

}
