/*
 * Checks runtime permissions for an activity, asks for every denied one in a single request, and
 * reports the outcome to a Handler as message codes. checkAndRequestPermissions drives this: it
 * gathers denied permissions from the given array, or from PERMISSIONS_GROUP when that is null. It
 * may send SHOWDIALOG, then starts the request with REQUEST_STATUS_CODE. The user's answer arrives
 * later in the activity's permission callback, not here. isAppFirstRun separately reads and clears
 * a first-launch flag in shared preferences.
 */
package com.example.skuo.yuezhan.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;

import java.util.ArrayList;

public class PermissionsUtil {
    /**
     * Handler message codes: HASALLPERMISSION when nothing is denied, LACKPERMISSION after a
     * request is made, SHOWDIALOG when no rationale should be shown.
     */
    public final static int LACKPERMISSION = 1002;
    public final static int REQUEST_STATUS_CODE = 1;
    public final static int SHOWDIALOG = 1003;
    private static final int REQUEST_PERMISSION_SETTING = 2;
    public final static int HASALLPERMISSION = 1001;
    static AlertDialog.Builder builder;
    /**
     * Checked when the caller passes null instead of its own array.
     */
    public static String[] PERMISSIONS_GROUP = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.SEND_SMS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
    };


    /**
     * 校验权限（permissionG为空时校验PERMISSIONS_GROUP），
     * 有未授权的则申请并通知handler
     *
     * @return 是否申请了权限
     */
    public static boolean checkAndRequestPermissions(Activity activity, String[] permissionG, Handler handler) {
        // Any permission not granted counts as denied, so an empty input array leads straight to
        // HASALLPERMISSION.
        ArrayList<String> denidArray = new ArrayList<>();
        if (null != permissionG) {
            for (String permission : permissionG) {
                int grantCode = ActivityCompat.checkSelfPermission(activity, permission);
                if (grantCode == PackageManager.PERMISSION_DENIED) {
                    denidArray.add(permission);
                }
            }
        } else {
            for (String permission : PERMISSIONS_GROUP) {
                int grantCode = ActivityCompat.checkSelfPermission(activity, permission);
                if (grantCode == PackageManager.PERMISSION_DENIED) {
                    denidArray.add(permission);
                }
            }
        }
        String[] denidPermissions = denidArray.toArray(new String[denidArray.size()]);
        if (denidPermissions.length > 0) {
            // 只检查第一个未授权的权限
            for (String permission : denidArray) {
                // Because of the break, only the first denied permission is tested. The rationale
                // check returns false both before the first request and after the user chose not
                // to be asked again, so SHOWDIALOG is sent in both cases.
                if (!showRationaleUI(activity, permission)) {
                    Log.i("tag", "showMissingPermissionDialog: ");
                    handler.sendEmptyMessage(SHOWDIALOG);
                }
                break;
            }
            // The request always covers all denied permissions. When SHOWDIALOG is sent, the
            // handler gets it before LACKPERMISSION.
            requestPermissions(activity, denidPermissions);
            handler.sendEmptyMessage(LACKPERMISSION);
            return true;
        } else {
            // Nothing denied: the method reports success and returns false, since no request was
            // made.
            handler.sendEmptyMessage(HASALLPERMISSION);
        }

        return false;
    }


    public static boolean showRationaleUI(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_STATUS_CODE);
    }


    /**
     * Returns true only when "first_run" is missing or true. Both branches store false, so every
     * later call returns false. commit writes synchronously.
     */
    public static boolean isAppFirstRun(Activity activity) {
        boolean isFirstRun = true;
        SharedPreferences sp = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        boolean isFirst = sp.getBoolean("first_run", true);
        if (isFirst) {
            editor.putBoolean("first_run", false);
            editor.commit();
        } else {
            isFirstRun = false;
            editor.putBoolean("first_run", false);
            editor.commit();
        }
        return isFirstRun;
    }

}
