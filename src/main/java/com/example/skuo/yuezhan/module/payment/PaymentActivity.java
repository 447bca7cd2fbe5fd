/*
 * Shows a payment web page inside a WebView for the signed-in user. initView runs from onCreate:
 * it sets up the toolbar, builds the page address from the user's phone and password through
 * encodeParam, turns on JavaScript and DOM storage, and loads the page. Links clicked in the page
 * load in the same WebView through HelloWebViewClient. The back key steps back through that page
 * history before it closes the screen.
 */
package com.example.skuo.yuezhan.Module.Payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.User.UserSingleton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.brarivio.happyvalley.R;

/**
 * 直接显示WEB页
 */

public class PaymentActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected String getTAG() {
        return this.toString();
    }

    /**
     * 当前activity启动入口，其它类可通过此函数，链接到此activity
     *
     * @param activity Context
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        toolbar_title.setText("缴费");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        String requestUrl = "http://www.payportal.example:806/PayNavigation/Index?Phone=%s&Password=%s";
        requestUrl = String.format(requestUrl, encodeParam(UserSingleton.USERINFO.Phone), encodeParam(UserSingleton.USERINFO.Password));
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.loadUrl(requestUrl);
        webview.setWebViewClient(new HelloWebViewClient());

        //开启Html5 的缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setDomStorageEnabled(true);
    }

    /**
     * 对URL参数进行编码
     */
    private static String encodeParam(Object value) {
        // String.valueOf turns a null value into the text "null", which is then encoded like any
        // other text. If UTF-8 were reported unsupported, the raw unencoded text is returned
        // instead.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        // The up arrow finishes the screen directly rather than stepping back through the web
        // history the way the back key does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return returnValue;
        }
        returnValue = super.onOptionsItemSelected(item);

        return returnValue;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //表示按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回按钮的时候，判断有没有上一页

            if (webview.canGoBack()) {
                //后退
                webview.goBack();
            } else {
                //结束Activity
                finish();
            }
            // The back key is consumed in both branches. Every other key returns false without
            // calling the base implementation.
            return true;
        }
        return false;
    }

    /**
     * Keeps page navigation inside this web view
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url in this same view and returning true keeps the new page here, where
            // canGoBack can later step back from it, instead of handing the link to an outside
            // browser.
            view.loadUrl(url);

            return true;
        }
    }
}
