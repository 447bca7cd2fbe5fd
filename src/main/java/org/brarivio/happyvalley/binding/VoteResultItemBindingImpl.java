/*
 * Fills three text views of a vote-result row from a VoteResultItem. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings copies the option name, the count as
 * text and the proportion into the views. No LiveData or observable field is watched, so the views
 * change only when setItem or invalidateAll is called again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.skuo.yuezhan.entity.vote.VoteResultItem;

public class VoteResultItemBindingImpl extends VoteResultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All four slots come from the bound views: the root at 0 and
        // the text views at 1 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public VoteResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VoteResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidate target to trigger execution
        invalidateAll();
    }

    /**
     * Sets the variable with the given id to the given value.
     *
     * @param variableId The BR id of the variable in the Binding class' setter method.
     * @param variable The value to be set to the variable corresponding to the variableId.
     * @return True if the variableId was recognized and the correct setter was called.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 maps to the item; other ids return false.
        if (2 == variableId) {
            setItem((VoteResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough because the only mask used, 0x3, covers it.
            mDirtyFlags = 0x2L;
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

    public void setItem(@Nullable VoteResultItem item) {
        // A null item is allowed; the next pass then leaves the name and proportion null and shows
        // the count text as 0.
        this.voteResultItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setItem made during the update sets a new bit
            // rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoteResultItem voteResultItem = this.voteResultItem;
        int voteResultItemCount = 0;
        String voteResultItemCountString = null;
        String voteResultItemProportion = null;
        String voteResultItemOptionName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // getCount is read into an int, so the count text comes from String.valueOf on a
                // primitive: a count of 12 shows 12, and no item shows 0.
                if (voteResultItem != null) {
                    // read voteResultItem.count
                    voteResultItemCount = voteResultItem.getCount();
                    // read voteResultItem.optionName
                    voteResultItemOptionName = voteResultItem.getOptionName();
                    // read voteResultItem.proportion
                    voteResultItemProportion = voteResultItem.getProportion();
                }


                // read String.valueOf(voteResultItem.count)
                voteResultItemCountString = String.valueOf(voteResultItemCount);
        }
        // Same mask as the read step, so any set or invalidate refreshes all three texts together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, voteResultItemOptionName);
            TextViewBindingAdapter.setText(this.mboundView2, voteResultItemCountString);
            TextViewBindingAdapter.setText(this.mboundView3, voteResultItemProportion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
