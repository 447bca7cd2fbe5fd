/*
 * Submit taps, throttled by RxView, run three local checks and only then send both passwords,
 * hashed, to AccountAPI.changePwdAPI. submitButton is disabled from the send until a reply comes:
 * success toasts and finishes the activity, while a refusal or error re-enables it with a message.
 */
package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import android.text.TextUtils;

import com.example.skuo.yuezhan.APIServices.AccountAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.ChangePassword;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.Md5Utils;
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
import org.brarivio.happyvalley.binding.FormBinding;
import com.hjq.toast.ToastUtils;

/**
 * Changes the account password: the current one, the new one twice. Passwords go to the server as
 * upper-case MD5, as at login.
 */
public class ChangePasswordActivity extends BaseBindingActivity<FormBinding> {

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("修改密码", binding.contentLayout.titleText, binding.contentLayout.toolbar);
        // throttleFirst passes the first tap and drops any others for Constant.DefaultAmountMedium
        // ms, so a double tap gives one submit.
        RxView.clicks(binding.submitButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .subscribe(this::onSubmitClicked);
    }

    /**
     * Declared throws Throwable to match the RxJava Consumer that subscribe takes.
     */
    private void onSubmitClicked(Unit unit) throws Throwable {
        String oldPassword = binding.firstInput.getText().toString();
        String newPassword = binding.secondInput.getText().toString();
        String confirmPassword = binding.thirdInput.getText().toString();
        // Only the first failing check toasts: empty old password, then a new one outside 6 to 16
        // characters (5 or 17 fails, 6 and 16 pass), then a confirmation that differs.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.show(R.string.error_password_required);
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtils.show(R.string.error_invalid_format_password);
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show(R.string.error_new_password);
        } else {
            changePassword(oldPassword, newPassword);
        }
    }

    private void changePassword(String oldPassword, String newPassword) {
        // Disabled before the request so another tap can't send a second one while this one is in
        // flight.
        binding.submitButton.setEnabled(false);
        // Both values are upper-cased MD5 strings; the request object is built from these alone,
        // not the plain passwords.
        ChangePassword request = new ChangePassword(Md5Utils.md5(oldPassword).toUpperCase(),
                Md5Utils.md5(newPassword).toUpperCase());
        RetrofitFactory.createUserApi(AccountAPI.class)
                .changePwdAPI(HttpHandleUtils.toJsonRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BasicResponse response) {
                        // A refusal shows the server's own message.
                        if (HttpHandleUtils.isSuccess(response)) {
                            ToastUtils.show(R.string.edit_password_success);
                            finish();
                        } else {
                            binding.submitButton.setEnabled(true);
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport or parse failures re-enable submit, then go to the shared
                        // handler.
                        binding.submitButton.setEnabled(true);
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
