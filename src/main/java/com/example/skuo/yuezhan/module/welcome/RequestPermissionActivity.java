/*
 * Gates entry to IntroPage on a fixed list of eight permissions. onStart asks PermissionsUtil to
 * check and request them, and stores the negation of its result. onResume then opens IntroPage and
 * finishes when nothing needed requesting. When a request does go out, its result under code 1
 * either opens IntroPage and finishes, or shows a dialog. That dialog offers to continue to
 * IntroPage anyway or to open this app's system settings page. onDestroy dismisses the dialog and
 * clears the static builder.
 */
package com.example.skuo.yuezhan.module.welcome;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.example.skuo.yuezhan.R;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Util.PermissionsUtil;

public class RequestPermissionActivity extends BaseActivity {


    /**
     * Static, so one builder is shared across instances; each showPermissionDialog call replaces
     * it and onDestroy sets it to null.
     */
    static AlertDialog.Builder permissionDialogBuilder;

    private AlertDialog permissionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_application;
    }

    @Override
    protected String getPageName() {
        return this.toString();
    }

    String[] requiredPermissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA
    };
    /**
     * Rewritten in every onStart from the check result and read in onResume, which runs after it.
     */
    boolean allPermissionsGranted = false;


    /**
     * The listeners capture _parent. "Continue" dismisses the dialog and starts IntroPage without
     * finishing this activity. "Settings" opens the details screen for _parent's package and
     * leaves the dialog showing.
     */
    public void showPermissionDialog(Activity _parent) {
        permissionDialogBuilder = new AlertDialog.Builder(_parent);
        permissionDialogBuilder.setTitle("提示");
        permissionDialogBuilder.setMessage("当前应用缺少必要权限。请点击设置-权限管理，依次打开所有权限。");
        permissionDialogBuilder.setNegativeButton("继续使用", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface _dialogInterface, int _i) {
                _dialogInterface.dismiss();
                Intent intent = new Intent(_parent, IntroPage.class);
                startActivity(intent);
            }
        });
        permissionDialogBuilder.setPositiveButton("设置权限", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface _dialogInterface, int _i) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", _parent.getPackageName(), null);
                intent.setData(uri);
                // The settings screen's result returns to _parent under request code 2.
                _parent.startActivityForResult(intent, 0x2);
            }
        });
        permissionDialog = permissionDialogBuilder.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionDialog != null)
            permissionDialog.dismiss();
        permissionDialogBuilder = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. The loop stops at the first denied entry, so one denial
        // is enough to show the dialog. An empty grantResults array counts as fully granted and
        // goes straight to IntroPage.
        if (requestCode == 1) {
            Log.i(pageName, "onRequestPermissionsResult: ");
            boolean permissionAllowed = true;
            for (int _result : grantResults) {
                if (_result == PackageManager.PERMISSION_DENIED) {
                    permissionAllowed = false;
                    break;
                }
            }
            if (!permissionAllowed) {
                showPermissionDialog(this);
            } else {
                Intent intent = new Intent(context, IntroPage.class);
                startActivity(intent);
                RequestPermissionActivity.this.finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(pageName, "onResume: ");
        // onStart runs before every onResume, so this flag always holds the result of the latest
        // check: true when nothing had to be requested.
        if (allPermissionsGranted) {
            Intent intent = new Intent(context, IntroPage.class);
            startActivity(intent);

            this.finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(pageName, "onStart: ");
        allPermissionsGranted = !PermissionsUtil.checkAndRequestPermissions(this, requiredPermissions, messageHandler);

    }


    /**
     * Runs on the main looper; every message falls to the default branch and is ignored.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message _message) {
            super.handleMessage(_message);
            switch (_message.what) {
                default:
                    break;
            }
        }
    };

}
