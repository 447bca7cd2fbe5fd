/*
 * Binds WifiConfigWaitingActivity's loading image, toolbar, title, reconfigure button and
 * countdown text from its layout. In unbind it sets each of those fields and the target to null,
 * so the views are not held after the screen is gone.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

/**
 * Binds the annotated views of WifiConfigWaitingActivity to their layout ids and clears them again on
 * unbind, as
 * ButterKnife's processor would.
 */
public class WifiConfigWaitingActivity_ViewBinding<T extends WifiConfigWaitingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WifiConfigWaitingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The view class passed to each lookup must match the layout. A wrong id or type throws at
        // construction, with the field name in the message.
        target.iv_loading_anim = Utils.findRequiredViewAsType(source, R.id.iv_wificonfig_loading, "field 'iv_loading_anim'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
        target.btn_reconfig = Utils.findRequiredViewAsType(source, R.id.btn_wificonfig_load_reconfig, "field 'btn_reconfig'", Button.class);
        target.tv_cutdown = Utils.findRequiredViewAsType(source, R.id.tv_wificonfig_wait_cutdown, "field 'tv_cutdown'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_loading_anim = null;
        target.toolbar = null;
        target.tv_tittle = null;
        target.btn_reconfig = null;
        target.tv_cutdown = null;

        // After this the binding is spent: unbind runs once, and a second call fails on the null
        // check above.
        this.target = null;
    }
}
