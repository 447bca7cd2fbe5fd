/*
 * Binds the camera preview layout. The public constructor fills a slot array from the inflated
 * tree using the id table, and the private constructor passes the title bar, root container,
 * submit button and preview view to the superclass. No variables or observed fields exist, so the
 * dirty flag only records whether a rebind is pending.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import org.brarivio.happyvalley.R;

public class CameraBinding extends CameraPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers index the array that mapBindings fills; slot 0 is the root container, so
        // the listed views start at 1.
        sViewsWithIds.put(R.id.customTitleBar, 1);
        sViewsWithIds.put(R.id.viewFinder, 2);
        sViewsWithIds.put(R.id.submit_button, 3);

    }

    private long mDirtyFlags = -1;

    public CameraBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slot 0 plus the three ids above; adding a view to the table means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private CameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields; each cast must match the slot its id was mapped
        // to.
        super(bindingComponent, root, 0
            , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[2]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag here; setting it marks a full rebind pending, which
            // requestRebind then schedules.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound to views, so execution only clears the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
