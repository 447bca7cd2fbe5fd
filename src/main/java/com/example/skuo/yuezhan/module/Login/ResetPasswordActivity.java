/*
 * Resets a password using the phone number, an SMS verification code and a new password, then
 * hands the phone number back to the caller. The send-code button validates the phone, which also
 * triggers sendVerifyCode, and starts a 60 second countdown on the button. The reset button
 * validates all three fields and calls resetPassword. A successful reset shows a custom toast for
 * 500 ms, then sets RESULT_OK with a "phone" extra and finishes. The timers and the pending reset
 * request are held in fields so that onDestroy can cancel them.
 */
package com.example.skuo.yuezhan.module.Login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.skuo.yuezhan.APIServices.AccountAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.ResetPassword;
import com.example.skuo.yuezhan.entity.account.VerifyCode;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.Md5Utils;
import com.example.skuo.yuezhan.util.SmsCodeCountDownTimer;
import com.example.skuo.yuezhan.widget.CustomToast;

import com.hjq.toast.ToastUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.EditInputBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;

public class ResetPasswordActivity extends BaseBindingActivity<EditInputBinding> {
    /**
     * Delays finishing after a successful reset. It is cancelled in onDestroy so that onFinish
     * doesn't run after the activity is gone.
     */
    private CountDownTimer countDownTimer;
    private SmsCodeCountDownTimer smsCodeTimer;
    private Disposable resetDisposable;
    /**
     * Built once in initView, shown on success, and set to null when the delay ends.
     */
    private CustomToast toast;

    /**
     * Returns true when the phone is missing or malformed, meaning the action is cancelled. When
     * the phone is valid, it also sends the verification code itself, so callers must not send it
     * again.
     */
    private boolean validatePhoneField() {
        boolean cancel = false;
        View focusView = null;

        String phone = binding.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.error_field_required0));
            focusView = binding.phoneEdit;
            cancel = true;
        } else if (!isPhoneFormatValid(phone)) {
            ToastUtils.show(getString(R.string.error_invalid_phone));
            focusView = binding.phoneEdit;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            sendVerifyCode();
        }

        return cancel;
    }

    /**
     * Every check runs without returning early, so several toasts can show and focus lands on the
     * last failing field. For example, with an empty phone and a bad password, focus goes to the
     * password field. Returns true if any check failed.
     */
    private boolean validateResetForm() {
        boolean cancel = false;
        View focusView = null;

        String phone = binding.phoneEdit.getText().toString();
        String verifyCode = binding.verifyCodeEdit.getText().toString();
        String password = binding.passwordEdit.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.error_field_required0));
            focusView = binding.phoneEdit;
            cancel = true;
        } else if (!isPhoneFormatValid(phone)) {
            ToastUtils.show(getString(R.string.error_invalid_phone));
            focusView = binding.phoneEdit;
            cancel = true;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(getString(R.string.error_field_required3));
            focusView = binding.verifyCodeEdit;
            cancel = true;
        }

        if (!isPasswordFormatValid(password)) {
            ToastUtils.show(getString(R.string.error_invalid_format_password));
            focusView = binding.passwordEdit;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        }

        return cancel;
    }

    /**
     * Posts the phone number to request an SMS code. Both success and failure only show a toast,
     * and the countdown started by onSendCodeClick keeps running either way.
     */
    private void sendVerifyCode() {
        RetrofitFactory.createUserApi(AccountAPI.class).verifyCodeAPI(HttpHandleUtils.toJsonRequestBody(new VerifyCode(binding.phoneEdit.getText().toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            ToastUtils.show(getString(R.string.info_additional_70));
                        } else {
                            ToastUtils.show(getString(R.string.sms_verify_went_wrong));
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private boolean isPasswordFormatValid(String password) {
        // Accepts six to twelve ASCII letters or digits: "abc123" passes, while "abc12" and
        // "abc_123" fail.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{6,12}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    private boolean isPhoneFormatValid(String phone) {
        // Uses the same phone rule as the login screen: a 1, then a digit from 3 to 9, then nine
        // more digits.
        Pattern pattern = Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    private void onSendCodeClick(Unit unit) throws Throwable {
        boolean cancel = validatePhoneField();
        if (!cancel) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.phoneEdit.getWindowToken(), 0);

            // Runs 60000 ms in total with 1000 ms ticks, so the countdown on the send button takes
            // 60 steps.
            smsCodeTimer = new SmsCodeCountDownTimer(this, binding.sendCodeButton, 60000, 1000);
            smsCodeTimer.start();
        }
    }

    private void onResetClick(Unit unit) throws Throwable {
        boolean cancel = validateResetForm();
        if (!cancel) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.phoneEdit.getWindowToken(), 0);

            resetPassword();
        }

    }

    /**
     * The button is disabled and loading is shown before the call, and a failure restores the
     * button. The body holds the verification code, the phone and the upper-cased Md5Utils.md5 of
     * the new password, which is the same encoding the login request uses.
     */
    private void resetPassword() {
        setResetButtonEnabled(false);
        showLoading();

        RetrofitFactory.createUserApi(AccountAPI.class).resetPwdAPI(HttpHandleUtils.toJsonRequestBody(new ResetPassword(binding.verifyCodeEdit.getText().toString(), binding.phoneEdit.getText().toString(),
                Md5Utils.md5(binding.passwordEdit.getText().toString()).toUpperCase())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Kept so that onDestroy can dispose of a request still in flight.
                        resetDisposable = d;
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse response) {
                        dismissLoading();
                        if (HttpHandleUtils.isSuccess(response)) {
                            toast.show();
                            // Runs 500 ms in total with 100 ms ticks that do nothing, so only
                            // onFinish matters.
                            countDownTimer = new CountDownTimer(500, 100) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    toast.cancel();
                                    toast = null;

                                    Intent intent = new Intent();
                                    // LoginActivity reads this "phone" extra for request code 1 to
                                    // prefill its phone field.
                                    intent.putExtra("phone", binding.phoneEdit.getText().toString());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            };
                            countDownTimer.start();
                        } else {
                            setResetButtonEnabled(true);
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        dismissLoading();
                        setResetButtonEnabled(true);
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setResetButtonEnabled(boolean enabled) {
        // The enabled state and the background switch together, so the gray background marks a
        // request in progress.
        binding.resetButton.setEnabled(enabled);
        if (enabled) {
            binding.resetButton.setBackgroundResource(R.drawable.login_button_bg);
        } else {
            binding.resetButton.setBackgroundResource(R.drawable.general_button_gray);
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle("\u91cd\u7f6e\u5bc6\u7801", binding.toolbar.titleView, binding.toolbar.backView);

        // The success toast is built ahead of time with the reset-success message.
        CustomToast.Builder builder = new CustomToast.Builder(context);
        builder.setMessage(getString(R.string.password_reset_sucess));
        toast = builder.create();

        // Both buttons take only the first tap in each Constant.DefaultAmountMedium millisecond
        // window.
        RxView.clicks(binding.sendCodeButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((unit)->onSendCodeClick(unit));
        RxView.clicks(binding.resetButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((unit)->onResetClick(unit));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(pageName, "destroy");

        // Each resource is released and its field cleared only if it was created, since a timer or
        // request may never have started.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (null != smsCodeTimer) {
            smsCodeTimer.cancel();
            smsCodeTimer = null;
        }

        if (null != resetDisposable) {
            resetDisposable.dispose();
            resetDisposable = null;
        }
    }
}
