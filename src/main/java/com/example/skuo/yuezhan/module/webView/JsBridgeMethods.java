/*
 * Implements the app side of the page-to-app bridge: every public method takes the same five
 * parameters (the WebView, its context, the screen binding, the JSON request and a callback
 * sender), and WebViewActivity registers this class with JsBridge under the name JSBridge. Methods
 * that reply wrap a code, a message and a payload in BaseResponseData, turn it into JSON with
 * toJson2, and pass it to JsCallbackSender, which calls the page's callback; code 0 means success.
 * Token, user and loading calls act at once, while payment and share replies come later from SDK
 * listeners. The only state this class keeps is the cached loading dialog and its context.
 */
package com.example.skuo.yuezhan.module.webView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.alipay.sdk.app.PayTask;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.WechatPayParam;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.payment.PayResult;
import com.example.skuo.yuezhan.module.payment.WechatPayHelper;
import com.example.skuo.yuezhan.module.webView.data.BaseResponseData;
import com.example.skuo.yuezhan.module.webView.data.Token;
import com.example.skuo.yuezhan.util.ResultEnum;
import com.example.skuo.yuezhan.widget.CustomLoading;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.hjq.toast.ToastUtils;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.binding.WebViewBinding3;

public class JsBridgeMethods {

    /**
     * Uses a new Gson for each call. The JSON object text is placed directly into a JavaScript
     * call by JsCallbackSender, so the reply must stay a single JSON value.
     */
    private static <T>String toJson2(BaseResponseData<T> res) {
        Gson gson = new Gson();
        Log.d("jsbridge", "sending bridge response");
        return gson.toJson(res);
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void getToken(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        // Without a callback nothing is read or sent, because the page would have no way to
        // receive the tokens.
        if (callback != null) {
            UserSession loginSession = UserSession.getInstance();

            String token = loginSession.getAccessToken();
            String refreshToken = loginSession.getRefreshToken();

            BaseResponseData<Token> res;

            // Code 0 only when both tokens are non-empty. Otherwise the reply is code 1 but still
            // carries a Token holding whatever values the session had, possibly empty or null.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(refreshToken)) {
                res = new BaseResponseData<>(0, "获取token成功", new Token(token, refreshToken));
            } else {
                res = new BaseResponseData<>(1, "获取token失败", new Token(token, refreshToken));
            }

            callback.sendResult(toJson2(res));
        }

    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void updateToken(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) throws JSONException {
        UserSession loginSession = UserSession.getInstance();
        // Only the access token is replaced; the refresh token is left as it was and no reply is
        // sent. A missing "token" key makes get throw JSONException out of the method.
        loginSession.setAccessToken((String) data.get("token"));
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setTitle(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        // optString gives "" for a missing key, so a request without "title" clears the header
        // text.
        b.titleLayout.titleText.setText(data.optString("title"));
    }

    @JavascriptInterface
    public static void payWeixin(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        try {
            // optString returns nested objects as their JSON text, so "data" may hold either a
            // JSON string or an object; either way Gson parses it into WechatPayParam.
            String payData = data.optString("data");

            WechatPayParam param = new Gson().fromJson(payData, WechatPayParam.class);

            WechatPayHelper.getInstance().pay(param, new WechatPayHelper.WechatPayListener() {
                @Override
                public void onSuccess() {
                    ToastUtils.show("支付成功");

                    if (callback != null) {
                        BaseResponseData<String> res = new BaseResponseData<>(0, "支付成功", "");
                        callback.sendResult(toJson2(res));
                    }
                }

                @Override
                public void onError(int error) {
                    // Errors 1 and 2 get their own toast and every other code gets a generic one.
                    // The raw error code becomes the reply code, so the page can tell these cases
                    // apart from cancel (-1) and success (0).
                    switch (error) {
                        case 1:
                            ToastUtils.show("未安装微信或微信版本过低");
                            break;
                        case 2:
                            ToastUtils.show("支付参数错误");
                            break;
                        default:
                            ToastUtils.show("支付失败");
                            break;
                    }

                    if (callback != null) {
                        BaseResponseData<String> res = new BaseResponseData<>(error, "支付出错", "");
                        callback.sendResult(toJson2(res));
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        BaseResponseData<String> res = new BaseResponseData<>(-1, "支付取消", "");
                        callback.sendResult(toJson2(res));
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享
     * 参数 type1 -> 普通链接
     * title str
     * url str
     * description str
     * image str
     */
    @JavascriptInterface
    public static void share(WebView v, Context c, WebViewBinding3 b, JSONObject json, JsCallbackSender callback) {
        // The context must be an Activity, because the share panel is opened from it.
        ShareAction action = new ShareAction((Activity) c);

        // If "data" is absent, optJSONObject returns null and the getInt below fails inside the
        // catch. Type then stays -1, so no panel opens and no reply is sent.
        JSONObject data = json.optJSONObject("data");

        int type = -1;

        try {
            type = data.getInt("type");
        } catch (Exception e) {
            Log.d("webview share", e.toString());
        }

        if (type != -1) {
            // Only type 1 attaches media. Types 2 to 6 open the panel with no media, and any other
            // type shows a toast and still opens it; for example, type 7 gives the "unknown type"
            // toast followed by the panel.
            switch (type) {
                case 1:
                    String title = "";
                    String description = "";
                    String imageUrl = "";
                    String url = "";

                    // The keys are read in this order and the first missing one stops the rest.
                    // For example, with "title" absent, title, url and description all stay ""
                    // even when url and description are present.
                    try {
                        imageUrl = data.getString("image");
                        title = data.getString("title");
                        url = data.getString("url");
                        description = data.getString("description");
                    } catch (Exception e) {
                        Log.d("webview share", e.toString());
                    }

                    UMImage image = new UMImage(c, imageUrl);
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    web.setThumb(image);
                    web.setDescription(description);

                    action.withMedia(web);
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    break;
                default:
                    ToastUtils.show("分享类型未知");
                    break;
            }

            // WEIXIN_FAVORITE is compared by enum name in every listener below, so saving to
            // favorites reports "collect" messages instead of "share" messages, with the same
            // codes.
            action.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            Log.d("plat", "media" + share_media);
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            Log.d("plat", "platform" + share_media);
                            if (callback != null) {
                                BaseResponseData<String> res;
                                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                    res = new BaseResponseData<>(0, "收藏成功", share_media.getName());
                                } else {
                                    res = new BaseResponseData<>(0, "分享成功", share_media.getName());
                                }
                                callback.sendResult(toJson2(res));
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            if (callback != null) {
                                BaseResponseData<String> res;
                                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                    res = new BaseResponseData<>(-1, "收藏失败", share_media.getName());
                                } else {
                                    res = new BaseResponseData<>(-1, "分享失败", share_media.getName());
                                }
                                callback.sendResult(toJson2(res));
                            }

                            // The failure toast is shown even when there is no callback to notify.
                            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                ToastUtils.show("收藏失败");
                            } else {
                                ToastUtils.show("分享失败");
                            }

                            if (throwable != null) {
                                Log.d("throw", "throw:" + throwable.getMessage());
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            if (callback != null) {
                                BaseResponseData<String> res;
                                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                    res = new BaseResponseData<>(-1, "收藏取消", share_media.getName());
                                } else {
                                    res = new BaseResponseData<>(-1, "分享取消", share_media.getName());
                                }
                                callback.sendResult(toJson2(res));
                            }
                        }
                    })
                    .open();
        }
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void showToast(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        ToastUtils.show(data.optString("text"));
    }

    private static CustomLoading loadingDialog;
    private static WeakReference<Context> loadingContext;

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void showLoading(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        // A dialog is rebuilt when none exists or when the cached context differs from c, which
        // includes the case where it was garbage-collected and get() returns null. For example, a
        // loader built for activity A and then requested by activity B is replaced by a new one
        // for B.
        if (loadingDialog == null || loadingContext == null || loadingContext.get() != c) {
            // 创建加载动画
            loadingDialog = new CustomLoading.Builder(c).create();
            loadingContext = new WeakReference<>(c);
        }
        loadingDialog.show();
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void hideLoading(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        if (loadingDialog != null) {
            // hide keeps the dialog for reuse by the next showLoading. Calling it before any
            // showLoading does nothing.
            loadingDialog.hide();
        }
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void navigateHome(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        // Starts MainActivity without flags and leaves the current activity in place.
        c.startActivity(new Intent(c, MainActivity.class));
    }

    @JavascriptInterface
    public static void navigateBack(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        ((Activity) c).onBackPressed();
    }

    @JavascriptInterface
    public static void navigateQuestionnaireResult(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {

        // The id is read from data.data.id. If it is missing, getInt throws before startActivity,
        // so the error is only logged and the current screen stays open.
        JSONObject dataInner = data.optJSONObject("data");

        try {
            Intent intent = new Intent(c, ResultActivity.class);
            intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.QUESTIONNAIRE);

            Bundle bundle = new Bundle();
            bundle.putInt("id", dataInner.getInt("id"));
            intent.putExtras(bundle);

            // The result screen is started first and this activity is finished after it, so the
            // page is not returned to with Back.
            c.startActivity(intent);
            ((Activity) c).finish();
        } catch (Exception e) {
            Log.e("webview vote result", e.toString());
        }

    }

    @JavascriptInterface
    public static void navigateVoteResult(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        // The same flow as navigateQuestionnaireResult, except that ResultEnum.VOTE is passed as
        // the type.
        JSONObject dataInner = data.optJSONObject("data");

        try {
            Intent intent = new Intent(c, ResultActivity.class);
            intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.VOTE);

            Bundle bundle = new Bundle();
            bundle.putInt("id", dataInner.getInt("id"));
            intent.putExtras(bundle);

            c.startActivity(intent);
            ((Activity) c).finish();
        } catch (Exception e) {
            Log.e("webview vote result", e.toString());
        }
    }

    @JavascriptInterface
    public static void payZhifubao(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {

        // The order string is passed to payV2 unchanged.
        String param = data.optString("data");

        // JsBridge runs methods on the main thread; payV2 blocks, so it runs on its own thread.
        new Thread(() -> {
        PayTask alipay = new PayTask((Activity) c);
        Map<String, String> result = alipay.payV2(param, true);
        PayResult payResult = new PayResult(result);

        if (callback != null) {
            BaseResponseData<String> res;

            // Status "9000" is reported as code 0. Any other status is parsed into the reply code;
            // for example, "1234" gives code 1234.
            if (payResult.getResultStatus().equals("9000")) {
                res = new BaseResponseData<>(0, "支付成功", payResult.getResult());
            } else {
                res = new BaseResponseData<>(Integer.parseInt(payResult.getResultStatus()), "支付出错", payResult.getResult());
            }

            // sendResult posts to the WebView, so calling it from this worker thread still runs
            // the JavaScript on the view's thread.
            callback.sendResult(toJson2(res));
        }
        }).start();
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void getUserInfo(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        if (callback != null) {
            UserSession userSession = UserSession.getInstance();

            UserData userInfo = userSession.getUserData();

            BaseResponseData<UserData> res;

            // A missing user gives code 1 with null data instead of an empty object.
            if (userInfo != null) {
                res = new BaseResponseData<>(0, "获取用户信息成功", userInfo);
            } else {
                res = new BaseResponseData<>(1, "获取用户信息失败", null);
            }

            callback.sendResult(toJson2(res));
        }
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void logout(WebView v, Context c, WebViewBinding3 b, JSONObject data, JsCallbackSender callback) {
        UserSession userSession = UserSession.getInstance();

        // Logout is handled entirely by UserSession, and the page gets no reply.
        userSession.logoutWithMessage();
    }
}
