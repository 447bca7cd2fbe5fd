/*
 * Fills WificonfigResetActivity's toolbar, title and next button from the layout. Unbind clears
 * the same three fields, and after that the binding cannot be used again.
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
 * Binds the annotated views of WificonfigResetActivity to their layout ids and clears them again on
 * unbind, as
 * ButterKnife's processor would.
 */
public class WificonfigResetActivity_ViewBinding<T extends WificonfigResetActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WificonfigResetActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes this throw with the field name, before
        // any of the activity's code touches the view.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_wificonfig_reset_next, "field 'btn_next'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tv_tittle = null;
        target.btn_next = null;

        // Nulling the target is the marker the check above reads, so a second unbind throws.
        this.target = null;
    }
}
