/*
 * Lookups run in field order on the UI thread, each throwing if its id is missing from source or
 * has another class, so a failure leaves the later fields unset. unbind() clears all five before
 * dropping target, and only the first call succeeds.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

/**
 * Binds the annotated views of CloudLockerActivity to their layout ids and clears them again on
 * unbind, as
 * ButterKnife's processor would.
 */
public class CloudLockerActivity_ViewBinding<T extends CloudLockerActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CloudLockerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
        // iv_anim, tv_status and iv_history take ids iv_cloudLocker, tv_locker_status and
        // iv_header_locker_history; errors quote the field names.
        target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_cloudLocker, "field 'iv_anim'", ImageView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_locker_status, "field 'tv_status'", TextView.class);
        target.iv_history = Utils.findRequiredViewAsType(source, R.id.iv_header_locker_history, "field 'iv_history'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tv_title = null;
        target.iv_anim = null;
        target.tv_status = null;
        target.iv_history = null;

        this.target = null;
    }
}
