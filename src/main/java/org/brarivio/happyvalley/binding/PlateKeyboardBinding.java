/*
 * Concrete binding for the plate number input layout. It maps six identified views plus the root
 * LinearLayout into PlateInputBinding and writes no data on rebind. Construction asks mapBindings
 * for seven slots, passes slots 1 to 6 up in the superclass's order, keeps slot 0 privately and
 * schedules one rebind. executeBindings only clears the dirty flag.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.parkingwang.keyboard.view.InputView;
import org.brarivio.happyvalley.R;

public class PlateKeyboardBinding extends PlateInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts
      sIncludes = null;

  /**
   * Gives each view ID its slot index. Slot 0 is the root, so seven slots are requested for six
   * IDs.
   */
  @Nullable
  // @formatter:off
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.public_view, 1);
    sViewsWithIds.put(R.id.car_num_input, 2);
    sViewsWithIds.put(R.id.nevChange, 3);
    sViewsWithIds.put(R.id.public_submit, 4);
    sViewsWithIds.put(R.id.public_error, 5);
    sViewsWithIds.put(R.id.imageView16, 6);
  }
  // @formatter:on
  @NonNull
  private final LinearLayout rootLayout2;

  /**
   * Starts at -1, so the binding counts as having pending bindings from the moment it exists,
   * before invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1L;
  public PlateKeyboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PlateKeyboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers come from sViewsWithIds. Slot 2 is car_num_input as an InputView, 3 and 4 are
    // the nevChange and public_submit buttons, 5 is public_error, 6 is imageView16 and 1 is
    // public_view.
    super(bindingComponent, root, 0
        , (InputView) bindings[2]
        , (ImageView) bindings[6]
        , (Button) bindings[3]
        , (ConstraintLayout) bindings[5]
        , (Button) bindings[4]
        , (LinearLayout) bindings[1]
        );

    // Slot 0 is the root. It is kept here rather than passed up, and its tag is cleared once it is
    // captured.
    this.rootLayout2 = (LinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock pairs with invalidateAll, so a later invalidation is not lost.
      this.dirtyFlags = 0;
    }
  }
}
