/*
 * Binds a layout with no binding variables. The constructor maps the inflated view tree into a
 * ten-slot array, hands the id-matched views to the ToolbarContentBinding superclass and keeps the
 * root LinearLayout itself. A single dirty bit records that a rebind is owed: invalidateAll sets
 * it and schedules a rebind, executeBindings only clears it, and hasPendingBindings reports it.
 * Nothing is written to the views, and no observable fields are watched.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public class ActivityTitleBinding extends ToolbarContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot indices for views found by id. Slot 0 is left for the root, which is why
        // mapBindings is asked for ten slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.keyboard_container, 4);
        sViewsWithIds.put(R.id.simple_keyboard_view, 5);
        sViewsWithIds.put(R.id.text_1, 6);
        sViewsWithIds.put(R.id.ied_1, 7);
        sViewsWithIds.put(R.id.text_2, 8);
        sViewsWithIds.put(R.id.ied_2, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootView;

    private long mDirtyFlags = -1L;

    public ActivityTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the view type found at that slot or a ClassCastException is thrown.
        super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (CustomTitleBar) bindings[1]
        , (Button) bindings[9]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
        );
        this.rootView = (LinearLayout) bindings[0];
        // Clears any binding tag on the root; setRootTag then tags it with this binding instead.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 set by the field initializer, leaving one pending bit until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
