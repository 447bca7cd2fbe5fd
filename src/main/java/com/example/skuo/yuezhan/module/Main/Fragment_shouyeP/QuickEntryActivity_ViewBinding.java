/*
 * Constructor stores the toolbar, its title text and the rv_quickEntry_more list from source into
 * QuickEntryActivity; unbind() clears those fields, then target, and must not be called twice.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_shouyeP;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class QuickEntryActivity_ViewBinding<T extends QuickEntryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuickEntryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field tv_tittle takes the view with id toolbar_title; errors quote the field name, not
    // the id.
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_quickEntry_more, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_tittle = null;
    target.recyclerView = null;

    this.target = null;
  }
}
