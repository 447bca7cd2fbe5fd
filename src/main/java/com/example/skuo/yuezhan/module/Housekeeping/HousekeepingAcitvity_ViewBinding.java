/*
 * Connects the housekeeping form to its layout by finding each view by id in the given root and
 * storing it in the matching field of the target activity. unbind clears all the fields and the
 * target itself, and the object can be unbound only once.
 */
package com.example.skuo.yuezhan.Module.Housekeeping;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class HousekeepingAcitvity_ViewBinding<T extends HousekeepingAcitvity> implements Unbinder {
  protected T target;

  @UiThread
  public HousekeepingAcitvity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong class; the
    // quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.spKeepTypes = Utils.findRequiredViewAsType(source, R.id.spKeepTypes, "field 'spKeepTypes'", Spinner.class);
    target.spDuration = Utils.findRequiredViewAsType(source, R.id.spDuration, "field 'spDuration'", Spinner.class);
    target.spDate = Utils.findRequiredViewAsType(source, R.id.spDate, "field 'spDate'", Spinner.class);
    target.spHour = Utils.findRequiredViewAsType(source, R.id.spHour, "field 'spHour'", Spinner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.Contractor = Utils.findRequiredViewAsType(source, R.id.Contractor, "field 'Contractor'", TextView.class);
    target.Phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'Phone'", TextView.class);
    // The Address view is stored in the field spelled Adress.
    target.Adress = Utils.findRequiredViewAsType(source, R.id.Address, "field 'Adress'", TextView.class);
    target.More = Utils.findRequiredViewAsType(source, R.id.More, "field 'More'", TextView.class);
    target.Subscribe = Utils.findRequiredViewAsType(source, R.id.Subscribe, "field 'Subscribe'", Button.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.edRemark, "field 'edRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbar_title = null;
    target.layout = null;
    target.spKeepTypes = null;
    target.spDuration = null;
    target.spDate = null;
    target.spHour = null;
    target.tvPrice = null;
    target.Contractor = null;
    target.Phone = null;
    target.Adress = null;
    target.More = null;
    target.Subscribe = null;
    target.edRemark = null;

    // Dropping the target reference lets the activity be collected and marks this binding as used.
    this.target = null;
  }
}
