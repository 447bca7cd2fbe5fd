/*
 * Only the toolbar and its title are bound: the constructor looks both up in source, unbind()
 * nulls them and target, and a second unbind() throws.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

/**
 * What ButterKnife's processor makes for the @BindView fields of ChangeChannelNameActivity.
 */
public class ChangeChannelNameActivity_ViewBinding<T extends ChangeChannelNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeChannelNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or names a view of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_tittle = null;

    this.target = null;
  }
}
