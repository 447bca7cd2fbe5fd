/*
 * Fills WelcomeActivity.mImageView with the view whose id is img_welcome under source, typed as an
 * ImageView; unbind releases nothing.
 */
package com.example.skuo.yuezhan.module.welcome;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.skuo.yuezhan.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.img_welcome, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
