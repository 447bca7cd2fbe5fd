package com.example.skuo.yuezhan.widget;

import android.content.Context;

public class CustomPopWindow$PopupWindowBuilder {
    public CustomPopWindow$PopupWindowBuilder(Context context) {
    }
}
