/*
 * Binds a layout that declares no binding variables. Ten views are found by id into slots 1 to 10
 * of an eleven-slot array and handed to the ParkingInputBinding superclass, while the root
 * LinearLayout at slot 0 is kept here. A single dirty bit, 0x1, is set by invalidateAll and
 * cleared by executeBindings, which updates no views. hasPendingBindings reports whether that bit
 * is still set.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.parkingwang.keyboard.view.InputView;
import org.brarivio.happyvalley.R;

/**
 车牌输入
 */
public class KeyboardInputBinding extends ParkingInputBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.personal_view, 1);
        sViewsWithIds.put(R.id.car_input_self, 2);
        sViewsWithIds.put(R.id.car_edit_self, 3);
        sViewsWithIds.put(R.id.car_input_settled, 4);
        sViewsWithIds.put(R.id.car_settled_list, 5);
        sViewsWithIds.put(R.id.car_num_input, 6);
        sViewsWithIds.put(R.id.nevChange, 7);
        sViewsWithIds.put(R.id.personal_submit, 8);
        sViewsWithIds.put(R.id.personal_error, 9);
        sViewsWithIds.put(R.id.imageView15, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public KeyboardInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private KeyboardInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the superclass parameter order rather than slot order. Each must
        // match the real view type registered at that slot.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (InputView) bindings[6]
                , (RecyclerView) bindings[5]
                , (ImageView) bindings[10]
                , (Button) bindings[7]
                , (ConstraintLayout) bindings[9]
                , (Button) bindings[8]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag so setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 from the field initializer before the constructor returns.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, yet every call reports success.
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
        // Returns false because no observable fields are registered; the superclass was given a
        // local field count of 0.
        return false;
    }
}
