/*
 * Lets the user change the account phone number in two steps: request an SMS code for the new
 * number, then submit the number together with the code. The send button validates the number,
 * hides the keyboard, starts a countdown on itself and requests the code. Submit checks, in order,
 * the number's format, that it differs from the cached one, and that a code was typed, before
 * calling the change API. On success the cached user's mobile is updated and the activity finishes
 * with result code 101 and the new number in the "phone" extra.
 */
package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.example.skuo.yuezhan.APIServices.AccountAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.ChangePhone;
import com.example.skuo.yuezhan.entity.account.VerifyCode;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.SmsCodeCountDownTimer;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.TwoInputBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class ResetPhoneNumActivity extends BaseBindingActivity<TwoInputBinding> {

    /**
     * The single live countdown bound to the send button; replaced on each send and cancelled on
     * destroy so it stops updating the button once the activity is gone.
     */
    private SmsCodeCountDownTimer timer;

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("修改手机号码", binding.titleBarBinding.centerText, binding.titleBarBinding.toolbar);

        // firstButton sends the code and secondButton submits; secondInput holds the new number
        // and firstInput the code.
        RxView.clicks(binding.firstButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onSendCodeClicked);
        RxView.clicks(binding.secondButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onSubmitClicked);
    }

    private void onSendCodeClicked(Unit kotlin) throws Throwable {
        String phone = binding.secondInput.getText().toString();
        if (!isValidPhone(phone)) {
            ToastUtils.show(R.string.phone_number_not_valid);
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses firstInput's window token; both inputs share the window, so either hides the
        // keyboard.
        imm.hideSoftInputFromWindow(binding.firstInput.getWindowToken(), 0);

        // Cancels any running countdown before creating a new one, so two timers never drive the
        // same button.
        if (timer != null) {
            timer.cancel();
        }
        // Passes 60000 and 1000 milliseconds. The countdown starts before the request, whatever
        // its outcome.
        timer = new SmsCodeCountDownTimer(context, binding.firstButton, 60000, 1000);
        timer.start();

        requestVerifyCode();
    }

    private void requestVerifyCode() {
        RetrofitFactory.createUserApi(AccountAPI.class)
                .verifyCodeAPI(HttpHandleUtils.toJsonRequestBody(new VerifyCode(binding.secondInput.getText().toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            ToastUtils.show(getString(R.string.sms_code_send_success));
                        } else {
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

    private void onSubmitClicked(Unit kotlin) throws Throwable {
        validateAndSubmit();
    }

    private boolean isValidPhone(String phone) {
        // Requires exactly 11 digits, starting with 1 followed by 3 to 9: "13812345678" matches,
        // while "12812345678" (second digit 2) and "1381234567" (10 digits) do not.
        String phoneReg = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern phonePattern = Pattern.compile(phoneReg);
        Matcher phoneMatcher = phonePattern.matcher(phone);
        return phoneMatcher.matches();
    }

    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            binding.secondButton.setEnabled(true);
            binding.secondButton.setBackgroundResource(R.drawable.shape_round_orange_ffab7d);
        } else {
            binding.secondButton.setEnabled(false);
            binding.secondButton.setBackgroundResource(R.drawable.shape_round_grey_999999);
        }
    }

    public void validateAndSubmit() {
        // validate phone number
        String newPhone = binding.secondInput.getText().toString();
        UserSession localSession = UserSession.getInstance();
        // Defaults to "" without a session user; an empty string never passes the format check, so
        // the equality test cannot wrongly block.
        String phone = "";
        if (localSession != null && localSession.getUserData() != null) {
            phone = localSession.getUserData().getMobile();
        }
        if (!isValidPhone(newPhone)) {
            ToastUtils.show(R.string.phone_number_not_valid);
            return;
        } else if (newPhone.equals(phone)) {
            ToastUtils.show("是当前登录手机号码");
            return;
        }

        // validate sms code
        String code = binding.firstInput.getText().toString();
        // Only emptiness is checked; the code's length and content are left to the server.
        if (code.equals("")) {
            ToastUtils.show(R.string.sms_code_not_empty);
            return;
        }

        submitNewPhone();
    }

    private void submitNewPhone() {
        // Disabled before the request so repeated taps cannot send duplicates; both failure paths
        // re-enable it.
        setSubmitEnabled(false);
        // Captured before the request, so edits made while it runs do not change the number stored
        // or returned.
        String phone = binding.secondInput.getText().toString();

        ChangePhone request = new ChangePhone(phone, binding.firstInput.getText().toString());

        RetrofitFactory.createUserApi(AccountAPI.class).changePhoneAPI(HttpHandleUtils.toJsonRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            UserSession userSession = UserSession.getInstance();
                            UserData userData = userSession != null ? userSession.getUserData() : null;
                            if (userData != null) {
                                // Updates the cached user in place and stores it back; without a
                                // cached user the result is still returned.
                                userData.setMobile(phone);
                                userSession.setUserData(userData);
                            }

                            Intent intent = new Intent();
                            intent.putExtra("phone", phone);
                            // The caller reads the new number from the "phone" extra under result
                            // code 101.
                            setResult(101, intent);
                            finish();
                        } else {
                            setSubmitEnabled(true);
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        setSubmitEnabled(true);
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
