/*
 * Binds an ActivityListActivity's views to its fields by looking up each ID in a source view, and
 * clears them on unbind. The constructor must run after the layout holding these IDs exists, since
 * each required lookup throws if its view is missing or has the wrong type. unbind works once: it
 * nulls every bound field and the target, so a second call throws IllegalStateException.
 */
package com.example.skuo.yuezhan.Module.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import org.brarivio.happyvalley.R;

public class ActivityListActivity_ViewBinding<T extends ActivityListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.lv_activity_activityList, "field 'lvActivity'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.MaterialRefreshLayout_activityList, "field 'refreshLayout'", MaterialRefreshLayout.class);
    // Taken as a plain View, so no type check applies to this one.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_title = null;
    target.lvActivity = null;
    target.refreshLayout = null;
    target.emptyView = null;

    // Clearing target makes any later unbind hit the exception above and releases the activity
    // reference.
    this.target = null;
  }
}
