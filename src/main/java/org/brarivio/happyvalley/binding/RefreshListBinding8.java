/*
 * Binds a refresh list layout as a ListRefreshBinding3 with no variables and no observed fields.
 * The static table assigns four view ids to slots 1–4 of the array filled by mapBindings. Slot 0
 * is the root ConstraintLayout kept here, and the other slots are passed to the parent constructor
 * in the order it takes them. invalidateAll in the constructor requests one rebind, and
 * executeBindings only clears the dirty flag.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RefreshListBinding8 extends ListRefreshBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.title_bar_layout, 1);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.title_text, 2);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.title_menu_button, 3);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.empty_layout, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public RefreshListBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 given to mapBindings is the array size, the root plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RefreshListBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.example.skuo.yuezhan.widget.EmptyData) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the mapping step used on the root layout, leaving it empty after binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x1 and asks for the first rebind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings has run once, and again after each invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  /**
   * With a local field count of 0 nothing is observed, so changes never mark this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /**
   * With no variables, clearing the flag under the lock is the whole rebind.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
