/*
 * Signs a user in with a phone number and password, then opens the main screen or estate selection
 * depending on the user's last house. attemptLogin validates the input and calls login, which
 * posts the account with the upper-cased Md5Utils.md5 of the password. On success, saveTokens
 * stores the tokens and loadUserDetails fetches the profile. That profile drives
 * handleLoginSuccess and a delayed push alias and tag registration. Shared state lives in the
 * UserSession singleton, and the static exitPending flag implements press-back-twice-to-exit.
 */
package com.example.skuo.yuezhan.module.Login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.example.skuo.yuezhan.APIServices.AccountAPI;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.SysApplication;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.Account;
import com.example.skuo.yuezhan.entity.account.TokenData;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.Register.RegisterActivity;
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.LogUtils;
import com.example.skuo.yuezhan.util.Md5Utils;
import com.example.skuo.yuezhan.util.SnackbarUtils;

import com.hjq.toast.ToastUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.EditTitleBinding;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;

public class LoginActivity extends BaseBindingActivity<EditTitleBinding> {
    /**
     * This flag is static, so it outlives this instance. The first back press sets it, and a timer
     * clears it 2000 ms later.
     */
    private static Boolean exitPending = false;
    UserSession sessionManager = UserSession.getInstance();

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Called by login right after saveTokens. A failure re-enables the login button, hides
     * loading, and shows either the server message or the handled exception.
     */
    private void loadUserDetails() {
        RetrofitFactory.createAppApi(UsersAPI.class).usersDetailsAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse<UserData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<UserData> response) {
                        // On success the session is updated and navigation starts before push
                        // registration is scheduled. The button stays disabled because this
                        // activity finishes.
                        if (HttpHandleUtils.isSuccess(response)) {
                            UserData userData = response.getData();
                            handleLoginSuccess(userData);
                            registerPushAlias(userData);

                            Log.d(pageName, String.valueOf(userData));
                        } else {
                            setLoginButtonEnabled(true);
                            dismissLoading();
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Log.d(pageName, e.toString());
                        setLoginButtonEnabled(true);
                        dismissLoading();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The access and refresh tokens go on the session instance, while the account id is set
     * through a static setter.
     */
    private void saveTokens(TokenData data) {
        sessionManager.setAccessToken(data.getAccessToken());
        sessionManager.setRefreshToken(data.getRefreshToken());
        UserSession.setAccountId(data.getAccountId());
    }

    /**
     * User data and the logged-in flag are stored before branching, so whichever screen opens next
     * sees them. A missing user or last house status opens estate selection with isLogin set to
     * true. Otherwise the estate id and name are saved; a non-null estate id goes to the main
     * screen, and a null one opens estate selection through startForRegister.
     */
    private void handleLoginSuccess(final UserData userData) {
        sessionManager.setUserData(userData);
        sessionManager.setLoggedIn(true);
        if (null == userData || null == userData.getLastHouseStatus()) {
            finish();
            Intent intent = new Intent(this, RegisterStepEstateActivity.class);
            intent.putExtra("isLogin", true);
            startActivity(intent);
        } else {
            Estate estate = new Estate();
            estate.setId(userData.getLastHouseStatus().getEstateId());
            estate.setName(userData.getLastHouseStatus().getEstateName());
            sessionManager.setEstate(estate);

            if (userData.getLastHouseStatus().getEstateId() != null) {
                finish();
                MainActivity.launch(this);
            } else {
                // 跳转到选择小区界面
                finish();
                RegisterStepEstateActivity.startForRegister(this, false);
            }
        }
    }

    /**
     * Waits 7000 ms on a Timer thread before registering with JPush. The alias is the mobile
     * number. The tags are the mobile number, "yuezhan" followed by the estate id, and the
     * building, cell and house ids joined as text; for example, building 3, cell 2 and house 15
     * give "3215". If the user data or its last house status is null, the getter chain throws, the
     * catch prints the exception, and nothing is registered.
     */
    private void registerPushAlias(final UserData userData) {
        Timer timer = new Timer();// 实例化Timer类
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    Set<String> tagSet = new HashSet<String>();
                    String alia = userData.getMobile();
                    tagSet.add(userData.getMobile());
                    tagSet.add("yuezhan" + userData.getLastHouseStatus().getEstateId());
                    tagSet.add(userData.getLastHouseStatus().getBuildingId() + "" + userData.getLastHouseStatus().getCellId() + userData.getLastHouseStatus().getHouseId());

                    JPushInterface.setAlias(context, 1024, alia);
                    JPushInterface.setTags(context, 1024, tagSet);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Cancelling in finally ends the Timer's thread whether or not registration
                    // succeeded.
                    timer.cancel();
                }
            }
        }, 7000);
    }

    /**
     * The enabled state and the background change together: the login background when enabled, and
     * the gray one while a request is running.
     */
    private void setLoginButtonEnabled(boolean enabled) {
        if (enabled) {
            binding.loginButton.setEnabled(true);
            binding.loginButton.setBackgroundResource(R.drawable.login_button_bg);
        } else {
            binding.loginButton.setEnabled(false);
            binding.loginButton.setBackgroundResource(R.drawable.general_button_gray);
        }
    }

    /**
     * The checks stop at the first failure, show a toast and focus the field at fault. The phone
     * must be present and match isPhoneValid. An empty password skips the length check and is
     * still sent. A non-empty password needs at least 6 characters, so "abc12" is rejected.
     */
    private void attemptLogin() {
        String phone = binding.phoneEdit.getText().toString();
        String password = binding.passwordEdit.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.error_field_required0));
            binding.phoneEdit.requestFocus();
            return;
        }

        if (!isPhoneValid(phone)) {
            ToastUtils.show(getString(R.string.error_invalid_phone));
            binding.phoneEdit.requestFocus();
            return;
        }

        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            ToastUtils.show(getString(R.string.error_invalid_password));
            binding.passwordEdit.requestFocus();
            return;

        }

        login(phone, password);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled, and every key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
        }
        return false;
    }

    /**
     * The first press shows the exit hint and sets exitPending. A second press within 2000 ms
     * finishes the activity and ends the process with System.exit(0). The reset runs on the Timer
     * thread, which then cancels itself.
     */
    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            ToastUtils.show(R.string.exitApp);

            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * The button is disabled and loading is shown before the request, and both are undone on
     * failure. On success, loading is hidden here but the button stays off while the user details
     * load.
     */
    private void login(String phone, String password) {

        setLoginButtonEnabled(false);
        showLoading();

        // The password is sent as the upper-cased result of Md5Utils.md5, not as typed.
        // bindToLifecycle ties the request to this activity's lifecycle.
        RetrofitFactory.createUserApi(AccountAPI.class).loginAPI(HttpHandleUtils.toJsonRequestBody(new Account(phone, Md5Utils.md5(password).toUpperCase())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse<TokenData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(BasicResponse<TokenData> response) {
                        dismissLoading();
                        if (HttpHandleUtils.isSuccess(response)) {
                            TokenData tokenData = response.getData();
                            saveTokens(tokenData);
                            loadUserDetails();
                        } else {
                            setLoginButtonEnabled(true);
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        LogUtils.logDebug(e.toString());
                        setLoginButtonEnabled(true);
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private boolean isPasswordValid(String password) {
        // The length must be above 5, so six characters is the minimum.
        return password.length() > 5;
    }

    private boolean isPhoneValid(String phone) {
        // Requires eleven digits: a leading 1, a second digit from 3 to 9, then nine more. For
        // example, 13812345678 passes and 12812345678 fails.
        Pattern pattern = Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    @Override
    protected void onDestroy() {
        SysApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the forgot-password screen, which returns the reset phone number in
        // the "phone" extra with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1) {
            binding.phoneEdit.setText(data.getExtras().getString("phone"));
        }
    }

    private void onSubmitKey(Integer integer) throws Throwable {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard, then runs the same validation path as the login button.
        imm.hideSoftInputFromWindow(binding.passwordEdit.getWindowToken(), 0);
        attemptLogin();
    }

    private void onLoginClick(Unit unit) throws Throwable {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.passwordEdit.getWindowToken(), 0);
        attemptLogin();
    }

    private void onRegisterClick(Unit unit) throws Throwable {
        RegisterActivity.start(this);
    }

    private void onForgotPasswordClick(Unit unit) throws Throwable {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // Request code 1 is the value that onActivityResult checks before filling the phone field.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void initView() {

        // A "MESSAGE" extra from the caller is shown as a snackbar when it is not empty.
        String msg = getIntent().getStringExtra("MESSAGE");
        if (!TextUtils.isEmpty(msg)) {
            SnackbarUtils.showSnackbar(binding.contentLayout, msg);
        }

        // The activity is registered with SysApplication here and removed in onDestroy.
        SysApplication.getInstance().addActivity(this);

        // The title bar's left button ends the whole process rather than going back.
        binding.titleBar.setLeftClickListener(view -> System.exit(0));

        // The predicate accepts only IME_ACTION_DONE, so the Done key on the password field
        // submits the same way as the login button.
        Observable<Integer> actionDone = RxTextView.editorActions(binding.passwordEdit, new Function1<Integer, Boolean>() {
            @Override
            public Boolean invoke(Integer integer) {
                return integer == EditorInfo.IME_ACTION_DONE;
            }
        });

        // Each stream passes only its first event per Constant.DefaultAmountMedium milliseconds,
        // so repeated taps don't start duplicate requests or screens.
        actionDone.throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((unit)->onSubmitKey(unit));
        RxView.clicks(binding.loginButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((unit)->onLoginClick(unit));
        RxView.clicks(binding.registerView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((unit)->onRegisterClick(unit));
        RxView.clicks(binding.forgotPasswordView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((unit)->onForgotPasswordClick(unit));
    }
}
