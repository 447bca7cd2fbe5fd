/*
 * Sends a bridge result back to the page by calling the named JavaScript function with the result
 * as its argument. sendResult posts the work to the WebView so that evaluation runs on the view's
 * thread; a null view or a null callback name makes it do nothing.
 */
package com.example.skuo.yuezhan.module.webView;

import android.os.Build;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

public class JsCallbackSender {

    private WebView webView;
    private String callbackName;

    public JsCallbackSender(WebView v, String callback) {
        this.callbackName = callback;
        webView = v;
    }

    private void evaluateCallback(String str) {
        if (callbackName != null) {
            // The result is inserted as it is, so it must already be a JavaScript expression; for
            // example, {"a":1} with callback cb runs cb({"a":1}).
            webView.evaluateJavascript("javascript:" + callbackName + "(" + str + ")",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void sendResult(final String result) {
        Log.d("jsbridge", callbackName + " answered");
        if (webView != null) {
            webView.post(() -> evaluateCallback(result));
        }
    }
}
