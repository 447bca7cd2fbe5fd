/*
 * Two buttons drive the flow: firstButton starts a 60-second countdown and asks AccountAPI to text
 * a code to mobile, and secondButton sends mobile with the typed code to
 * UsersAPI.deleteAccountAPI. mobile is read from UserSession once in initView and both requests
 * use that field, not the input's text. Both taps are throttled, and secondButton stays disabled
 * from the delete request until it fails.
 */
package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import android.text.TextUtils;

import com.example.skuo.yuezhan.APIServices.AccountAPI;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.DeleteAccount;
import com.example.skuo.yuezhan.entity.account.VerifyCode;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.SmsCodeCountDownTimer;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.TwoInputBinding;
import com.hjq.toast.ToastUtils;

/**
 * Deletes the account after an SMS code sent to its own number. PersonalInfoActivity opens it only
 * for users who own no house; the server refuses owners too. On success the session ends and the
 * login screen shows.
 */
public class DeleteAccountActivity extends BaseBindingActivity<TwoInputBinding> {
    /**
     * Stays empty when the session has no user data, so both requests then carry an empty number.
     */
    private String mobile = "";
    /**
     * Countdown from the latest send-code tap; onDestroy cancels it.
     */
    private SmsCodeCountDownTimer timer;

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so a running countdown stops driving firstButton once
        // the screen is closing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("注销账号", binding.titleBarBinding.centerText, binding.titleBarBinding.toolbar);
        if (UserSession.getInstance().getUserData() != null) {
            mobile = UserSession.getInstance().getUserData().getMobile();
        }
        // Shown for reference only; disabled so it can't be edited.
        binding.secondInput.setText(mobile);
        binding.secondInput.setEnabled(false);
        binding.secondButton.setText("确认注销");
        RxView.clicks(binding.firstButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .subscribe(this::onSendCodeClicked);
        RxView.clicks(binding.secondButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .subscribe(this::onSubmitClicked);
    }

    private void onSendCodeClicked(Unit unit) throws Throwable {
        // 60000 ms in all, ticking each 1000 ms; started before the request, so the countdown runs
        // even if sending fails.
        timer = new SmsCodeCountDownTimer(context, binding.firstButton, 60000, 1000);
        timer.start();
        // The code request uses createUserApi, while the delete below uses createAppApi.
        RetrofitFactory.createUserApi(AccountAPI.class)
                .verifyCodeAPI(HttpHandleUtils.toJsonRequestBody(new VerifyCode(mobile)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BasicResponse response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            ToastUtils.show(getString(R.string.sms_code_send_success));
                        } else {
                            // Any unsuccessful reply gets a fixed toast rather than the server's
                            // message.
                            ToastUtils.show(getString(R.string.sms_code_send_error));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onSubmitClicked(Unit unit) throws Throwable {
        String code = binding.firstInput.getText().toString();
        // Only emptiness is checked here; the code's content is left to the server.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.sms_code_not_empty);
            return;
        }
        // Disabled so a second delete can't start; it is re-enabled only on failure.
        binding.secondButton.setEnabled(false);
        RetrofitFactory.createAppApi(UsersAPI.class)
                .deleteAccountAPI(HttpHandleUtils.toJsonRequestBody(new DeleteAccount(mobile, code)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BasicResponse response) {
                        // On success the button stays disabled and the activity doesn't finish
                        // itself; logout() ends the session.
                        if (HttpHandleUtils.isSuccess(response)) {
                            ToastUtils.show("账号已注销");
                            UserSession.getInstance().logout();
                        } else {
                            // A refusal shows the server's message and allows another try.
                            binding.secondButton.setEnabled(true);
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors re-enable the delete button before the shared handler reports
                        // them.
                        binding.secondButton.setEnabled(true);
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
