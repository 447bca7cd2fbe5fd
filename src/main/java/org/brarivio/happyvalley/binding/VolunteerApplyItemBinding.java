/*
 * Binds one VolunteerApplyItem to four text views in a list row. setApplyItem stores the item and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings reads
 * the item's sign-up code, title, start time and status, builds the display strings and writes all
 * four views. Nothing is observed, so a change inside the same item object appears only after
 * setApplyItem or invalidateAll is called again.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.volunteer.VolunteerApplyItem;

public class VolunteerApplyItemBinding extends VolunteerApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views are found through binding tags: the root at index 0 and the
     * text views at 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView signUpCodeText;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView volunteeringTitleText;
    @NonNull
    private final android.widget.TextView activityTimeText;

    public VolunteerApplyItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root and the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VolunteerApplyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because the item is a plain object, not LiveData.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signUpCodeText = (android.widget.TextView) bindings[1];
        this.signUpCodeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.volunteeringTitleText = (android.widget.TextView) bindings[3];
        this.volunteeringTitleText.setTag(null);
        this.activityTimeText = (android.widget.TextView) bindings[4];
        this.activityTimeText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x2, so the first pass
        // writes every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. Together with the item bit 0x1 it forms the mask 0x3
                // that executeBindings checks.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; any other id returns false.
        if (5 == variableId) {
            setApplyItem((VolunteerApplyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplyItem(@Nullable VolunteerApplyItem ApplyItem) {
        // The item is stored before the bit is set, so the pass started by requestRebind reads the
        // new item. A null item is accepted and shows default values.
        this.applyItem = ApplyItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setApplyItem call during the pass
            // sets a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.skuo.yuezhan.entity.volunteer.VolunteerApplyItem applyItem = this.applyItem;
        java.lang.String stringSignUpDatestringActivityTimelongValue = null;
        long applyItemSignUpTime = 0;
        java.lang.String applyItemVolunteeringTitle = null;
        java.lang.String applyItemSignUpCode = null;
        int applyItemStatus = 0;
        java.lang.String stringSignUpCodeapplyItemSignUpCode = null;
        boolean stringSignUpCodeapplyItemSignUpCodetrunStatusapplyItemStatus = false;
        java.lang.String stringSignUpStatusstringSignUpCodeapplyItemSignUpCodetrunStatusapplyItemStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the code and title stay null, the start time stays 0 and the
                // status stays 0. String concatenation turns a null code into the text "null"
                // inside the brackets, and the date formatter receives 0.
                if (applyItem != null) {
                    // read applyItem.signUpCode
                    applyItemSignUpCode = applyItem.getSignUpCode();
                    // read applyItem.volunteeringTitle
                    applyItemVolunteeringTitle = applyItem.getVolunteeringTitle();
                    // read applyItem.startTime
                    applyItemSignUpTime = applyItem.getStartTime();
                    // read applyItem.status
                    applyItemStatus = applyItem.getStatus();
                }


                // read ("（") + (applyItem.signUpCode)
                stringSignUpCodeapplyItemSignUpCode = ("（") + (applyItemSignUpCode);
                // read DateUtils.formatTimestamp("yyyy年MM月dd日", applyItem.startTime)
                stringSignUpDatestringActivityTimelongValue = com.example.skuo.yuezhan.util.DateUtilsKt.formatTimestamp("yyyy年MM月dd日", applyItemSignUpTime);
                // read applyItem.status == 99
                stringSignUpCodeapplyItemSignUpCodetrunStatusapplyItemStatus = applyItemStatus == 99;
            // Status 99 selects the first status string; any other value, including the 0 from a
            // null item, selects the second. Below, the code gets its closing bracket, so "A12"
            // ends up wrapped in full-width brackets, and the formatted date gets a fixed label in
            // front of it.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringSignUpCodeapplyItemSignUpCodetrunStatusapplyItemStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ("（") + (applyItem.signUpCode) + ("）")
                stringSignUpCodeapplyItemSignUpCode = stringSignUpCodeapplyItemSignUpCode + ("）");
                // read ("活动时间：") + (DateUtils.formatTimestamp("yyyy年MM月dd日", applyItem.startTime))
                stringSignUpDatestringActivityTimelongValue = ("活动时间：") + (stringSignUpDatestringActivityTimelongValue);
                // read applyItem.status == 99 ? "已取消" : "已报名"
                stringSignUpStatusstringSignUpCodeapplyItemSignUpCodetrunStatusapplyItemStatus = stringSignUpCodeapplyItemSignUpCodetrunStatusapplyItemStatus ? "已取消" : "已报名";
        }
        // All four views share the single mask 0x3, so they are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpCodeText, stringSignUpCodeapplyItemSignUpCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stringSignUpStatusstringSignUpCodeapplyItemSignUpCodetrunStatusapplyItemStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volunteeringTitleText, applyItemVolunteeringTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTimeText, stringSignUpDatestringActivityTimelongValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyItem
        flag 1 (0x2L): null
        flag 2 (0x4L): applyItem.status == 99 ? "已取消" : "已报名"
        flag 3 (0x8L): applyItem.status == 99 ? "已取消" : "已报名"
    flag mapping end*/
}
