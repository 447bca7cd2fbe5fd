/*
 * Shows a message in a long-duration Snackbar placed in a parent found from the given view.
 */
package com.example.skuo.yuezhan.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
