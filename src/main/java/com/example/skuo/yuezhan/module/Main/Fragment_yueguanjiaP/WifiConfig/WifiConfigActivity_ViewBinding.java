/*
 * ButterKnife view binding for WifiConfigActivity. The constructor looks up six views by id in
 * source and writes them into the activity's fields. unbind clears those fields and drops the
 * target. findRequiredViewAsType fails when a required view is missing or has the wrong type, so
 * the layout must contain every id used here.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class WifiConfigActivity_ViewBinding<T extends WifiConfigActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WifiConfigActivity_ViewBinding(T target, View source) {
        // The target is kept so that unbind clears the same object it filled.
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
        target.btn_nextStep = Utils.findRequiredViewAsType(source, R.id.btn_wificonfig_nextStep, "field 'btn_nextStep'", Button.class);
        target.tv_ssid = Utils.findRequiredViewAsType(source, R.id.tv_wificonfig_ssid, "field 'tv_ssid'", TextView.class);
        target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_wificonfig_psd, "field 'et_psd'", EditText.class);
        target.status_text = Utils.findRequiredViewAsType(source, R.id.tv_wificonfig_status, "field 'status_text'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Because this.target is set to null at the end, unbind works only once; a second call
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tv_tittle = null;
        target.btn_nextStep = null;
        target.tv_ssid = null;
        target.et_psd = null;
        target.status_text = null;

        this.target = null;
    }
}
