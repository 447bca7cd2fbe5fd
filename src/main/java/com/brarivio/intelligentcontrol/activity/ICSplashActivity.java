package com.brarivio.intelligentcontrol.activity;

import android.content.Intent;

import com.blankj.utilcode.util.v;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;

public class ICSplashActivity extends ICBaseActivity<Object> {

    @Override
    protected void initData() {
        super.initData();
        // 第一次运行时没有TOKEN信息，需要跳转到登录页面
        if(v.a().f("ACCESS_TOKEN").equals("")) {
            startActivity(new Intent(this, ICLoginActivity.class));
            finish();
        } else {
            // A logged-in start rewrites HOUSE_ID to the fixed id that login uses. Calling
            // finish() on both paths keeps the splash off the back stack.
            v.a().i("HOUSE_ID", 200881);
            startActivity(new Intent(this, ICFragmentActivity.class));
            finish();
        }
    }
}
