/*
 * Reads the page's global jsbridgeWebVersion once, as soon as it is constructed, and only logs the
 * value returned asynchronously; nothing else acts on it.
 */
package com.example.skuo.yuezhan.module.webView;

import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsBridgeVersionChecker {

    private final WebView webView;

    public JsBridgeVersionChecker(WebView v) {
        webView = v;
        checkWebVersion();

    }

    private void checkWebVersion() {
        webView.evaluateJavascript("javascript:jsbridgeWebVersion", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("webivew", " version = " + value);
            }
        });
    }
}
