/*
 * Shows a web page in a WebView whose JavaScript can call the static methods of JsBridgeMethods
 * through an object exposed as WebViewJavascriptBridge. Intent extras control the screen: url is
 * loaded, title takes precedence over the page title, hideHeader hides the header, and showShare
 * adds a fixed share button. initView reads the extras and then calls setupWebView, which
 * registers the bridge, configures settings and clients, and loads the url last. Back navigation
 * first moves through the page history and finishes the activity only when there is no history
 * left.
 */
package com.example.skuo.yuezhan.module.webView;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.hjq.toast.ToastUtils;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.WebViewBinding3;

public class WebViewActivity extends BaseBindingActivity<WebViewBinding3> {

    private String url;

    @Override
    protected void initView() {
        super.initView();

        // The title starts empty and is filled in by onPageFinished.
        setToolbarTitle("", binding.titleLayout.titleText, binding.titleLayout.toolbar);

        if (getIntent().getBooleanExtra("hideHeader", false)) {
            binding.titleLayout.header.setVisibility(View.GONE);
        }

        if (getIntent().getBooleanExtra("showShare", false)) {
            showShareButton();
        }

        url = getIntent().getStringExtra("url");

        Log.e(pageName, url);

        // Must come after url is read, since setupWebView ends by loading it.
        setupWebView();

        //软键盘默认隐藏，弹出时调整窗口大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setupWebView() {
        //获取settings
        WebSettings settings = binding.webView.getSettings();
        //设置js可用
        settings.setJavaScriptEnabled(true);

        //注册jsbridgeMethod
        JsBridge.register("JSBridge", JsBridgeMethods.class);

        // The WebView, context and binding passed here match the first three parameters of every
        // JsBridgeMethods handler. The interface is added before loadUrl so that the first page
        // already sees it.
        binding.webView.addJavascriptInterface(new JsBridge(binding.webView, context, binding), "WebViewJavascriptBridge");

        //设置支持缩放
        settings.setSupportZoom(true);
        //设置是否禁用图像加载
        settings.setBlockNetworkImage(false);
        //设置 WebView 是否使用预览模式加载界面。
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this zooms out so the page fits the screen width when
        // it first loads.
        settings.setLoadWithOverviewMode(true);
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启DOM Store API
        settings.setDomStorageEnabled(true);
        // 设置是否开启数据库存储 API。
        settings.setDatabaseEnabled(true);
        //开启应用缓存
        settings.setAppCacheEnabled(true);
        settings.setLoadsImagesAutomatically(true);

        // 允许使用web调试
        WebView.setWebContentsDebuggingEnabled(true);

        // 设置混合模式，https页面不加载http脚本等主动内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Each location request shows a dialog: OK grants access, while Cancel or
                // dismissing the dialog denies it. The retain flag is false, so the choice is not
                // stored and the page asks again next time.
                new AlertDialog.Builder(WebViewActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(d -> callback.invoke(origin, false, false))
                        .show();
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(pageName, "onPageFinished: " + url);

                String titleInPage = view.getTitle();
                String titleInIntent = getIntent().getStringExtra("title");
                // Precedence is the intent title, then the page title, then the app name. For
                // example, intent "A" with page "B" shows "A", and no titles at all shows the app
                // name.
                if (!TextUtils.isEmpty(titleInIntent)) {
                    binding.titleLayout.titleText.setText(titleInIntent);
                } else if (!TextUtils.isEmpty(titleInPage)) {
                    binding.titleLayout.titleText.setText(titleInPage);
                } else {
                    binding.titleLayout.titleText.setText(R.string.app_name);
                }

                // A new checker is created after each page finishes loading; it only logs the
                // page's bridge version.
                new JsBridgeVersionChecker(binding.webView);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i(pageName, "onReceivedError: " + error.toString());

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate error is not shown.
                handler.cancel();
            }
        });

        binding.webView.loadUrl(url);
    }

    // 如果html有可以返回的历史页面,就先返回
    private void goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    private void showShareButton() {
        binding.titleLayout.rightIcon.setImageResource(R.drawable.ic_vote_share_pc);
        binding.titleLayout.rightIcon.setVisibility(View.VISIBLE);
        // The click shares a fixed app-download link, not the page currently shown.
        binding.titleLayout.rightIcon.setOnClickListener(this::onShareClick);
    }

    private void onShareClick(View view) {

        // The shared link, title, description and thumbnail are all constants and do not depend on
        // the url extra.
        ShareAction action = new ShareAction(this);
        UMImage image = new UMImage(this, R.drawable.app_icon);
        UMWeb web = new UMWeb("http://download.sample-app.example/");
        web.setTitle("示例应用");
        web.setThumb(image);
        web.setDescription("示例应用App下载");

        action.withMedia(web)
                .setDisplayList(
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (share_media.name().equals("WEIXIN_FAVORITE")) {
                            ToastUtils.show("收藏失败");
                        } else {
                            ToastUtils.show("分享失败");
                        }

                        Log.d(pageName, throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .open();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes activity results to the share SDK, so it receives the results of the platform
        // screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed only when the page has history to go back to; otherwise default
        // handling takes over.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();//返回上个页面

                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, including the toolbar's up button, goes back or finishes, and is reported
        // as handled.
        goBackOrFinish();

        return true;
    }

    @Override
    public void onBackPressed() {
        // navigateBack from the bridge calls onBackPressed, so the WebView history calls are sent
        // to the UI thread; if this is already the UI thread, they run immediately.
        runOnUiThread(this::goBackOrFinish);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Child views are removed before destroy, and any error thrown by destroy is only printed
        // so that teardown continues.
        binding.webView.removeAllViews();

        try {
            binding.webView.destroy();
        } catch (Throwable ex2) {
            ex2.printStackTrace();
        }
    }
}
