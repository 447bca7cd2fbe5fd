/*
 * Lets the signed-in user change their password. onCreate sets up the toolbar and takes the user
 * record from UserSingleton, or a new UserInfo if none is there. commit runs local checks in a
 * fixed order, shows a toast and stops at the first failure, and only when all pass calls
 * resetPwd. resetPwd sends the MD5 of the old and new passwords through LoginAPI on an IO thread.
 * A reply with code 0 shows a success message, opens the login screen and closes this one; any
 * other code, or an error, shows the server or exception message.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_wodeP;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.LoginAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Login.UserInfo;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Login.LoginActivity;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.Logger;
import com.example.skuo.yuezhan.Util.MD5;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity  extends BaseActivity{
    @BindView(R.id.et_resetPSW_newPSW)
    EditText et_newpsd;
    @BindView(R.id.et_resetPSW_originalPSW)
    EditText et_orinnalpsw;
    @BindView(R.id.et_resetPSW_refirmNewPSW)
    EditText et_refirmpsw;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_titile;
    /**
     * Holds the stored password hash that commit compares the typed original password against.
     */
    private UserInfo mUserInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password2;
    }

    @Override
    protected String getTAG() {
        return "ResetPasswordActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tv_titile.setText("修改密码");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        if(UserSingleton.USERINFO!=null){
            mUserInfo = UserSingleton.USERINFO;
        }else{
            // Without a signed-in user, a new UserInfo is used so that commit still has an object
            // to read Password from.
            mUserInfo = new UserInfo();
        }
        inintEdittext();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isDefault;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                isDefault = true;
                break;

            default:
                isDefault = super.onOptionsItemSelected(item);
                break;
        }
        return isDefault;

    }

    private void inintEdittext(){
    }

    /**
     * Public and taking a View, which matches the shape of a click handler; each check below ends
     * with a toast and a return when it fails.
     */
    public void commit(View v){
        // The length must be 6 to 12 inclusive: "abc12" (5 chars) and any 13-char entry are
        // rejected, while "abc123" passes.
        if(et_newpsd.getText().toString().length()<6||et_newpsd.getText().toString().length()>12) {
            Toast.makeText(mContext, "密码长度不得少于6位多于12位", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!isLetterOrDigit(et_newpsd.getText().toString())){
            Toast.makeText(mContext, "密码必须是数字或者字母", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!et_newpsd.getText().toString().equals(et_refirmpsw.getText().toString())){
            Toast.makeText(mContext, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // The typed original is hashed with MD5 and compared to the stored value, so the stored
        // Password must be in the same MD5 form.
        if(!MD5.Encryption(et_orinnalpsw.getText().toString()).equals(mUserInfo.Password))
        {
            Toast.makeText(mContext, "原密码输入错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // Checked after the original password is verified, so this only fires when the new
        // password equals a correct old one.
        if(et_newpsd.getText().toString().equals(et_orinnalpsw.getText().toString())){
            Toast.makeText(mContext, "新密码与原密码相同", Toast.LENGTH_SHORT).show();
            return;
        }
        resetPwd();
    }

    private void resetPwd() {
        // The user ID and phone come from UserSingleton.USERINFO, and both the old and new
        // passwords are sent as MD5 hashes rather than as typed.
        RetrofitClient.createService(LoginAPI.class)
                .httpsModifyUserAccountRx(UserSingleton.USERINFO.getID(), null, UserSingleton.USERINFO.getPhone(), -1,
                        MD5.Encryption(et_orinnalpsw.getText().toString()), MD5.Encryption(et_newpsd.getText().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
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
                        // Falls back to toString when the exception has no message, so the toast
                        // never gets null text.
                        Toast.makeText(mContext, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity returnValue) {
                        Logger.d(returnValue.toString());
                        // Code 0 counts as success; on any other code the server's message is
                        // shown and the user stays on this screen.
                        if (returnValue.getCode() == 0) {
                            Toast.makeText(mContext, getString(R.string.edit_password_success), Toast.LENGTH_SHORT).show();
                            // After a successful change the user is sent to LoginActivity and this
                            // screen is finished.
                            LoginActivity.launch(ResetPasswordActivity.this);
                            finish();
                        } else {
                            Toast.makeText(mContext, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Returns true only for a non-empty string made solely of ASCII letters and digits. For
     * example, "abc123" passes and "abc_1" fails on the underscore. "" fails both tests. "ábc"
     * passes the loop but fails the regex, whose class holds only a-z, A-Z and 0-9.
     */
    public static boolean isLetterOrDigit(String str) {
        boolean flag = false;
        for (int i = 0; i < str.length(); i++) {
            if ((Character.isLetterOrDigit(str.charAt(i)))) {
                flag = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        return flag&&str.matches(regex);
    }


}
