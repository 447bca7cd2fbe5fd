/*
 * Drives a registration screen whose clickable views are throttled and routed to handlers that
 * toggle an agreement flag, request an SMS code, open web pages or submit the form. Sending a code
 * first checks the phone text in addressEdit, and that check itself fires the verify-code request,
 * after which a 60-second countdown starts on nameText. Submitting checks every field, hashes the
 * codeEdit text and posts it. A successful response stores the tokens and chains into a houses
 * lookup that picks the next screen. All network subscriptions share one CompositeDisposable,
 * which onDestroy disposes along with the countdown timer.
 */
package com.example.skuo.yuezhan.module.Register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.example.skuo.yuezhan.APIServices.AccountAPI;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.RegistParam;
import com.example.skuo.yuezhan.entity.account.TokenData;
import com.example.skuo.yuezhan.entity.account.VerifyCode;
import com.example.skuo.yuezhan.entity.users.HouseResident;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.Md5Utils;
import com.example.skuo.yuezhan.util.SmsCodeCountDownTimer;

import com.jakewharton.rxbinding4.view.RxView;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.FormBinding2;

public class RegisterActivity extends BaseBindingActivity<FormBinding2> {

    /**
     * Session singleton that saveTokens writes the registration tokens into.
     */
    UserSession tokenStore = UserSession.getInstance();

    /**
     * Collects the Disposable of each network request made here, so onDestroy can cancel any
     * request still in flight and its callbacks stop touching views after the screen is gone.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * A new timer is created on each successful send-code click. It stays null until the first
     * one, hence the null check in onDestroy.
     */
    private SmsCodeCountDownTimer smsCodeCountDownTimer;

    public RegisterActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0x1) {
                    String code = (String) msg.obj;
                    binding.phoneEdit.setText(code);
                }
            }
        };
    }

    /**
     * Agreement checkbox state, flipped by toggleAgreement; validateRegisterForm rejects
     * submission while it is false.
     */
    private boolean agreed = false;


    /**
     * Enables or disables the submit view and swaps its background to match. submitRegister
     * disables it while the request runs so repeat taps cannot send a second registration, and the
     * response callbacks enable it again.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackgroundResource(R.drawable.login_button_rectangle_bg);
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackgroundResource(R.drawable.register_button_rectangle_bg_disabled);
        }
    }

    /**
     * Returns true when the addressEdit text is empty or not a phone number, after showing a toast
     * and focusing that field; false means valid. On valid input it also sends the verify-code
     * request itself, so callers must not request a code again.
     */
    private boolean validatePhone() {
        String phone = binding.addressEdit.getText().toString();
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.error_no_phone));
            focusView = binding.addressEdit;
            cancel = true;
        } else if (!isPhoneNumber(phone)) {
            ToastUtils.show(getString(R.string.error_phone_format));
            focusView = binding.addressEdit;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            this.requestVerifyCode();
        }

        return cancel;
    }

    /**
     * Returns true, meaning stop, on the first failing check in this order: agreement, phone
     * present, phone format, phoneEdit text present, codeEdit format. Only one toast appears
     * because the field checks form an else-if chain.
     */
    private boolean validateRegisterForm() {
        // Reset errors.
        binding.addressEdit.setError(null);
        binding.phoneEdit.setError(null);
        binding.codeEdit.setError(null);

        String phone = binding.addressEdit.getText().toString();
        String userName = binding.phoneEdit.getText().toString();
        String code = binding.codeEdit.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Checked before any field, so a missing agreement is reported even when the fields are
        // also empty, and no field gets focus.
        if (!agreed) {
            ToastUtils.show(R.string.error_agreement);
            return true;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.error_no_phone));
            focusView = binding.addressEdit;
            cancel = true;
        } else if (!isPhoneNumber(phone)) {
            ToastUtils.show(getString(R.string.error_phone_format));
            focusView = binding.addressEdit;
            cancel = true;
        } else if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(getString(R.string.error_no_username));
            focusView = binding.phoneEdit;
            cancel = true;
        } else if (!isPasswordValid(code)) {
            ToastUtils.show(getString(R.string.error_incorrect_code));
            focusView = binding.codeEdit;
            cancel = true;
        }

        if (cancel && focusView != null) {
            focusView.requestFocus();
        }

        return cancel;
    }

    /**
     * Posts the addressEdit text as a JSON body on the IO scheduler and delivers the result on the
     * main thread so toasts can be shown. A failed server response only changes which toast
     * appears, while transport errors go to the shared exception handler.
     */
    private void requestVerifyCode() {
        VerifyCode verifyCode = new VerifyCode(binding.addressEdit.getText()
                .toString());

        Observable<BasicResponse> observable = RetrofitFactory
                .createUserApi(AccountAPI.class)
                .verifyCodeAPI(HttpHandleUtils.toJsonRequestBody(verifyCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Observer<BasicResponse>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
                requests.add(d);
            }

            @Override
            public void onNext(BasicResponse basicResponse) {
                if (HttpHandleUtils.isSuccess(basicResponse)) {
                    ToastUtils.show(getString(R.string.varify_code_request_suc));
                } else {
                    ToastUtils.show(getString(R.string.varify_code_request_failed));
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

    /**
     * Runs only after a successful registration and picks the next step from the user's houses.
     * The loading indicator opened by submitRegister stays up through this request.
     */
    private void loadUserHouses() {
        Observable<BasicResponse<ArrayList<HouseResident>>> observable = RetrofitFactory
                .createAppApi(UsersAPI.class)
                .usersOwnHousesAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Observer<BasicResponse<ArrayList<HouseResident>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                requests.add(d);
            }

            @Override
            public void onNext(@NonNull BasicResponse<ArrayList<HouseResident>> result) {
                if (HttpHandleUtils.isSuccess(result)) {
                    ArrayList<HouseResident> houses = result.getData();
                    // A non-empty list goes to RegisterStepOwnerActivity and this screen finishes.
                    // An empty list starts the estate step instead, and this screen stays open.
                    if (houses.size() > 0) {
                        Intent intent = new Intent(context, RegisterStepOwnerActivity.class);
                        Bundle bundle = new Bundle();//创建Bundle对象
                        //传递List集合
                        bundle.putSerializable("houseList", houses);
                        //装入intent
                        intent.putExtras(bundle);
                        //启动Activity
                        startActivity(intent);
                        RegisterActivity.this.finish();

                    } else {
                        RegisterStepEstateActivity.start(RegisterActivity.this);
                    }
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }

            @Override
            public void onComplete() {
                // Closes the loading indicator opened in submitRegister. onError closes it too, so
                // it never stays up after this second request ends.
                dismissLoading();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dismissLoading();
                HttpHandleUtils.handleException(e);
            }
        });

    }

    /**
     * Matches the whole string against 6 to 12 ASCII letters or digits, recompiling the pattern on
     * each call. The form check uses it on the code field.
     */
    public static boolean isPasswordValid(String password) {
        String rule = "^[a-zA-Z0-9]{6,12}$";
        Pattern pattern = Pattern.compile(rule);
        Matcher mch = pattern.matcher(password);
        return mch.matches();
    }

    private boolean isPhoneNumber(String phone) {
        // Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more. For
        // example, 13812345678 matches, 12812345678 fails at the second digit, and 1381234567 is
        // one digit short.
        String rule = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern p = Pattern.compile(rule);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * Flips agreed and sets the matching checked or unchecked image, so the icon always mirrors
     * the flag.
     */
    private void toggleAgreement(Unit it) throws Throwable {
        if (agreed) {
            agreed = false;
            binding.avatarImage.setImageResource(R.drawable.radio_btn_uncheck);
        } else {
            agreed = true;
            binding.avatarImage.setImageResource(R.drawable.radio_btn_checked);
        }
    }

    private void onSendCodeClick(Unit it) throws Throwable {
        // validatePhone has already sent the code request when it returns false. This branch hides
        // the keyboard and starts a 60000 ms countdown ticking every 1000 ms on nameText.
        boolean error = validatePhone();
        if (!error) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.phoneEdit.getWindowToken(), 0);
            smsCodeCountDownTimer = new SmsCodeCountDownTimer(this, binding.nameText, 60000L, 1000L);
            smsCodeCountDownTimer.start();
        }

    }

    /**
     * Registration is sent only when validateRegisterForm reports no error.
     */
    private void onRegisterClick(Unit it) throws Throwable {
        boolean error = validateRegisterForm();
        if (!error) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.phoneEdit.getWindowToken(), 0);
            submitRegister();
        }
    }

    private void onUserAgreementClick(Unit it) throws Throwable {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.phoneEdit.getWindowToken(), 0);
        // Opens WebViewActivity with the agreement page address in the url extra. The privacy
        // handler below differs only in that address.
        Intent it1 = new Intent(context, WebViewActivity.class);
        it1.putExtra("url", "https://h5.community-app.example/#/protocol/3");
        startActivity(it1);
    }

    private void onPrivacyPolicyClick(Unit it) throws Throwable {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.phoneEdit.getWindowToken(), 0);
        Intent it1 = new Intent(context, WebViewActivity.class);
        it1.putExtra("url", "https://h5.community-app.example/#/protocol/1");
        startActivity(it1);
    }

    /**
     * Entry point for other screens; the screen needs no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    private void submitRegister() {
        showLoading();

        setSubmitEnabled(false);

        // The codeEdit text is MD5-hashed and upper-cased before sending. RegistParam takes the
        // phone, then the hashed text, then the phoneEdit text.
        String password = Md5Utils.md5(binding.codeEdit.getText().toString()).toUpperCase();
        RegistParam registParam = new RegistParam(binding.addressEdit.getText().toString(),
                password,
                binding.phoneEdit.getText().toString()
        );

        Observable<BasicResponse<TokenData>> observable = RetrofitFactory
                .createUserApi(AccountAPI.class)
                .registerAPI(HttpHandleUtils.toJsonRequestBody(registParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Observer<BasicResponse<TokenData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                requests.add(d);
            }

            @Override
            public void onNext(BasicResponse<TokenData> result) {
                // On success the loading indicator stays open for loadUserHouses to close. On a
                // failed response it is closed here. In both cases submit is enabled again at the
                // end of onNext.
                if (HttpHandleUtils.isSuccess(result)) {
                    TokenData token = result.getData();
                    saveTokens(token.getAccessToken(), token.getRefreshToken(),
                            token.getExpireAt(), token.getRefreshTokenExpireAt());
                    loadUserHouses();
                } else {
                    dismissLoading();
                    ToastUtils.show(result.getMessage());
                }
                setSubmitEnabled(true);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                // A transport error closes the loading view and enables submit before handing off
                // to the shared handler.
                dismissLoading();
                setSubmitEnabled(true);
                HttpHandleUtils.handleException(throwable);
            }

            @Override
            public void onComplete() {


            }
        });

    }

    /**
     * Writes the access and refresh tokens into the session singleton.
     */
    private void saveTokens(String accessToken, String refreshToken,
                            int expire, int refreshExpire) {
        tokenStore.setAccessToken(accessToken);
        tokenStore.setRefreshToken(refreshToken);
    }

    @Override
    protected void initView() {

        setToolbarTitle(getString(R.string.hint_register),
                binding.headerInclude.titleView,
                binding.headerInclude.toolbarView);

        // throttleFirst passes only the first click in each window to the handler. The
        // user-agreement view uses the wider DefaultAmountLarge window, and the other views use
        // DefaultAmountMedium.
        RxView.clicks(binding.headerLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(it -> this.toggleAgreement(it));

        RxView.clicks(binding.nameText).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(it -> onSendCodeClick(it));

        RxView.clicks(binding.submitButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(it -> onRegisterClick(it));

        RxView.clicks(binding.statusText).throttleFirst(Constant.DefaultAmountLarge, TimeUnit.MILLISECONDS).subscribe(it -> onUserAgreementClick(it));

        RxView.clicks(binding.hintText).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(it -> onPrivacyPolicyClick(it));

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels requests still in flight so their callbacks no longer run against
        // destroyed views. The countdown, which was given nameText, is cancelled as well.
        requests.dispose();
        if (smsCodeCountDownTimer != null) smsCodeCountDownTimer.cancel();
        super.onDestroy();
    }
}
