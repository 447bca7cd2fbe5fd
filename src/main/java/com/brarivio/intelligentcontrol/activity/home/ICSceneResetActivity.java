/*
 * Shows a scene's extra settings: a push switch and a reset action. The switch starts from the
 * SCENE_PUSH_ENABLE extra and can be changed only while SCENE_TIMING_OPEN is true. Its state is
 * posted as an ICResetSceneModel each time the page pauses. Tapping the reset text opens a confirm
 * dialog; its confirm button sends a reset request for SCENE_GUID and, on success, broadcasts a
 * refresh and returns to ICFragmentActivity.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;
import com.brarivio.intelligentcontrol.binding.SceneResetBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICPutResultModel;
import com.brarivio.intelligentcontrol.bean.ICResetSceneModel;
import com.brarivio.intelligentcontrol.bean.ICSceneRefreshModel;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import retrofit2.Call;
import org.greenrobot.eventbus.EventBus;

public class ICSceneResetActivity extends ICBaseActivity<SceneResetBinding> {

    private String sceneGuid;

    private ICSelfDialogBuilder dialog;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        super.initData();

        showSubTitle("更多");

        timingOpen = Objects.requireNonNull(getIntent().getExtras()).getBoolean("SCENE_TIMING_OPEN");

        int enable = Objects.requireNonNull(getIntent().getExtras()).getInt("SCENE_PUSH_ENABLE");
        // Value 1 turns the switch on; any other value, including a missing extra, which getInt
        // reads as 0, leaves it off.
        contentBinding.doSceneBinding.pushSwitch.setChecked(enable == 1);

        sceneGuid = Objects.requireNonNull(getIntent().getExtras()).getString("SCENE_GUID");

        dialog = new ICSelfDialogBuilder(context);
        dialog.setContentLayout(R.layout.ic_dialog_reset_scene);
        dialog.setButtonListener(R.id.tv_cancel, view -> dismissDialog(view));
        dialog.setButtonListener(R.id.tv_confirm, this::requestReset);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        // Throttled so that repeated taps within Durations.delayMillis open the dialog once.
        RxView.clicks(contentBinding.resetText).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::showConfirmDialog);

        contentBinding.doSceneBinding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While timed execution is off, the toggle is undone by setting the switch to the
                // opposite of its new state, and a toast explains why.
                if (!timingOpen) {
                    DeviceMappingUtils.showToast("请先开启定时执行");
                    contentBinding.doSceneBinding.pushSwitch.setChecked(!contentBinding.doSceneBinding.pushSwitch.isChecked());
                }
            }
        });
    }

    /**
     * False until initData reads the extra; while it is false, the push switch cannot keep a
     * change.
     */
    private boolean timingOpen = false;

    private void showConfirmDialog(Unit p) throws Throwable {
        dialog.show();
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    private void requestReset(View view) {
        // Only a response code of 0 counts as success; any other code shows the message returned
        // with the response.
        ICMyRequest.getInstance().putResetScene(sceneGuid, new ICMyCallback<ICPutResultModel>() {
            @Override
            protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel response) {
                /*
                 * 重置成功：
                 * 1、通知主界面列表刷新
                 * 2、返回到首页
                 * */
                if (response.getCode() == 0) {
                    DeviceMappingUtils.showToast("重置成功");
                    EventBus.getDefault().post(new ICSceneRefreshModel());
                    Intent intent = new Intent(ICSceneResetActivity.this, ICFragmentActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP returns to an existing ICFragmentActivity
                    // and closes the pages above it, rather than stacking a new instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ICSceneResetActivity.this.startActivity(intent);
                } else {
                    DeviceMappingUtils.showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when the page is left after a reset, so the switch's last
        // state is posted whenever the page goes to the background.
        EventBus.getDefault().post(new ICResetSceneModel(contentBinding.doSceneBinding.pushSwitch.isChecked() ? 1 : 0));
    }
}
