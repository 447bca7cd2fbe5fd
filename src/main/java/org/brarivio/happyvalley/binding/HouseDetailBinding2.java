/*
 * Binds the house detail layout as a TitleBarLayoutBinding that declares no variables and observes
 * no fields. The static table maps fourteen view ids to slots 1–14 of the array that mapBindings
 * fills, with slot 0 being the root. The private constructor passes those slots, cast to their
 * view types, to the parent constructor. invalidateAll then schedules one rebind, and
 * executeBindings only clears the dirty flag because nothing is pushed into the views.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HouseDetailBinding2 extends TitleBarLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view resource ids and values are slot indexes in the bindings array; the 15 given
    // to mapBindings is the slot count, the root plus these fourteen.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.bar, 1);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.bar_buttons_layout, 2);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.previous_button, 3);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.next_button, 4);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.address_text, 5);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.gallery_text, 6);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.call_button, 7);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.phone_button, 8);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.basic_info_group, 9);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.gallery_thumbnail_image, 10);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.basic_info_button_layout, 11);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.basic_info_expand_button, 12);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.basic_info_more_button, 13);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.submit_button, 14);
  }

  public HouseDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated view tree once and collects the views before the private
    // constructor runs, so the super call can receive them as arguments.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private HouseDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tag that the mapping step used on this view, leaving it empty after binding.
    this.contentLayout.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones; invalidateAll narrows it to 0x1
    // and requests the first rebind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses and stands for everything needing a rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use; it is true from
   * construction until the first executeBindings and again after each invalidateAll.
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

  /**
   * No variables are declared, so the id and value are ignored and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  /**
   * With a local field count of 0 nothing is observed, so no field change ever marks this binding
   * dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /**
   * Resetting the flag to 0 is the whole rebind, which makes hasPendingBindings false until the
   * next invalidateAll.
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
