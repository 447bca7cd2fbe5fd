/*
 * An AppCompatEditText with the two usual constructors, so it can be created in code or inflated
 * from layout XML with attributes.
 */
package com.example.skuo.yuezhan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input field of the app's forms.
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
