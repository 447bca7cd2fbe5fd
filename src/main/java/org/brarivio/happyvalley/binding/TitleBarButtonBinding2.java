/*
 * Concrete data binding for a title-bar-with-button layout that has no variables. The constructor
 * maps the root and three views found by id into a four-slot array, passes those three views to
 * the superclass and marks the binding dirty. Rebinding has nothing to apply, so executeBindings
 * only clears the flags, after which hasPendingBindings returns false.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public class TitleBarButtonBinding2 extends TitleBarButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot in the array mapBindings returns; slot 0 is the root, so 4 slots
        // are requested.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.share_image, 2);
        sViewsWithIds.put(R.id.share_text, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding is pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    public TitleBarButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleBarButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, slot 2 first, then slot 1, then slot
        // 3, each cast to the type that parameter expects.
        super(bindingComponent, root, 0
            , (CustomTitleBar) bindings[2]
            , (ImageView) bindings[1]
            , (Button) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id as set and stores nothing.
        return true;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
