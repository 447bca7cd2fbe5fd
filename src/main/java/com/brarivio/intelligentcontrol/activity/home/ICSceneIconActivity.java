/*
 * Titles the screen "场景图标" and sends clicks on four icon views to onClick, which runs the base
 * click handling and then compares the view id.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.view.View;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.binding.SceneIconBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;

public class ICSceneIconActivity extends ICBaseActivity<SceneIconBinding> {

    @Override
    protected void initData() {
        super.initData();
        showSubTitle("场景图标");
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        // All four icons share this activity as their click listener.
        binding.ivHome.setOnClickListener(this);
        binding.ivLeave.setOnClickListener(this);
        binding.ivBed.setOnClickListener(this);
        binding.ivSleep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_home) {
        } else if (id == R.id.iv_leave) {
        } else if (id == R.id.iv_bed) {
        }
    }
}
