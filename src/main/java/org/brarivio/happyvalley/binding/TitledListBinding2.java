/*
 * Concrete binding for a titled list layout holding a custom title bar, a refresh layout and a
 * RecyclerView, with no variables. mapBindings fills four slots from viewsWithIds, and the
 * constructor hands slots 1 to 3 to the superclass. executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public class TitledListBinding2 extends RecyclerRefreshBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Slot numbers index the array from mapBindings. Slot 0 is the root, so the three IDs take
    // slots 1 to 3, and the array size passed to mapBindings is 4.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.customTitleBar, 1);
    viewsWithIds.put(R.id.mRefreshLayout, 2);
    viewsWithIds.put(R.id.parkingSpaceList, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public TitledListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private TitledListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order: title bar, then refresh layout, then the
    // parkingSpaceList RecyclerView.
    super(bindingComponent, root, 0, (CustomTitleBar) bindings[1],
        (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores the value and reports true for every id.
    return true;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, since a single bit is all this binding tracks.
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
      this.dirtyFlags = 0;
    }
  }
}
