/*
 * Shows a message as a short toast for the given context.
 */
package com.example.skuo.yuezhan.Util;

import android.content.Context;
import android.widget.Toast;

/**
 * The older screens' short toast.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
