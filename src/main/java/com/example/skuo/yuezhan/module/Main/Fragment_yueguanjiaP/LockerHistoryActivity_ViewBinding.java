/*
 * Puts five views from the layout into LockerHistoryActivity's fields in one constructor call.
 * Unbind sets those fields back to null so the activity no longer holds the views. Each binding
 * serves one target and can be unbound only once.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import org.brarivio.happyvalley.R;

/**
 * Binds the annotated views of LockerHistoryActivity to their layout ids and clears them again on
 * unbind, as
 * ButterKnife's processor would.
 */
public class LockerHistoryActivity_ViewBinding<T extends LockerHistoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LockerHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is missing from source or the view has another type. A layout change that breaks a field
        // fails here, not later as a null.
        target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MaterialRefreshLayout_locker_history, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_locker_history, "field 'listView'", ListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'rl_empty'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.materialRefreshLayout = null;
        target.toolbar = null;
        target.tv_title = null;
        target.listView = null;
        target.rl_empty = null;

        // Dropping the target is what the check above reads, so any later unbind call throws
        // instead of clearing the fields twice.
        this.target = null;
    }
}
