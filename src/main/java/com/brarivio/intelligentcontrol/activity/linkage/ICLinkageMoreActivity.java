/*
 * Shows a linkage's name and enable switch, lets the user rename it through a dialog or flip the
 * switch, and deletes it on request. The starting Intent supplies the current values and the guid.
 * Every rename or toggle rewrites the activity result through returnSettings, so the latest values
 * are what the caller gets when the page closes. Deleting calls the server at once, and on success
 * it posts ICLinkageDeleteModel and ICFinishLinkagePage over EventBus before finishing.
 */
package com.brarivio.intelligentcontrol.activity.linkage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICFinishLinkagePage;
import com.brarivio.intelligentcontrol.bean.ICLinkageDeleteModel;
import com.brarivio.intelligentcontrol.bean.ICPutResultModel;
import com.brarivio.intelligentcontrol.binding.LinkageMoreActivityBinding;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 联动的更多设置：改名、启用、删除。改名和启用交回编辑页，由编辑页保存；删除立即生效。
 */
public class ICLinkageMoreActivity extends ICBaseActivity<LinkageMoreActivityBinding> {
    private String linkageName;
    /**
     * 1 means enabled and 0 disabled. It defaults to 1 when the Intent carries no value.
     */
    private int enable;
    /**
     * Never changed here, only handed back unchanged in the result.
     */
    private int pushEnable;
    /**
     * Null or empty for a linkage that has never been saved, which deleteLinkage treats specially.
     */
    private String linkageGuid;
    private ICSelfDialogBuilder renameDialog;
    private EditText nameEdit;

    @Override
    protected void initData() {
        super.initData();
        showSubTitle("更多");
        linkageName = getIntent().getStringExtra("LINKAGE_NAME");
        enable = getIntent().getIntExtra("LINKAGE_ENABLE", 1);
        pushEnable = getIntent().getIntExtra("LINKAGE_PUSH_ENABLE", 0);
        linkageGuid = getIntent().getStringExtra("LINKAGE_GUID");
        binding.linkageNameItem.linkageNameText.setText(linkageName);
        binding.linkageOpenItem.enableSwitch.setChecked(enable == 1);

        // Built once and reused for every rename. Both buttons are routed to this activity's
        // onClick.
        renameDialog = new ICSelfDialogBuilder(context);
        renameDialog.setContentLayout(R.layout.ic_dialog_edit_name);
        renameDialog.setButtonListener(R.id.tv_cancel, this);
        renameDialog.setButtonListener(R.id.tv_confirm, this);
        renameDialog.setCancelable(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        // throttleFirst drops repeat taps within Durations.delayMillis, so a double tap opens the
        // dialog once.
        RxView.clicks(binding.linkageNameItem.linkageName).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> {
            renameDialog.show();
            // nameEdit is only assigned here, so onClick can read it only after the dialog has
            // been opened at least once.
            nameEdit = (EditText) renameDialog.findViewById(R.id.et_scene_name);
            ((TextView) renameDialog.findViewById(R.id.tv_device_name)).setText("自动化名称");
            nameEdit.setText(linkageName);
            // Puts the cursor after the current name.
            nameEdit.setSelection(nameEdit.getText().length());
        });
        binding.linkageOpenItem.enableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed separates a user tap from the setChecked call in initData, so only real
            // taps change the result.
            if (buttonView.isPressed()) {
                enable = isChecked ? 1 : 0;
                returnSettings();
            }
        });
        RxView.clicks(binding.deleteLinkageText).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> deleteLinkage());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm) {
            String name = nameEdit.getText().toString().trim();
            // A blank or whitespace-only name is rejected and the dialog stays open.
            if (name.isEmpty()) {
                DeviceMappingUtils.showToast("请输入名称");
                return;
            }
            linkageName = name;
            binding.linkageNameItem.linkageNameText.setText(name);
            returnSettings();
            renameDialog.dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            renameDialog.dismiss();
        }
    }

    /**
     * The editor takes these back in onActivityResult and saves them with the linkage.
     */
    private void returnSettings() {
        Intent data = new Intent();
        // This flag lets the editor tell a real change apart from other results.
        data.putExtra("LINKAGE_MODIFIED", true);
        data.putExtra("LINKAGE_NAME", linkageName);
        data.putExtra("LINKAGE_ENABLE", enable);
        data.putExtra("LINKAGE_PUSH_ENABLE", pushEnable);
        // The page does not finish here. Each later change replaces this result until the user
        // leaves.
        setResult(RESULT_OK, data);
    }

    /**
     * A linkage never saved only closes its editor.
     */
    private void deleteLinkage() {
        // There is nothing on the server to delete, so only the editor is closed.
        if (linkageGuid == null || linkageGuid.isEmpty()) {
            EventBus.getDefault().post(new ICFinishLinkagePage());
            finish();
            return;
        }
        ICMyRequest.getInstance().deleteLinkage(linkageGuid, new ICMyCallback<ICPutResultModel>() {
            @Override
            protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel body) {
                // Code 0 is success. Any other code shows the server's message and keeps the page
                // open.
                if (body.getCode() == 0) {
                    EventBus.getDefault().post(new ICLinkageDeleteModel());
                    EventBus.getDefault().post(new ICFinishLinkagePage());
                    finish();
                } else {
                    DeviceMappingUtils.showToast(body.getMessage());
                }
            }
        });
    }
}
