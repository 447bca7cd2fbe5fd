/*
 * Checks whether any runtime permission in a given set is not granted to the app. For each name in
 * turn, lacksPermissions asks ContextCompat, and it stops at the first denial.
 */
package com.example.skuo.yuezhan.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {

  private final Context context;

  public PermissionsChecker(Context context) {
    // Keeps the application context, so the checker does not hold on to the Activity it was
    // created with.
    this.context = context.getApplicationContext();
  }

  /**
   * 判断权限集合
   *
   * @param permissions 权限集合
   * @return 是否有未授权的权限
   */
  public boolean lacksPermissions(String... permissions) {
    // Stops at the first denied permission. An empty argument list returns false, meaning nothing
    // is lacking.
    for (String permission : permissions) {
      if (isPermissionDenied(permission)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 判断是否拒绝权限
   *
   * @param permission 权限
   * @return 是否拒绝
   */
  private boolean isPermissionDenied(String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
  }
}
