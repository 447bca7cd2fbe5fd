/*
 * Concrete binding for a ConstraintLayout screen with a banner image, title bar, text view and
 * submit button, with no variables or observed fields. mapBindings fills a five-slot array from
 * four ID mappings plus the root, and the views are cast and passed to the parent constructor. The
 * dirty-flag cycle only tracks whether the initial pass has run.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public class TitleBarItemBinding extends TitleActionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers index bindingFields in the private constructor, e.g. submit_button at
    // slot 4 becomes the Button argument.
    sViewsWithIds.put(R.id.imageViewBanner, 1);
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.textView44, 3);
    sViewsWithIds.put(R.id.submit_button, 4);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public TitleBarItemBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // Five slots: the root at 0 and the four mapped views at 1 to 4.
    this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
  }

  private TitleBarItemBinding(DataBindingComponent bindings, View root, Object[] bindingFields) {
    super(bindings, root, 0
        , (CustomTitleBar) bindingFields[2]
        , (ImageView) bindingFields[1]
        , (Button) bindingFields[4]
        , (TextView) bindingFields[3]
        );
    this.rootLayout = (ConstraintLayout) bindingFields[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing can mark the binding dirty after
    // construction.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable){
    return true;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x1 keeps hasPendingBindings true until the first executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
