/*
 * Concrete binding for a list screen with a calendar header, built on ListWithEmptyBinding. The
 * constructor uses mapBindings to collect the layout's views into a 13-slot array. It hands slots
 * 1 to 12 to the superclass and keeps slot 0 as the root. No variables or observed fields are
 * declared, so the pending-rebind flag is the only state. invalidateAll sets that flag and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.brarivio.happyvalley.R;

public class RecordListBinding extends ListWithEmptyBinding {

    /**
     * The layout has no include entries to map, so mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is reserved for the
     * root, so ids take slots 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.calendar_toolbar, 2);
        sViewsWithIds.put(R.id.calendar_month, 3);
        sViewsWithIds.put(R.id.calendar_week, 4);
        sViewsWithIds.put(R.id.calendar_date, 5);
        sViewsWithIds.put(R.id.calendar_day, 6);
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.iconQuest, 8);
        sViewsWithIds.put(R.id.textQuest, 9);
        sViewsWithIds.put(R.id.iconSearch, 10);
        sViewsWithIds.put(R.id.record_list, 11);
        sViewsWithIds.put(R.id.empty, 12);
    }
    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecordListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, so the array covers the root plus every mapped
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecordListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its own parameter order, not slot order. For example, slot
        // 9 (textQuest) comes first and slot 1 (root_layout) second. The 0 is the number of
        // observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.example.skuo.yuezhan.widget.EmptyData) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout view; setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0, which makes hasPendingBindings false again; no view is
        // written.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
