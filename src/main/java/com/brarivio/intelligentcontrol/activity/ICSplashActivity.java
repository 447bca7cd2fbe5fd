/*
 * Routes at startup: with no stored access token it opens login, otherwise it stores a fixed house
 * id and opens the main screen.
 */
package com.brarivio.intelligentcontrol.activity;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;

public class ICSplashActivity extends ICBaseActivity<ViewBinding> {

    @Override
    protected void initData() {
        super.initData();
        // 第一次运行时没有TOKEN信息，需要跳转到登录页面
        if(SPUtils.getInstance().getString("ACCESS_TOKEN").equals("")) {
            startActivity(new Intent(this, ICLoginActivity.class));
            // Finishing in both branches removes the splash screen from the back stack.
            finish();
        } else {
            SPUtils.getInstance().put("HOUSE_ID", 200881);
            startActivity(new Intent(this, ICFragmentActivity.class));
            finish();
        }
    }
}
