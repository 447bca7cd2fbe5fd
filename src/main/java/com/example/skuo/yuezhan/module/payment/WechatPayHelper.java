/*
 * A process-wide helper around the WeChat open SDK. init creates the single instance and registers
 * the app id. pay checks support and parameters and sends a PayReq. handleResponse, called with
 * the SDK's result code, reports that code to the listener saved by the last pay call and then
 * drops the listener. The error codes it reports are 1 for unsupported, 2 for incomplete
 * parameters and 3 for a communication error.
 */
package com.example.skuo.yuezhan.module.payment;

import android.content.Context;
import android.text.TextUtils;

import com.example.skuo.yuezhan.entity.WechatPayParam;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;

public class WechatPayHelper {

    /**
     * Returns null until init has been called.
     */
    public static WechatPayHelper getInstance() {
        return instance;
    }

    private static  WechatPayHelper instance;

    /**
     * 初始化
     */
    public static void init(Context context, String appId){
        // Only the first init takes effect, and later calls with another appId are ignored.
        if(instance == null){
            instance =  new WechatPayHelper(context,appId);
        }
    }
    public interface WechatPayListener{

        void onSuccess();
        void onCancel();
        void onError(int code);
    }

    private IWXAPI api;

    private WechatPayListener listener;

    public WechatPayHelper(Context context, String appId ) {
        //初始化微信支付
        api = WXAPIFactory.createWXAPI(context,null);
        //注册微信
        api.registerApp(appId);
    }
    public void pay(WechatPayParam param, WechatPayListener listener ) throws JSONException {
        // The listener is stored before any check, so a new pay call replaces a listener that is
        // still waiting on an earlier one.
        this.listener = listener;
        if(!isPaySupported()){
            if(this.listener !=null){
                listener.onError(1);
            }
            return;
        }
        // All seven fields must be non-empty. If any one is missing, no request is sent and
        // onError(2) is reported.
        if(!TextUtils.isEmpty(param.getAppid()) &&
                !TextUtils.isEmpty(param.getPartnerid()) &&
                !TextUtils.isEmpty(param.getPrepayid()) &&
                !TextUtils.isEmpty(param.getPackage()) &&
                !TextUtils.isEmpty(param.getNoncestr()) &&
                !TextUtils.isEmpty(param.getTimestamp()) &&
                !TextUtils.isEmpty(param.getPaySign())) {
            PayReq request = new PayReq();
            request.appId =   param.getAppid();
            request.partnerId =   param.getPartnerid();
            request.prepayId =   param.getPrepayid();
            request.packageValue =   param.getPackage();
            request.nonceStr =   param.getNoncestr();
            request.timeStamp =   param.getTimestamp();
            request.sign =   param.getPaySign();
            api.sendReq(request);
            return;
        }
        if(this.listener !=null){
            listener.onError(2);
        }
    }

    // WeChat must be installed with an API level that supports payment
    private boolean isPaySupported(){
        return api.isWXAppInstalled()&&api.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * 将微信支付结果回调给当前的监听器
     */
    public void handleResponse( int Code){
        if(listener == null){
            return;
        }
        // Codes other than these three end the payment with no callback at all, though the
        // listener is still cleared.
        if(Code == BaseResp.ErrCode.ERR_OK){
            listener.onSuccess();
        }else if(Code ==BaseResp.ErrCode.ERR_USER_CANCEL ){
            listener.onCancel();

        } else if(Code ==BaseResp.ErrCode.ERR_COMM ){
            listener.onError(3);
        }
        // Clearing the listener means a repeated response for the same payment is ignored.
        listener= null;
    }
}
