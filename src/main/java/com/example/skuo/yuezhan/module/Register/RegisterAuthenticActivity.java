/*
 * Walks a user through proving they belong to a chosen house before login. The estate, group,
 * building and cell house arrive as serializable extras, while the house's residents and the
 * relation list load from the users API. The user picks a relation, completes the hidden tail of a
 * resident's mobile, requests an SMS code and submits. A successful house auth triggers a
 * user-details request whose result goes into UserSession before MainActivity replaces the task.
 * The fields residents, residentIndex and mobile are shared by the send, submit and validation
 * paths, so nothing can be sent or submitted until the resident list has loaded.
 */
package com.example.skuo.yuezhan.module.Register;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.VerifyCode;
import com.example.skuo.yuezhan.entity.community.Building;
import com.example.skuo.yuezhan.entity.community.CellHouse;
import com.example.skuo.yuezhan.entity.community.Group;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.users.HouseAuth;
import com.example.skuo.yuezhan.entity.users.Relation;
import com.example.skuo.yuezhan.entity.users.Resident;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.Register.adapter.RelationAdapter;
import com.example.skuo.yuezhan.module.houseTransfer.HouseTransferActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.LogUtils;
import com.example.skuo.yuezhan.util.SmsCodeCountDownTimer;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.callback.Callback;
import net.garrobex.RetrofitFactory;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ScrollFormBinding;

import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

//登录前进行认证的activity(property auth)
public class RegisterAuthenticActivity extends BaseBindingActivity<ScrollFormBinding> {
    /**
     * Static so it can be set through setSuccessCallback before the activity exists; it runs after
     * user details are saved and MainActivity is launched, and nothing here clears it.
     */
    private static Callback successCallback;
    private Estate estate;
    private CellHouse cellHouse;
    /**
     * Filled by loadResidents and null until that request succeeds; residentIndex picks which
     * resident's mobile is in use.
     */
    private ArrayList<Resident> residents;
    private ArrayList<Relation> relations;
    /**
     * Full mobile of the current resident; validation rebuilds it from the shown prefix plus the
     * typed digits and compares the two.
     */
    private String mobile;
    /**
     * Position in residents, advanced cyclically by nextMobile.
     */
    private int residentIndex = 0;
    /**
     * Set by selectRelation; isSubmitInputValid refuses submission while it or its id is null.
     */
    private Relation selectedRelation;
    private BottomSheetDialog relationDialog;
    private RelationAdapter relationAdapter;
    /**
     * Held so onDestroy can stop a countdown that is still running.
     */
    private SmsCodeCountDownTimer smsCodeTimer;

    @Override
    protected void initView() {
        setToolbarTitleRes(R.string.title_verify, binding.testInclude.toolbarTitle, binding.testInclude.toolbar);
        Bundle bundle = getIntent().getExtras();
        // All four extras must be present under the keys start3 writes, because each value is
        // dereferenced below without a null check.
        estate = (Estate) bundle.getSerializable("estate");
        Group group = (Group) bundle.getSerializable("group");
        Building building = (Building) bundle.getSerializable("building");
        cellHouse = (CellHouse) bundle.getSerializable("cellHouse");
        binding.nameText.setText(estate.getName());
        // The address label is the group, building, cell and house names joined with no separator.
        StringBuilder builder = new StringBuilder();
        builder.append(group.getName());
        builder.append(building.getName());
        builder.append(cellHouse.getCellName());
        builder.append(cellHouse.getHouseName());
        binding.textLength.setText(builder);
        // Submit starts disabled, and only the two text watchers in bindEvents turn it on.
        setSubmitEnabled(false);
        // The dialog is built now but shown only on a testLinear click; building it also starts
        // the relation request.
        showRelationDialog();
        bindEvents();
        loadResidents();
    }

    // 加载和初始化数据
    private void loadResidents() {
        // Fetches the house's residents on an io thread and handles the reply on the main thread.
        RetrofitFactory.createAppApi(UsersAPI.class).userHouseResidentAPI(cellHouse.getHouseId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BasicResponse<ArrayList<Resident>>>() {
                @Override
                public void onNext(@NonNull BasicResponse<ArrayList<Resident>> response) {
                    if (HttpHandleUtils.isSuccess(response)) {
                        residents = response.getData();
                        // On an empty or missing list, mobile stays null, so every later mobile
                        // comparison fails and sending and submitting stay blocked.
                        if (residents == null || residents.size() <= 0) return;
                        mobile = residents.get(residentIndex).getMobile();
                        // Shows the first seven characters, and the user types the rest: for
                        // "13800001234" the label reads "1380000" and the expected input is
                        // "1234".
                        binding.titleText.setText(mobile.substring(0, 7));
                    } else ToastUtils.show(R.string.err_load_detail);
                }
                @Override public void onError(@NonNull Throwable t) {
                    LogUtils.logDebug(t.toString());
                    ToastUtils.show(t.getMessage());
                }
                @Override public void onComplete() { }
                @Override public void onSubscribe(@NonNull Disposable disposable) { }
            });
    }

    //发送验证码到手机号
    private void sendVerifyCode(){
        // Disables the send control while the request is in flight; onNext and onError both
        // re-enable it.
        setSendEnabled(false);
        // Uses the resident's full stored mobile, not the typed digits; the only caller runs this
        // after isVerifyCodeValid matched, so residents is loaded by then.
        VerifyCode verifyCode = new VerifyCode(residents.get(residentIndex).getMobile());
        RetrofitFactory.createAppApi(UsersAPI.class).verifyCodeAPI(HttpHandleUtils.toJsonRequestBody(verifyCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BasicResponse>() {
                @Override
                public void onNext(@NotNull BasicResponse response) {
                    setSendEnabled(true);
                    if (HttpHandleUtils.isSuccess(response))
                        ToastUtils.show(getString(R.string.err_verify_code));
                    else ToastUtils.show(getString(R.string.err_verify_send));
                }
                @Override public void onError(@NotNull Throwable t) {
                    setSendEnabled(true);
                    HttpHandleUtils.handleException(t);
                }
                @Override public void onComplete() { }
                @Override public void onSubscribe(@NotNull Disposable disposable) { }
            });
    }

    private void showRelationDialog(){
        // When this runs, relations has not loaded yet, so the adapter gets whatever the field
        // holds; loadRelations later hands it the fetched list through setRelations.
        relationDialog = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.dialog_relation, null);
        relationDialog.setContentView(view);
        RecyclerView recyclerView = relationDialog.findViewById(R.id.settingRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        relationAdapter = new RelationAdapter(context, relations);
        // selectRelation indexes relations with the tapped position, so the adapter and this field
        // must hold the same list, which loadRelations keeps in step.
        relationAdapter.setOnItemSelectedListener(this::selectRelation);
        recyclerView.setAdapter(relationAdapter);

        TextView textCancel = view.findViewById(R.id.closeText);
        textCancel.setOnClickListener(this::dismissRelationDialog);
        loadRelations();
    }

    @SuppressLint("CheckResult")
    private void bindEvents() {
        //保证执行视图单击事件过程中，多次点击时，仅动作一次
        Long clickInterval = Constant.DefaultAmountMedium;
        TimeUnit unit = TimeUnit.MILLISECONDS;

        // 提交认证 ---------------------------------------------------------------------------------
        RxView.clicks(binding.submitButton).throttleFirst(clickInterval, unit).subscribe(v-> {
            // Each failed check shows its own toast, so an invalid tap just returns.
            if (isSubmitInputValid()) submitHouseAuth();
        });

        // 关联对话框 -------------------------------------------------------------------------------
        RxView.clicks(binding.testLinear).throttleFirst(clickInterval, unit).subscribe(v-> relationDialog.show());

        // 切换手机号 -------------------------------------------------------------------------------
        binding.subtitleText.setOnClickListener(this::onSwitchResident);

        // 发送验证码 -------------------------------------------------------------------------------
        RxView.clicks(binding.phoneText).throttleFirst(clickInterval, unit).subscribe(v-> {
            // A code is requested only when the typed digits complete the current mobile.
            if (isVerifyCodeValid()) {
                sendVerifyCode();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.phoneText.getWindowToken(), 0);
                // Counts down 60000 ms in 1000 ms ticks on the send control; each send makes a new
                // timer and replaces the reference held for onDestroy.
                smsCodeTimer = new SmsCodeCountDownTimer(context, binding.phoneText, 60000, 1000);
                smsCodeTimer.start();
            }
        });

        // 手机号后四位输入合法性--------------------------------------------------------------------------------
        binding.contactInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // 手机号后四位输入合法性检查
                setSubmitEnabled(s.length() == 4 && binding.textInput.length() == 6);
            }
        });
        // 验证码输入长度--------------------------------------------------------------------------------
        binding.textInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // 验证码输入长度检查
                setSubmitEnabled((s.length() == 6) && (binding.contactInput.length() == 4));
            }
        });

        // 转到房屋转移页面--------------------------------------------------------------------------------
        RxView.clicks(binding.testLinear1).throttleFirst(clickInterval, unit).subscribe(v-> {
            // The house transfer screen gets only the house id from the selected cell house.
            Intent intent = new Intent(this, HouseTransferActivity.class);
            intent.putExtra("houseId", cellHouse.getHouseId());
            startActivity(intent);
        });
    }

    // 异步加载关系列表 ---------------------------------------------------------------------------
    private void loadRelations() {
        RetrofitFactory.createAppApi(UsersAPI.class).userHouseRelationsAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BasicResponse<ArrayList<Relation>>>() {
                @Override
                public void onNext(@NonNull BasicResponse<ArrayList<Relation>> response) {
                    if (HttpHandleUtils.isSuccess(response)) {
                        // Null data keeps the previous list and adapter contents.
                        if (response.getData() != null ) {
                            relations = response.getData();
                            relationAdapter.setRelations(relations);
                        }
                    } else ToastUtils.show(R.string.err_load_relation);
                }
                @Override public void onError(@NonNull Throwable t) { HttpHandleUtils.handleException(t); }
                @Override public void onComplete() { }
                @Override public void onSubscribe(@NonNull Disposable disposable) { }
            });
    }

    //提交认证
    private void submitHouseAuth() {
        // Disabling the button and showing the loader block a second submit. Each failure path
        // below undoes both, while on success the loader stays up until loadUserDetails answers.
        setSubmitEnabled(false);
        showLoadingWithMessage(getString(R.string.msg_submit));
        // The request carries the house id, the resident's full mobile, the typed code and the
        // relation id. The typed last four digits are not sent and only gate this call.
        HouseAuth authentic = new HouseAuth(cellHouse.getHouseId(), residents.get(residentIndex).getMobile(),
            binding.textInput.getText().toString(), selectedRelation.getId());
        RetrofitFactory.createAppApi(UsersAPI.class).houseAuthAPI(HttpHandleUtils.toJsonRequestBody(authentic))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BasicResponse<Boolean>>() {
                @Override public void onSubscribe(@NonNull Disposable disposable) { }
                @Override
                public void onNext(@NotNull BasicResponse<Boolean> response) {
                    LogUtils.logCallerLocation();
                    if (HttpHandleUtils.isSuccess(response)) {
                        loadUserDetails();
                    } else {
                        dismissLoading();
                        setSubmitEnabled(true);
                        String msg = response.getMessage();
                        Object content = msg;
                        // Falls back to a generic string resource when the server returns no
                        // message; ToastUtils.show accepts either a String or a resource id.
                        if (msg == null || TextUtils.isEmpty(msg)) content = R.string.form_access_error;
                        ToastUtils.show(content);
                    }
                }
                @Override
                public void onError(@NotNull Throwable t) {
                    dismissLoading();
                    setSubmitEnabled(true);
                    Log.d(pageName, t.toString());
                    HttpHandleUtils.handleException(t);
                }
                @Override public void onComplete() {  }
            });
    }

    //保存认证后用户数据到用户会话
    private void saveUserData(UserData userData) {
        UserSession userSession = UserSession.getInstance();
        userSession.setUserData(userData);
        // The session is marked logged in even when userData is null.
        userSession.setLoggedIn(true);
        // The session estate is replaced only when a last house status exists; otherwise whatever
        // the session already held is kept.
        if (userData != null && userData.getLastHouseStatus() != null){
            Estate estate = new Estate();
            estate.setId(userData.getLastHouseStatus().getEstateId());
            estate.setName(userData.getLastHouseStatus().getEstateName());
            userSession.setEstate(estate);
        }
    }

    // 认证成功后，进入首页
    private void loadUserDetails() {
        RetrofitFactory.createAppApi(UsersAPI.class).usersDetailsAPI()
            .subscribeOn(Schedulers.io())  //在io线程
            .observeOn(AndroidSchedulers.mainThread())  //在主线程
            .compose(bindToLifecycle())
            .subscribe(new Observer<BasicResponse<UserData>>() {
                @Override public void onSubscribe(@NonNull Disposable disposable) { }
                @Override
                public void onNext(@NotNull BasicResponse<UserData> response) {
                    // The success toast refers to the house auth that already passed, so it
                    // appears even when this details request reports failure.
                    dismissLoading();
                    ToastUtils.show("认证成功");
                    if (HttpHandleUtils.isSuccess(response)) {
                        UserData userData = response.getData();
                        saveUserData(userData);
                        Log.d(pageName, String.valueOf(userData));
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the main
                        // screen cannot return to this registration flow.
                        startActivity(new Intent(context, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        // Runs only after the new task has been started.
                        if (successCallback != null) successCallback.onFinished();
                    } else {
                        // Re-enables submit so the user can retry; the auth call would be sent
                        // again on that retry.
                        setSubmitEnabled(true);
                        ToastUtils.show(response.getMessage());
                    }
                }
                @Override
                public void onError(@NotNull Throwable t) {
                    Log.d(pageName, t.toString());
                    setSubmitEnabled(true);
                    dismissLoading();
                    HttpHandleUtils.handleException(t);
                }
                @Override public void onComplete() {  }
            });
    }

    /**
     * Writes the four objects under the keys initView reads, so the two must change together.
     */
    public static void start3(Activity activity, Estate estate, Group group, Building building, CellHouse cellHouse) {
        Intent starter = new Intent(activity, RegisterAuthenticActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("estate", estate);
        args.putSerializable("group", group);
        args.putSerializable("building", building);
        args.putSerializable("cellHouse", cellHouse);
        starter.putExtras(args);
        activity.startActivity(starter);
    }

    private void selectRelation(int position) {
        // The position is an index into the loaded relations list; the chosen name is shown on the
        // form and the dialog closes.
        selectedRelation = relations.get(position);
        binding.textTitle.setText(selectedRelation.getName());
        relationDialog.dismiss();
    }

    private void onSwitchResident(View v) {
        // No residents loaded, either because the request failed or because the list was empty, so
        // there is no number to switch to.
        if (residents == null || residents.size() == 0)
            ToastUtils.show("此房间暂无产权人");
        else {
            mobile = nextMobile();
            if (mobile.length() >= 4) {
                // Shows everything except the last four characters of the trimmed mobile: for
                // "13800001234", n is 7 and the label reads "1380000", matching what loadResidents
                // shows for that length.
                int n = mobile.trim().length() - 4;
                binding.titleText.setText(mobile.substring(0, n));
            }
            // Clears the typed digits so input meant for the previous number is not checked
            // against the new one.
            binding.contactInput.setText("");
        }
    }

    private void dismissRelationDialog(View view) {
        relationDialog.dismiss();
    }


    public static void setSuccessCallback(Callback successCallback) {
        RegisterAuthenticActivity.successCallback = successCallback;
    }

    private void setSendEnabled(boolean isEnable){
        binding.phoneText.setEnabled(isEnable);
    }

    private void setSubmitEnabled(boolean isEnable){
        binding.submitButton.setEnabled(isEnable);
        binding.submitButton.setBackgroundResource(isEnable ? R.drawable.button_main : R.drawable.rect_button_default);
    }

    private boolean isVerifyCodeValid() {
        // The prefix comes from the label, so the check depends on the label and mobile describing
        // the same resident, which loadResidents and onSwitchResident keep in step.
        String mobile4digit = binding.titleText.getText().toString();
        String input4digit = binding.contactInput.getText().toString();
        if ( TextUtils.isEmpty(input4digit)) {
            ToastUtils.show(R.string.err_need_mobile);
            return false;
        }
        // For a label of "1380000" and input "1234", the joined "13800001234" must equal mobile
        // exactly; a null mobile never matches.
        if (!(mobile4digit+input4digit).equals(mobile)) {
            ToastUtils.show("手机末4位输入错误！");
            binding.contactInput.requestFocus();
            return false;
        }
        return true;
    }

    private boolean isSubmitInputValid() {
        String mobile4digit = binding.titleText.getText().toString();
        String input4digit = binding.contactInput.getText().toString();
        String code = binding.textInput.getText().toString();
        // The relation is checked first, and a missing relation or relation id falls through to
        // the relation toast at the end.
        if (selectedRelation != null && selectedRelation.getId() != null) {
            if (TextUtils.isEmpty(input4digit)) {
                ToastUtils.show(R.string.err_need_mobile);
                return false;
            }
            // Only emptiness is checked here; the 6-character length is enforced by the watcher
            // that enables the button.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(R.string.err_need_code);
                binding.textInput.requestFocus();
                return false;
            }
            // Same prefix-plus-input comparison as isVerifyCodeValid, repeated because the digits
            // may have changed since the code was sent.
            if (!(mobile4digit+input4digit).equals(mobile)) {
                ToastUtils.show("手机末4位输入错误！");
                binding.contactInput.requestFocus();
                return false;
            }
            return true;
        }
        ToastUtils.show(R.string.err_need_relation);
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown started by a send so it stops ticking on the send control after
        // the activity is destroyed.
        if (smsCodeTimer != null) {
            smsCodeTimer.cancel();
            smsCodeTimer = null;
        }
        super.onDestroy();
    }

    private String nextMobile() {
        residentIndex++;
        // Wraps to the first resident: with 3 residents, the index goes 0 to 1 to 2 and then back
        // to 0.
        if (residentIndex==residents.size()) residentIndex=0;
        return residents.get(residentIndex).getMobile();
    }
}
