/*
 * Connects a ParkingPayFragment to its layout. The constructor looks up eight views in the given
 * root by id and stores each one, cast to its widget type, into the fragment's fields. unbind sets
 * those same fields and the held target back to null. Construction must come before unbind, and
 * unbind may run only once: a second call finds the target already cleared and throws.
 */
package com.example.skuo.yuezhan.Module.Payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class ParkingPayFragment_ViewBinding<T extends ParkingPayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ParkingPayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes the call fail
    // instead of leaving the field null; the quoted text only labels that failure.
    target.imageSelect1 = Utils.findRequiredViewAsType(source, R.id.imageSelect1, "field 'imageSelect1'", ImageView.class);
    target.imageSelect2 = Utils.findRequiredViewAsType(source, R.id.imageSelect2, "field 'imageSelect2'", ImageView.class);
    target.switchImage = Utils.findRequiredViewAsType(source, R.id.switchImage, "field 'switchImage'", ImageView.class);
    target.receiptTitle = Utils.findRequiredViewAsType(source, R.id.receiptTitle, "field 'receiptTitle'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.tv_parkinglotName = Utils.findRequiredViewAsType(source, R.id.tv_parkinglotName, "field 'tv_parkinglotName'", TextView.class);
    // The field parkingDura is filled from the view whose id is parkingDuration, so the field name
    // and the id name differ here.
    target.parkingDura = Utils.findRequiredViewAsType(source, R.id.parkingDuration, "field 'parkingDura'", TextView.class);
    target.tv_allFee = Utils.findRequiredViewAsType(source, R.id.tv_allFee, "field 'tv_allFee'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageSelect1 = null;
    target.imageSelect2 = null;
    target.switchImage = null;
    target.receiptTitle = null;
    target.btnSubmit = null;
    target.tv_parkinglotName = null;
    target.parkingDura = null;
    target.tv_allFee = null;

    this.target = null;
  }
}
