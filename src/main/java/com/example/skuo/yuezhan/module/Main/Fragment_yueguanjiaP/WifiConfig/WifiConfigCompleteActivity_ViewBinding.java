/*
 * Looks up WifiConfigCompleteActivity's toolbar, title, two buttons and tip text by id and stores
 * them in its fields. Unbind nulls all five and then the target, so each binding can be cleared
 * only once.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

/**
 * Binds the annotated views of WifiConfigCompleteActivity to their layout ids and clears them again on
 * unbind, as
 * ButterKnife's processor would.
 */
public class WifiConfigCompleteActivity_ViewBinding<T extends WifiConfigCompleteActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WifiConfigCompleteActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is absent or the
        // view is not of the requested class. The activity therefore never receives a null here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
        target.btn_complete = Utils.findRequiredViewAsType(source, R.id.btn_wificonfig_complete, "field 'btn_complete'", Button.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_wificonfig_complete_back, "field 'btn_back'", Button.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_wificonfig_complete_tip, "field 'tv_tip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tv_tittle = null;
        target.btn_complete = null;
        target.btn_back = null;
        target.tv_tip = null;

        this.target = null;
    }
}
