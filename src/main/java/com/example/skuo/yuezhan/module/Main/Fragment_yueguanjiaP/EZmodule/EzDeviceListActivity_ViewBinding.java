/*
 * Binds the activity's view fields to views found by id in source, and clears them again on
 * unbind. The constructor fills each of the seven fields from a required lookup, which throws if
 * an id is absent or the view has another type. unbind nulls the same fields and target, so a
 * second call throws IllegalStateException.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.example.skuo.yuezhan.util.PullListView;

import org.brarivio.happyvalley.R;

public class EzDeviceListActivity_ViewBinding<T extends EzDeviceListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EzDeviceListActivity_ViewBinding(T target, View source) {
        // target is kept so that unbind can reach the same activity later.
        this.target = target;

        target.rl_emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'rl_emptyView'", RelativeLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_ezdevicelist, "field 'listView'", PullListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway, "field 'iv_add'", ImageView.class);
        target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MaterialRefreshLayout_ezdeviceList, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so each binding can be cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_emptyView = null;
        target.tv_empty = null;
        target.listView = null;
        target.toolbar = null;
        target.tv_tittle = null;
        target.iv_add = null;
        target.materialRefreshLayout = null;

        this.target = null;
    }
}
