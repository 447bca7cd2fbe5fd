/*
 * Collects a phone number and password, checks them and exchanges them for tokens through
 * ICMyRequest. onCreate sets up both input fields. login, bound to a view click, checks the input,
 * and on a success code it stores ACCESS_TOKEN, REFRESH_TOKEN and a fixed HOUSE_ID with SPUtils
 * before opening ICFragmentActivity. A server rejection shows the server's message in a toast, and
 * transport failures go to the callback's base handling.
 */
package com.brarivio.intelligentcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.binding.LoginBinding;
import com.brarivio.intelligentcontrol.bean.ICLoginModel;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import retrofit2.Call;

public class ICLoginActivity extends Activity {
    private EditText phoneInput;
    private EditText passwordInput;
    private LoginBinding binding;

    public void login(View view) {
        // Checking stops at the first problem: a bad phone number shows one toast, an empty
        // password shows another, and no request is sent.
        if(!RegexUtils.isMobileSimple(phoneInput.getText().toString())) {
            DeviceMappingUtils.showToast("请输入正确的手机号");
        } else if(passwordInput.getText().toString().length() <= 0) {
            DeviceMappingUtils.showToast("请输入密码");
        } else {
            // The password is sent as its MD5 (encryptMD5ToString); the raw text is not sent.
            String password = EncryptUtils.encryptMD5ToString(passwordInput.getText().toString());
            ICMyRequest.getInstance().getAccessToken(phoneInput.getText().toString(), password, new ICMyCallback<ICLoginModel>() {
                @Override
                protected void onSuccess(Call<ICLoginModel> call, ICLoginModel loginResDTO) {
                    // The code is compared as a string, so any value other than "0" is treated as
                    // a rejection.
                    if("0".equals(loginResDTO.getCode())) {
                        SPUtils.getInstance().put("ACCESS_TOKEN", loginResDTO.getData().getAccessToken());
                        SPUtils.getInstance().put("REFRESH_TOKEN", loginResDTO.getData().getRefreshToken());
                        // The house id is written as a fixed number, not taken from the response.
                        SPUtils.getInstance().put("HOUSE_ID", 200881);
                        // The login screen stays on the back stack because it is not finished
                        // here.
                        Intent i = new Intent(ICLoginActivity.this, ICFragmentActivity.class);
                        startActivity(i);
                    } else {
                        DeviceMappingUtils.showToast(loginResDTO.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ICLoginModel> call, Throwable throwable) {
                    // Leaves the failure to ICMyCallback's default handling.
                    super.onFailure(call, throwable);
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        phoneInput = binding.phoneNumber.editText;
        phoneInput.setHint("请输入手机号");
        // The length filter caps the input at 11 characters, and the number input type brings up a
        // digit keyboard.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        phoneInput.setFilters(filters);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordInput = binding.passwd.editText;
        passwordInput.setHint("请输入密码");
        // Both the password variation and the transformation method are set, so the typed text is
        // masked.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
