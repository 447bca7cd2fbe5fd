/*
 * Shows the name of the city held by an EstateDealingViewModel in a title TextView, and redraws it
 * when the view model is replaced or its city LiveData emits. mapBindings locates the views once,
 * and the constructor passes them to the superclass. A dirty bitmask, read and written only while
 * synchronized on the instance, records what changed. setEstateDealingViewModel, invalidateAll and
 * onCityChanged each set a bit and lead to a rebind. executeBindings then takes and clears the
 * mask, re-registers the LiveData observer and writes the name.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.estatedealing.ProjectCity;
import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel;
import org.brarivio.happyvalley.R;

public class EstateCityBinding extends EstateDealingBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // View ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indexes 0 and 1 have no entry here, but the private constructor still reads those array
        // slots, so mapBindings must fill them without an id lookup.
        sViewsWithIds.put(R.id.live_room_count_layout, 2);
        sViewsWithIds.put(R.id.live_roome_countimageButton, 3);
        sViewsWithIds.put(R.id.live_room_count_textView, 4);
        sViewsWithIds.put(R.id.price_layout, 5);
        sViewsWithIds.put(R.id.price_imageButton, 6);
        sViewsWithIds.put(R.id.price_textView, 7);
        sViewsWithIds.put(R.id.city_layout, 8);
        sViewsWithIds.put(R.id.city_imageButton, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.constraintLayout2, 11);
        sViewsWithIds.put(R.id.back_imageButton, 12);
        sViewsWithIds.put(R.id.title_textView, 13);
    }

    /**
     * Bits: 0x1 is the city LiveData, 0x2 the view model and 0x4 invalidate-all. Starting at -1
     * sets every bit, so hasPendingBindings reports work before the first bind.
     */
    private long mDirtyFlags = -1L;

    public EstateCityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 covers indexes 0 to 13, and the private constructor reads all of
        // them; a smaller count would leave slots it casts out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EstateCityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the city LiveData that
        // executeBindings registers and that onFieldChange handles.
        super(bindingComponent, root, 1,
        (android.widget.ImageButton) bindings[12], (android.widget.ImageView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (TextView) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.ImageView) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
        (android.widget.TextView) bindings[7], (TextView) bindings[13]);
        this.titleText.setTag(null);
        this.searchConstraint.setTag(null);
        setRootTag(root);
        // This runs after every view has been assigned and tagged, so the first scheduled bind can
        // write to them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock that every writer of mDirtyFlags holds.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 matches the id the setter passes to notifyPropertyChanged. Any other id returns false
        // so the caller knows this binding has no such variable.
        if (11 == variableId) {
            setEstateDealingViewModel((EstateDealingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEstateDealingViewModel(@Nullable EstateDealingViewModel estateDealingViewModel) { this.mEstateDealingViewModel = estateDealingViewModel; synchronized(this) { mDirtyFlags |= 0x2L; } notifyPropertyChanged(11); super.requestRebind(); }

    /**
     * This assigns 0x4 instead of OR-ing it in. The result is the same, because every bit lies
     * inside the 0x7 mask that executeBindings tests.
     */
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 0x4L; } requestRebind(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to the superclass, so every
        // other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onCityChanged((MutableLiveData<ProjectCity>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onCityChanged(MutableLiveData<ProjectCity> CityData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value itself changed. Returning true tells the base
            // class to schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset in one locked step. A change that arrives while bindings
        // run sets new bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EstateDealingViewModel estateDealingViewModel = this.mEstateDealingViewModel;
        String name = null;
        LiveData<ProjectCity> cityData = null;
        ProjectCity cityDataGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (estateDealingViewModel != null) {
                cityData = estateDealingViewModel.getCityData();
            }
            // Registration runs even when cityData is null, so an observer left from an earlier
            // view model is replaced.
            updateLiveDataRegistration(0, cityData);

            if (cityData != null) {
                cityDataGet = cityData.getValue();
            }
            // With no view model, no LiveData value or a null city, name stays null and the title
            // is set empty.
            if (cityDataGet != null) {
                name = cityDataGet.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }
}
