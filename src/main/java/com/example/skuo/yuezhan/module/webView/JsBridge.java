package com.example.skuo.yuezhan.module.webView;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.brarivio.happyvalley.binding.WebViewBinding3;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The object a page reaches as window.WebViewJavascriptBridge. A page calls
 * call(bridge, method, data, callback): the public static method of that name in the class
 * registered under bridge runs on the main thread with the web view, the context, the screen's
 * binding, data parsed as a JSON object and a sender that answers through the page's callback
 * function.
 */
public class JsBridge {

    private static final Map<String, Map<String, Method>> bridges = new HashMap<>();

    private final WebView webView;
    private final Context context;
    private final WebViewBinding3 binding;

    public JsBridge(WebView webView, Context context, WebViewBinding3 binding) {
        this.webView = webView;
        this.context = context;
        this.binding = binding;
    }

    public static void register(String bridgeName, Class<?> methodsClass) {
        Map<String, Method> methods = new HashMap<>();
        for (Method method : methodsClass.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers())
                    && method.getParameterTypes().length == 5) {
                methods.put(method.getName(), method);
            }
        }
        bridges.put(bridgeName, methods);
    }

    @JavascriptInterface
    public void call(String bridgeName, String methodName, String data, String callback) {
        Map<String, Method> methods = bridges.get(bridgeName);
        Method method = methods == null ? null : methods.get(methodName);
        if (method == null) {
            Log.w("jsbridge", "no method " + bridgeName + "." + methodName);
            return;
        }
        webView.post(() -> {
            try {
                JSONObject json = TextUtils.isEmpty(data) ? new JSONObject() : new JSONObject(data);
                method.invoke(null, webView, context, binding, json, new JsCallbackSender(webView, callback));
            } catch (Exception e) {
                Log.e("jsbridge", bridgeName + "." + methodName, e);
            }
        });
    }
}
