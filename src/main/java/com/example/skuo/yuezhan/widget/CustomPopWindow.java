/*
 * Holds a nested builder whose constructor takes a context and keeps nothing.
 */
package com.example.skuo.yuezhan.widget;

import android.content.Context;

public class CustomPopWindow {

    public static class PopupWindowBuilder {
        public PopupWindowBuilder(Context context) {
        }
    }
}
