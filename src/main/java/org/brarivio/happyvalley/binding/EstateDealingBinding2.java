/*
 * Wires a layout whose views are found by id into the fields of the EstateDealingBinding base,
 * with no bound expressions to evaluate. The public constructor has mapBindings collect the root
 * plus five id-mapped views into a six-slot array. The private constructor hands those slots to
 * the superclass. The dirty flags only track whether a rebind is pending: invalidateAll sets them
 * and executeBindings clears them.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel;
import org.brarivio.happyvalley.R;

public class EstateDealingBinding2 extends EstateDealingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
   * runs.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // Each id maps to its slot in the array mapBindings fills. Slot 0 is the root, so numbering
    // starts at 1 and the private constructor reads slots 1 through 5.
    viewIdMap.put(R.id.view, 1);
    viewIdMap.put(R.id.constraintLayout8, 2);
    viewIdMap.put(R.id.reset_button, 3);
    viewIdMap.put(R.id.ok_button, 4);
    viewIdMap.put(R.id.recyclerView, 5);
  }

  public EstateDealingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 11 is accepted; any other id returns false so the caller knows nothing was
    // bound.
    if (11 == variableId) {
      setViewModel((EstateDealingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EstateDealingViewModel ViewModel) {
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single marker bit is enough here, since any nonzero value makes hasPendingBindings
      // return true.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  private EstateDealingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (Button) bindings[4],
        (RecyclerView) bindings[5], (Button) bindings[3], (View) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the root view carried from inflation before the binding stores itself on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
