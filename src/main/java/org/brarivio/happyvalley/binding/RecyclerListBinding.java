/*
 * Concrete binding for a list layout with an empty-state text view, a refresh layout and a
 * RecyclerView, and with no variables to bind. mapBindings fills a four-slot array from
 * viewsWithIds, and the constructor passes the slots to the superclass. The dirty flag only tracks
 * whether a first, empty binding pass is still owed.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public class RecyclerListBinding extends RefreshRecyclerBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.empty_view, 1);
    viewsWithIds.put(R.id.mRefreshLayout, 2);
    viewsWithIds.put(R.id.couponRecyclerView, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  /**
   * Slots are cast to the types the superclass constructor expects, in its parameter order: slot 3
   * as RecyclerView, slot 1 as TextView, slot 2 as SmartRefreshLayout.
   */
  private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[1],
        (SmartRefreshLayout) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag and registers this binding on the root view so it can later be
    // found from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist here; the value is ignored and true is returned for any id.
    return true;
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so executing only clears the flag, after which
      // hasPendingBindings returns false.
      this.dirtyFlags = 0;
    }
  }
}
