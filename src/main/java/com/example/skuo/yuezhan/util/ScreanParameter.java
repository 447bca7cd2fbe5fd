/*
 * Reads the display width and height in pixels from the application context's resources. A null
 * context gives 0 instead of an exception.
 */
package com.example.skuo.yuezhan.Util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreanParameter {
    public static int getScreenWidth(Context context) {
        int sreenWidth = 0;
        if (context == null) {
            sreenWidth = 0;
            return sreenWidth;
        }
        // The new DisplayMetrics is discarded; the resources' own metrics are used, which reflect
        // the current orientation.
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources()
                .getDisplayMetrics();
        sreenWidth = dm.widthPixels;
        return sreenWidth;
    }
    public static int getScreenHeight(Context context) {
        int sreenHeight = 0;
        if (context == null) {
            sreenHeight = 0;
            return sreenHeight;
        }
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources()
                .getDisplayMetrics();
        sreenHeight = dm.heightPixels;
        return sreenHeight;
    }

}
