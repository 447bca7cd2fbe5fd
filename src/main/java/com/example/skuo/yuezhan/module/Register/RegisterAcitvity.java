/*
 * Runs the house-verification step of signing up: it receives a UserInfo through launch, shows the
 * house address, offers a relation spinner and fetches the household list for the house. When that
 * list has entries, the user must type the last four digits of a household member's phone, whose
 * leading digits are shown; a match submits the registration as verified (IsAuthen 2), while a
 * mismatch confirmed in a dialog submits it for manual review (IsAuthen 1). When the list comes
 * back empty, the phone row is hidden and submission also goes out with IsAuthen 1. On success the
 * register call fills UserSingleton and notifies the static listener. The activity joins
 * SysApplication's list on creation and leaves it on destroy.
 */
package com.example.skuo.yuezhan.Module.Register;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.MyInfoAPI;
import com.example.skuo.yuezhan.API.RegisterAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Base.SysApplication;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.GetHouseholdList.GetHouseholdlist;
import com.example.skuo.yuezhan.Entity.Login.UserInfo;
import com.example.skuo.yuezhan.Entity.Register.Relation;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Main.Fragment_shouyeP.fragment_shouye;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.Logger;
import com.example.skuo.yuezhan.Util.MD5;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterAcitvity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.Name)
    EditText mEditName;
    @BindView(R.id.NickName)
    EditText mEditNickName;
    @BindView(R.id.inviteCode)
    EditText mEditInviteCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.spRelation)
    Spinner spRelation;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.before7phone)
    TextView before7phone;
    @BindView(R.id.after4phone)
    EditText after4phone;
    @BindView(R.id.changeNo)
    TextView changeNo;
    /**
     * Visibility of this row decides the whole flow: while visible, the phone check runs and a
     * match registers with IsAuthen 2; once hidden, the check is skipped and IsAuthen is 1.
     */
    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    private ArrayAdapter<Relation> relationAdapter;
    private List<Relation> relations;

    private UserInfo userInfo;

    /**
     * Filled by the household request; null until that response arrives, and read by
     * getCaptchaPhone to cycle through numbers.
     */
    private List<GetHouseholdlist.HouseholdInfosBean> HouseholdInfos;
    /**
     * Full number the user must complete; the check compares it with the shown prefix plus the
     * typed last four digits.
     */
    private String CaptchaPhone;
    private int phoneIndex = 0; //当前验证手机号在住户列表中的索引
    private int errorCount = 0; //输入错误次数

    /**
     * The UserInfo travels as a Serializable extra under the key "UserInfo", which onCreate reads
     * back with the same key.
     */
    public static void launch(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, RegisterAcitvity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserInfo", userInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, because initView reads the house fields and HouseID from
        // it.
        userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        initView();
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in initView so the application's activity list does not keep this
        // finished instance.
        SysApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected String getTAG() {
        // toString includes the identity hash, so each instance gets its own tag.
        return this.toString();
    }

    private void initView() {
        // Registering here lets SysApplication.exit(), called after a successful register, reach
        // this activity.
        SysApplication.getInstance().addActivity(this);

        toolbar_title.setText("房屋认证");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initRelation();
        getHouseholdInfo();
        // Parts are joined with no separator, in order estate, group, building, cell, house.
        address.setText(userInfo.EstateName + userInfo.GroupName + userInfo.BuildingName + userInfo.CellName + userInfo.HouseName);
    }

    /**
     * IDs 1 to 8 are sent as Relations through setUserInfo; ArrayAdapter displays each Relation
     * through its toString().
     */
    private void initRelation() {
        relations = new ArrayList<>();
        relations.add(new Relation(1, "户主"));
        relations.add(new Relation(2, "夫妻"));
        relations.add(new Relation(3, "子女"));
        relations.add(new Relation(4, "父母"));
        relations.add(new Relation(5, "亲戚"));
        relations.add(new Relation(6, "朋友"));
        relations.add(new Relation(7, "租客"));
        relations.add(new Relation(8, "其他"));
        relationAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_item1_layout, relations);
        relationAdapter.setDropDownViewResource(R.layout.spinner_item1_layout);
        spRelation.setAdapter(relationAdapter);
    }

    @Override
    protected void initResAndListener() {
        // throttleFirst passes only the first click in each 500 ms window, so a double tap does
        // not send two register requests.
        RxView.clicks(btnSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // attemptSubmit returns true when validation failed, so registration runs
                        // only on false.
                        if (!attemptSubmit()) {
                            if (ll_show.getVisibility() == View.VISIBLE) {
                                setUserInfo(2);
                            } else {
                                setUserInfo(1);
                            }
                            register();
                        }
                    }
                });

        changeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to the next household member's number, wrapping around; it returns an
                // empty string when no list has loaded.
                CaptchaPhone = getCaptchaPhone();
                if (CaptchaPhone.length() >= 4) {
                    // Shows everything but the last four digits; for an 11-digit number, endIndex
                    // is 11 - 4 = 7, the same prefix that the first load shows.
                    int endIndex = CaptchaPhone.trim().length() - 4;
                    before7phone.setText(CaptchaPhone.substring(0, endIndex));
                }
                after4phone.setError(null);
                after4phone.setText("");
            }
        });
    }

    /**
     * Offered after a wrong last-four entry; confirming registers with IsAuthen 1 for manual
     * review, and cancelling leaves the form open for another try.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("由于您手机末4位输入错误，按确定将进入人工审核。");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setUserInfo(1);
                register();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns true to cancel. Name is checked first and stops there; the phone check runs only
     * while ll_show is visible.
     */
    private boolean attemptSubmit() {
        mEditName.setError(null);
        after4phone.setError(null);

        String Name = mEditName.getText().toString();
        String before7 = before7phone.getText().toString();
        String after4 = after4phone.getText().toString();

        boolean cancel = false;

        // 检查姓名
        if (TextUtils.isEmpty(Name)) {
            ToastUtils.showToast(mContext, "请输入姓名");
            mEditName.requestFocus();
            cancel = true;
            return cancel;
        }
        if (ll_show.getVisibility() == View.VISIBLE) {
            // 检查手机号
            if (!(before7 + after4).equals(CaptchaPhone)) {
                errorCount++;
                ToastUtils.showToast(mContext, "手机末4位输入错误！");
                after4phone.requestFocus();
                cancel = true;
                initDialog();
                return cancel;
            }
        }

        return cancel;
    }

    /**
     * Copies the form into the shared userInfo, which register then reads; it must run before
     * register.
     */
    private void setUserInfo(int IsAuthen) {
        userInfo.UserName = mEditName.getText().toString();    // 姓名
        userInfo.NickName = mEditNickName.getText().toString();     // 昵称
        userInfo.InvitePhone = mEditInviteCode.getText().toString(); // 邀请码
        // Any state other than male checked, including neither button checked, gives 2.
        userInfo.Sex = radioMale.isChecked() ? 1 : 2;             // 性别
        userInfo.Relations = ((Relation) spRelation.getSelectedItem()).GetID();  // 关系
        userInfo.IsAuthen = IsAuthen;                                 // 是否认证 1未认证 2已认证
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread, so views can
     * be touched in onNext.
     */
    private void getHouseholdInfo() {
        RetrofitClient.createService(MyInfoAPI.class).
                httpGetHouseholdInfo(userInfo.HouseID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GetHouseholdlist>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d();
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        // On failure, ll_show and CaptchaPhone stay as they were.
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity<GetHouseholdlist> householdlistEntity) {
                        Logger.d();
                        HouseholdInfos = householdlistEntity.getData().getHouseholdInfos();
                        if (HouseholdInfos != null && HouseholdInfos.size() > 0) {
                            // phoneIndex is 0 here on first load, so the first household member's
                            // number is asked for first.
                            CaptchaPhone = HouseholdInfos.get(phoneIndex).getMobileNo();
                            before7phone.setText(CaptchaPhone.substring(0, 7));
                        } else {
                            // With no household members there is no number to check against, so
                            // submission goes straight to the unverified path.
                            ll_show.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private String getCaptchaPhone() {
        // Handles both the not-yet-loaded and the empty-list cases with an empty string; the
        // caller then leaves the prefix text unchanged.
        if (HouseholdInfos == null || HouseholdInfos.isEmpty()) {
            return "";
        }
        phoneIndex++;
        // Wraps around; with three members, index 2 advances to 3 and is reset to 0.
        if (phoneIndex == HouseholdInfos.size()) {
            phoneIndex = 0;
        }
        return HouseholdInfos.get(phoneIndex).getMobileNo();
    }

    private void register() {
        Log.i(TAG, "register");
        // The password is sent as its MD5 hash, while the plain value stays in userInfo for the
        // copy made on success.
        RetrofitClient.createService(RegisterAPI.class).
                httpsRegisterUser_V2Rx(userInfo.UserName, userInfo.NickName, MD5.Encryption(userInfo.Password), userInfo.Phone, userInfo.EstateID, userInfo.BuildingID, userInfo.CellID, userInfo.HouseID, userInfo.Relations, userInfo.Sex, userInfo.InvitePhone, userInfo.IsAuthen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<UserInfo>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d();
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        Toast.makeText(mContext, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity<UserInfo> returnValue) {
                        Logger.d();
                        // Code 0 means success; any other code shows the server's message and
                        // leaves the activity open.
                        if (returnValue.getCode() == 0) {
                            // Calls exit on the application singleton before storing the returned
                            // user.
                            SysApplication.getInstance().exit();
                            UserSingleton.USERINFO = returnValue.getData();
                            // The locally held password is copied onto the returned user object.
                            UserSingleton.USERINFO.setPassword(userInfo.Password);
                            fragment_shouye.closePopWindow();
                            // The listener is static and optional, set through setListener, so it
                            // is checked for null.
                            if(mListener!=null){
                                mListener.setMsgnumber();
                            }
                            // The message depends on which path was taken: 2 came from a matched
                            // phone, 1 from manual review.
                            if (userInfo.getIsAuthen() == 2) {
                                ToastUtils.showToast(mContext, "用户注册成功！");
                            } else {
                                ToastUtils.showToast(mContext, "用户提交成功，请等待物业审核！");
                            }
                        } else {
                            ToastUtils.showToast(mContext, returnValue.getMessage());
                        }
                    }
                });
    }
    private static final String ACTION_NAME = "REGISTER_FINISH";
    /**
     * Static, so it is shared by every instance and stays set after this activity is destroyed.
     */
    private static OnSetMsgnumberListener mListener;
    public interface OnSetMsgnumberListener {
        void setMsgnumber();
    }

    public static void setListener(OnSetMsgnumberListener listener) {
        RegisterAcitvity.mListener = listener;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
