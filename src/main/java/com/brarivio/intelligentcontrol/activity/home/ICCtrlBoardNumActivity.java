/*
 * Lets the user pick on ("0-1") or off ("0-0") for one device in a scene. Tapping the option that
 * is already chosen clears it to "". Every tap returns the value and guid to ICCtrlBoardActivity
 * and closes the screen.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.view.View;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.binding.CtrlBoardNumBinding;

public class ICCtrlBoardNumActivity extends ICBaseActivity<CtrlBoardNumBinding> {

    private String deviceGuid;
    private String deviceName;
    private String value;

    @Override
    protected void initData() {
        super.initData();
        this.deviceGuid = getIntent().getStringExtra("HOUSE_DEVICE_GUID");
        this.deviceName = getIntent().getStringExtra("HOUSE_DEVICE_NAME");
        this.value = getIntent().getStringExtra("SCENE_DEVICE_VALUE");
        showSubTitle(this.deviceName);

        // A null value becomes "" with both marks hidden; "0-1" or "0-0" shows the matching mark.
        if (this.value == null) {
            this.value = "";
            binding.openIcon.setVisibility(View.GONE);
            binding.closeIcon.setVisibility(View.GONE);
        } else if (this.value.equals("0-1")) {
            binding.openIcon.setVisibility(View.VISIBLE);
        } else if (this.value.equals("0-0")) {
            binding.closeIcon.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        // Both rows use the activity as listener, and onClick tells them apart by view id.
        binding.openLayout.setOnClickListener(this);
        binding.closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Any view other than the open row counts as close: with "0-1", tapping open gives "" and
        // tapping close gives "0-0".
        if (view.getId() == R.id.l_open) {
            if (this.value.equals("0-1")) {
                this.value = "";
            } else {
                this.value = "0-1";
            }
        } else {
            if (this.value.equals("0-0")) {
                this.value = "";
            } else {
                this.value = "0-0";
            }
        }

        Intent intent = new Intent();
        intent.putExtra("SCENE_DEVICE_VALUE", this.value);
        intent.putExtra("HOUSE_DEVICE_GUID", this.deviceGuid);
        // Result code 1 is used instead of RESULT_OK; the caller checks only that data is present.
        setResult(1, intent);
        finish();
    }
}
