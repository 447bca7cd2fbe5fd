/*
 * Concrete binding for a layout with a title bar, RecyclerView and empty-data view under a
 * LinearLayout root, with no variables or observed fields. mapBindings places the views in a
 * four-slot array using the three ID mappings, and they are cast and passed to the parent
 * constructor. The dirty-flag cycle only records that a first pass is pending and then clears it.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public class RecyclerTitleBinding2 extends RecyclerTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 hold the title bar, the list and the empty view; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.empty_data, 3);
  }

  /**
   * Stays nonzero until executeBindings runs, and hasPendingBindings reports it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public RecyclerTitleBinding2(@Nullable DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
  }

  private RecyclerTitleBinding2(DataBindingComponent bindings, View root, Object[] bindingFields) {
    super(bindings, root, 0
        , (RecyclerView) bindingFields[2]
        , (CustomTitleBar) bindingFields[1]
        , (TextView) bindingFields[3]
        );
    this.rootLayout = (LinearLayout) bindingFields[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable){
    return true;
  }

  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough for invalidation, because executeBindings sets no views.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
