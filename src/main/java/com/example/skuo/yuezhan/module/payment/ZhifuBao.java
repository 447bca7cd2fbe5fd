/*
 * Runs an Alipay payV2 request on a background thread and posts the result map to a Handler. The
 * Handler shows a toast and calls PayCallback with 0 for success or 1 otherwise. The context must
 * be an Activity, because both PayTask and finish cast it. setCallback must be called before the
 * result arrives.
 */
package com.example.skuo.yuezhan.module.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import com.hjq.toast.ToastUtils;
import java.util.Map;

public class ZhifuBao{
    private Context context;

    public ZhifuBao(Context context) {
        this.context = context;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg){
            if(msg.what == 1){
                Map<String,String> resultMap = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(resultMap);
                String resultStatus =  payResult.getResultStatus();
                // On the status the toast treats as success, the activity is finished before the
                // callback runs.
                if(TextUtils.equals(resultStatus, "9000")){
                    ToastUtils.show("支付成功");
                    ((Activity) context).finish();
                    if(callback!=null){
                        callback.onResult(0);
                    }
                } else{
                    // The status shown as "result being confirmed" still reports 1, the same as a
                    // failure.
                    if(TextUtils.equals(resultStatus, "8000")){
                        ToastUtils.show("支付结果确认中");
                    }else {
                        ToastUtils.show("支付失败");
                    }
                    if(callback!=null){
                        callback.onResult(1);
                    }
                }


            }
        }
    };
    private PayCallback callback;


    public interface  PayCallback{
        void onResult(int status);
    }

    /**
     * 向支付宝发起支付请求
     */
    public void pay(final String orderInfo){
        Runnable runnable = new Runnable(){
            @Override
            public void run() {
                PayTask payTask = new PayTask((Activity) context);
                // payV2 blocks until Alipay returns, which is why it runs on its own thread.
                Map<String,String> result = payTask.payV2(orderInfo,true);
                Message message = new Message();
                // The value 1 for what matches the only case the Handler handles.
                message.what = 1;
                message.obj=result;
                handler.sendMessage(message);
            }
        };
        Thread payThread = new Thread(runnable);
        payThread.setDaemon(true);
        payThread.start();
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
