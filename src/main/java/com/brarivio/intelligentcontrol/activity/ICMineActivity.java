/*
 * Shows the user's profile page with a masked phone number and lets the user log out.
 */
package com.brarivio.intelligentcontrol.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.binding.MineBinding;

public class ICMineActivity extends ICBaseActivity<MineBinding> {

    /**
     * Removes the stored tokens, house id and house type name. It then opens login with NEW_TASK
     * and CLEAR_TASK, so the old activities are dropped and Back cannot return to them.
     */
    public void logout(View view) {
        SPUtils.getInstance().remove("ACCESS_TOKEN");
        SPUtils.getInstance().remove("REFRESH_TOKEN");
        SPUtils.getInstance().remove("HOUSE_ID");
        SPUtils.getInstance().remove("HOUSE_TYPE_NAME");
        Intent intent = new Intent(this, ICLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        showSubTitle("我的");
        // substring(7) of an 11-character number keeps its last four digits, shown after a fixed
        // masked prefix.
        binding.tvHeadPhone.setText("138****"+"13800001234".substring(7));
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
    }
}
