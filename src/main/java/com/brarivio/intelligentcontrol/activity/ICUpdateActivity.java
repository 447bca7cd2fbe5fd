/*
 * Shows the firmware upgrade screen under a top navigation bar, sets its title and wires the back
 * control through the base class.
 */
package com.brarivio.intelligentcontrol.activity;

import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.binding.TopNavigationBarBinding;

public class ICUpdateActivity extends ICBaseActivity<TopNavigationBarBinding> {
    @Override
    protected void initData() {
        super.initData();
        showSubTitle("固件升级");
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
    }
}
