/*
 * Concrete binding for the house transfer layout that locates its views once at construction and
 * changes none of them on rebind. The constructor asks mapBindings for seven view slots and passes
 * them to HouseTransferBinding in the order that class expects. It then marks everything dirty.
 * Rebinds scheduled by requestRebind end in executeBindings, which only clears the dirty flag.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

/**
 * Binding implementation for the house transfer layout.
 */
public class HouseTransferBinding2 extends HouseTransferBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts
      sIncludes = null;

  /**
   * Maps each view ID in the layout to its slot in the array that mapBindings returns. Slot 0 is
   * the root, found through its tag rather than an ID, so the size given to mapBindings is one
   * more than the highest index here (6 + 1 = 7).
   */
  @Nullable
  // @formatter:off
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.customTitleBar, 1);
    sViewsWithIds.put(R.id.textView5, 2);
    sViewsWithIds.put(R.id.uploadPropertyImage, 3);
    sViewsWithIds.put(R.id.textView42, 4);
    sViewsWithIds.put(R.id.textView43, 5);
    sViewsWithIds.put(R.id.propertyImage, 6);
  }
  // @formatter:on

  private long dirtyFlags = -1L;
  public HouseTransferBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HouseTransferBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to the type the superclass constructor expects, following sViewsWithIds; for
    // example slot 6 is propertyImage and slot 3 is uploadPropertyImage. A layout change that
    // alters a view's type fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (CustomTitleBar) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[3]
        );

    // Clears the binding tag on the root layout once it is captured, then tags the root so the
    // binding can be found from it later.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only flag this class sets. Any nonzero value makes hasPendingBindings report
      // true until executeBindings resets it.
      dirtyFlags = 0x2L;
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
    // 11 is the model variable's ID. Any other ID returns false, telling the caller this layout
    // has no such variable.
    if (11 == variableId) {
      setModel((HouseTransferModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public void setModel(@Nullable HouseTransferModel Model) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears under the same lock invalidateAll uses. A flag set during a rebind is either
      // cleared here or still visible to the next hasPendingBindings call.
      this.dirtyFlags = 0;
    }
  }
}
