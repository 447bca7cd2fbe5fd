/*
 * Data binding implementation for a scrollable text layout with no variables. The root
 * NestedScrollView and four text views are handed to ScrollTextBinding. No separate root field is
 * kept, because the root sits in slot 0 and becomes the base class's scrollView. The single dirty
 * bit set by invalidateAll is cleared by the first executeBindings, which writes nothing.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.brarivio.happyvalley.R;

public class ScrollTextBindingImpl extends ScrollTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_head, 1);
        sViewsWithIds.put(R.id.sub_title_text, 2);
        sViewsWithIds.put(R.id.sub_title2_text, 3);
        sViewsWithIds.put(R.id.sub_title3_text, 4);
    }
    private long mDirtyFlags = -1L;

    public ScrollTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScrollTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed as slots 3, 4, 2 and 1, following the base constructor's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // scrollView was just set from slot 0, the root. This clears the root's mapping tag before
        // setRootTag tags it with this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the mask, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
