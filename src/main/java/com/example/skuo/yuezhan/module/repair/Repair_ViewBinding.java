/*
 * Looks up fourteen views by id inside a Repair screen's layout and stores each in a field of that
 * screen, then sets all those fields back to null on unbind. The constructor must run first, with
 * a root view that contains every listed id. Unbind works only once, because it also drops the
 * stored target.
 */
package com.example.skuo.yuezhan.Module.Repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import org.brarivio.happyvalley.R;

public class Repair_ViewBinding<T extends Repair> implements Unbinder {
  /**
   * Holds the screen whose fields get filled; set to null by unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each lookup searches the hierarchy under source and casts the view to the given class; a
   * missing id fails here with the quoted field name, not later as a null field.
   */
  @UiThread
  public Repair_ViewBinding(T target, View source) {
    this.target = target;

    target.root_view = Utils.findRequiredViewAsType(source, R.id.repair_root, "field 'root_view'", FlexboxLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.Contractor = Utils.findRequiredViewAsType(source, R.id.Contractor, "field 'Contractor'", TextView.class);
    target.Phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'Phone'", TextView.class);
    // The field is spelled Adress while the id is Address; the quoted name follows the field, so
    // an error names the field.
    target.Adress = Utils.findRequiredViewAsType(source, R.id.Address, "field 'Adress'", TextView.class);
    target.RepairTypes = Utils.findRequiredViewAsType(source, R.id.RepairTypes, "field 'RepairTypes'", Spinner.class);
    target.RepairPoint = Utils.findRequiredViewAsType(source, R.id.RepairPoint, "field 'RepairPoint'", TimePickView.class);
    target.Container = Utils.findRequiredViewAsType(source, R.id.picture_container, "field 'Container'", PicturesContainer.class);
    target.InputText = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'InputText'", EditText.class);
    target.Subscribe = Utils.findRequiredViewAsType(source, R.id.Subscribe, "field 'Subscribe'", Button.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'mAgreement'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
  }

  /**
   * Overriding versions must call this one, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the null check and the clearing below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field keeps the screen from holding on to an old view tree.
    target.root_view = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.layout = null;
    target.Contractor = null;
    target.Phone = null;
    target.Adress = null;
    target.RepairTypes = null;
    target.RepairPoint = null;
    target.Container = null;
    target.InputText = null;
    target.Subscribe = null;
    target.mAgreement = null;
    target.checkBox = null;

    // Clearing the target makes a second unbind throw rather than quietly running again.
    this.target = null;
  }
}
