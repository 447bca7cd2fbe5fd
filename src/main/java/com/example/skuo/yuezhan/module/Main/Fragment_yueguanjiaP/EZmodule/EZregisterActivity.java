/*
 * Registers the logged-in user's mobile number with the service behind EZOpenSDK, then fetches an
 * access token and opens the device list. The captcha button calls getEZCatpcha, which starts a
 * 60-second countdown on that button and asks the server to send an SMS code. EZregist posts the
 * typed code and, on success, calls checkRegister, which hands the token to the SDK and starts
 * EzDeviceListActivity. Each request runs on the IO scheduler and its results are handled on the
 * main thread, where only toasts and navigation happen. The countdown timer is the only state kept
 * between calls and is cancelled in onDestroy.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.EzTokenAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.videogo.openapi.EZOpenSDK;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.EzToken.EZregister;
import com.example.skuo.yuezhan.Entity.EzToken.EzTokenEntity;
import net.garrobex.RetrofitFactory;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.util.SmsCodeCountDownTimer;
import com.umeng.socialize.utils.DeviceConfig;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EZregisterActivity extends BaseActivity {

    /**
     * Shows the user's mobile number; the requests below read the number from UserSession, not
     * from this view.
     */
    @BindView(R.id.tv_ezregister_phone)
    TextView tv_pheone;
    @BindView(R.id.et_ezRgst_catpcha)
    EditText et_captcha;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.btn_ezRegist_captcha)
    Button btn_captcha;
    /**
     * Replaced on every captcha request, so only the latest timer is kept and only that one is
     * cancelled in onDestroy.
     */
    private SmsCodeCountDownTimer mCountDownTimerUtils;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_ezregister;
    }

    @Override
    protected String getTAG() {
        return "EZregisterActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //先设置title，再设置actionbar
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tv_tittle.setText("萤石账号注册");

        // The back drawable becomes the home-as-up button; its press reaches onOptionsItemSelected
        // as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.back);

        // The same session getter supplies the number sent in all three requests.
        tv_pheone.setText(UserSession.getInstance().getUserData().getMobile());

        btn_captcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEZCatpcha();
            }
        });

    }


    /**
     * Returns true after finishing for the home item; any other item goes to the superclass, whose
     * answer is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        int id = item.getItemId();
        if(id == android.R.id.home){
            finish();
        }else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }
    /**
     * 获取短信验证码
     *
     */

    public void getEZCatpcha() {

        // 60000 ms in 1000 ms ticks gives a 60-second countdown on the button; it starts before
        // the request, whatever the result.
        mCountDownTimerUtils = new SmsCodeCountDownTimer(this, btn_captcha, 60000, 1000);
        mCountDownTimerUtils.start();

        // Runs on an IO thread and delivers callbacks on the main thread, so the toasts below may
        // touch the UI.
        RetrofitFactory.createAppApi(EzTokenAPI.class).httpGetEZtokenSMSRx(UserSession.getInstance().getUserData().getMobile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<EZregister>>() {
                    @Override
                    public void onCompleted() {

                    }
                    // A failed request is only logged; no toast is shown and the countdown keeps
                    // running.
                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());

                    }
                    @Override
                    public void onNext(BaseEntity<EZregister> eZregisterBaseEntity) {

                        // The outer code must be 0 and the inner string code "200" for the sent
                        // toast. For example, outer 0 with inner "400" shows the send-failed
                        // toast, while outer 1 shows the network toast.
                        if (eZregisterBaseEntity.getCode() == 0){
                            EZregister eZregister = eZregisterBaseEntity.getData();
                            if (eZregister.getCode().equals("200")){
                                Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(mContext, "发送失败", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(mContext, "发送失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    /**
     * Takes a View so it can act as a click handler.
     */
    public void EZregist(View view) {

        // With an empty field no request is sent; the user is only asked for the code.
        if (et_captcha.getText()!=null && et_captcha.getText().length() > 0){

            // Sends the session mobile with the typed code as entered, untrimmed.
            RetrofitFactory.createAppApi(EzTokenAPI.class).httpGetEZtokenCheckPhoneRx(UserSession.getInstance().getUserData().getMobile(),et_captcha.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseEntity<EZregister>>() {
                        @Override
                        public void onCompleted() {

                        }
                        // Unlike the SMS request, a failure here is also shown to the user.
                        @Override
                        public void onError(Throwable e) {
                            Log.i(TAG, "onError: "+e.toString());
                            Toast.makeText(mContext, "注册失败，请检查网络状态", Toast.LENGTH_SHORT).show();

                        }
                        @Override
                        public void onNext(BaseEntity<EZregister> eZregisterBaseEntity) {

                            // Only outer 0 with inner "200" counts as registered and leads to
                            // checkRegister; an inner failure shows the server's own message from
                            // getMsg.
                            if (eZregisterBaseEntity.getCode() == 0){
                                EZregister eZregister = eZregisterBaseEntity.getData();
                                if (eZregister.getCode().equals("200")){
                                    Toast.makeText(mContext, "注册成功", Toast.LENGTH_SHORT).show();
                                    checkRegister();
                                }else {
                                    Toast.makeText(mContext, eZregister.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(mContext, "注册失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });





        }else {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Fetches the access token for the session mobile; called only after registration succeeds.
     */
    private void checkRegister() {
        RetrofitFactory.createAppApi(EzTokenAPI.class).httpGetEZtokenRx(UserSession.getInstance().getUserData().getMobile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<EzTokenEntity>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                        Toast.makeText(mContext, "认证失败", Toast.LENGTH_SHORT).show();

                    }
                    @Override
                    public void onNext(BaseEntity<EzTokenEntity> ezTokenEntityBaseEntity) {
                        // On outer 0 and inner "200", a non-null token is set on the SDK before
                        // the device list opens with extras "token" and "id". A null token shows
                        // the success toast but opens nothing.
                        if (ezTokenEntityBaseEntity.getCode() == 0){
                            EzTokenEntity ezTokenEntity = ezTokenEntityBaseEntity.getData();
                            if (ezTokenEntity.getCode().equals("200")){
                                Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                                if (ezTokenEntity.getAccessToken()!=null){

                                EZOpenSDK.getInstance().setAccessToken(ezTokenEntity.getAccessToken());

                                Intent intent = new Intent(mContext, EzDeviceListActivity.class);
                                intent.putExtra("token", ezTokenEntity.getAccessToken());
                                intent.putExtra("id", ezTokenEntity.getUserId());
                                startActivity(intent);
                                }
                            }else {
                                Toast.makeText(mContext, "认证失败", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // An outer failure shows the server's message through
                            // DeviceConfig.context rather than mContext.
                            Toast.makeText(DeviceConfig.context, ezTokenEntityBaseEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when no captcha was requested; cancelling first stops the countdown that was given
        // this activity and its button.
        if (mCountDownTimerUtils != null) mCountDownTimerUtils.cancel();
        super.onDestroy();
    }
}
