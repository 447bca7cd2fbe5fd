/*
 * Binds the activity's view fields from its layout and clears them again. The constructor looks up
 * each id in source and assigns the view to the matching field of target, and unbind sets those
 * fields and the stored target to null.
 */
package com.example.skuo.yuezhan.Module.Complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.skuo.yuezhan.Module.Repair.PicturesContainer;
import com.google.android.flexbox.FlexboxLayout;

import org.brarivio.happyvalley.R;

/**
 * The type parameter lets one binding serve Complaint or a subclass of it; target is held only
 * until unbind.
 */
public class Complaint_ViewBinding<T extends Complaint> implements Unbinder {
  protected T target;

  @UiThread
  public Complaint_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing from source or
    // the view has a different type, and the quoted field name appears in the message.
    target.root_view = Utils.findRequiredViewAsType(source, R.id.complaint_root, "field 'root_view'", FlexboxLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.Contractor = Utils.findRequiredViewAsType(source, R.id.Contractor, "field 'Contractor'", TextView.class);
    target.Phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'Phone'", TextView.class);
    target.Adress = Utils.findRequiredViewAsType(source, R.id.Address, "field 'Adress'", TextView.class);
    target.Container = Utils.findRequiredViewAsType(source, R.id.picture_container, "field 'Container'", PicturesContainer.class);
    target.InputText = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'InputText'", EditText.class);
    target.Subscribe = Utils.findRequiredViewAsType(source, R.id.Subscribe, "field 'Subscribe'", Button.class);
    target.more_text = Utils.findRequiredViewAsType(source, R.id.more_question, "field 'more_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the activity's references to its views.
    target.root_view = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.layout = null;
    target.Contractor = null;
    target.Phone = null;
    target.Adress = null;
    target.Container = null;
    target.InputText = null;
    target.Subscribe = null;
    target.more_text = null;

    this.target = null;
  }
}
