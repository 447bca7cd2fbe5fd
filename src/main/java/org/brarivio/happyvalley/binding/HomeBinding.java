/*
 * Binds the home screen layout. The id table gives 18 views the slots 1 to 18, and mapBindings
 * fills a 19-slot array. The constructor casts these entries and passes them to the superclass in
 * the order of that constructor's parameters, not in slot order. The root ConstraintLayout in slot
 * 0 is kept in a private field. No variables or observed fields exist, so the dirty-flag methods
 * only track whether a rebind is pending.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.zhpan.bannerview.BannerViewPager;
import org.brarivio.happyvalley.R;

public class HomeBinding extends BannerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each put fixes the slot the constructor casts from. Changing a number here without
        // changing the matching cast puts the wrong view in a field or makes the cast fail.
        sViewsWithIds.put(R.id.customTitleBar, 1);
        sViewsWithIds.put(R.id.bannerImages, 2);
        sViewsWithIds.put(R.id.dealing_center_new, 3);
        sViewsWithIds.put(R.id.propertySellNew, 4);
        sViewsWithIds.put(R.id.dealing_center_old, 5);
        sViewsWithIds.put(R.id.propertySellOld, 6);
        sViewsWithIds.put(R.id.dealing_center_rent, 7);
        sViewsWithIds.put(R.id.propertySellRent, 8);
        sViewsWithIds.put(R.id.dealing_center_parking, 9);
        sViewsWithIds.put(R.id.propertySellPark, 10);
        sViewsWithIds.put(R.id.owner_rent, 11);
        sViewsWithIds.put(R.id.textView47, 12);
        sViewsWithIds.put(R.id.textView48, 13);
        sViewsWithIds.put(R.id.imageView20, 14);
        sViewsWithIds.put(R.id.owner_sell, 15);
        sViewsWithIds.put(R.id.textView50, 16);
        sViewsWithIds.put(R.id.owner_sell_icon, 17);
        sViewsWithIds.put(R.id.newHouseRecommend, 18);

    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1;

    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root's slot 0 plus the 18 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));

    }

    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. For example, the banner in slot 2
        // is passed before the title bar in slot 1, and slot 4 is passed as an ImageView after the
        // ConstraintLayouts from slots 11 and 15.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[2]
            , (CustomTitleBar) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[18]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
        );
        // Slot 0 is the layout root, which mapBindings fills even though it has no entry in the id
        // table.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 alone marks a full rebind pending.
            mDirtyFlags = 1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, execution only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
