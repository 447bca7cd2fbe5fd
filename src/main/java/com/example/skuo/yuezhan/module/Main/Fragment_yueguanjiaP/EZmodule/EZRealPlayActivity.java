/*
 * Live-view screen for one camera: it reads an EZCameraInfo from the intent extra
 * "com.videogo.EXTRA_CAMERA_INFO" and puts the camera's name in the toolbar title.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.videogo.openapi.bean.EZCameraInfo;

import org.brarivio.happyvalley.R;

/**
 * Live view of one camera (EXTRA_CAMERA_INFO): its name in the header; the picture comes from the
 * camera cloud.
 */
public class EZRealPlayActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.linear_head)
    RelativeLayout rl_portrait_header;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ez_real_play;
    }

    @Override
    protected String getTAG() {
        return "EZRealPlayActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the device settings screen, this parcelable is a direct intent extra, not one
        // nested in a bundle. When it is absent, the title keeps its layout text.
        EZCameraInfo cameraInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        if (cameraInfo != null) {
            tv_tittle.setText(cameraInfo.getCameraName());
        }
    }
}
