package org.brarivio.happyvalley.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.skuo.yuezhan.module.payment.WechatPayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's result screen: WeChat starts "<application id>.wxapi.WXPayEntryActivity" when a
 * payment ends. It hands the result code to WechatPayHelper, whose listener tells the paying
 * screen, and closes. The app id is the one WechatPayHelper is initialised with.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && WechatPayHelper.getInstance() != null) {
            WechatPayHelper.getInstance().handleResponse(resp.errCode);
        }
        finish();
    }
}
