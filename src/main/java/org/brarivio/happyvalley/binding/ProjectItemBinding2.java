/*
 * Binds an item layout with an image and a text to two optional variables. A UniversalViewHolder
 * receives clicks on the row, and a CityOption supplies the city name and the selected state. Each
 * setter stores its variable, sets its dirty bit, notifies the property and requests a rebind.
 * executeBindings then updates only the views that the set bits affect. The bits are 0x1 for the
 * adapter item, 0x2 for the city option and 0x4 for full invalidation.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.estatedealing.ProjectCity;
import com.example.skuo.yuezhan.module.estatedealing.filter.CityOption;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;
import org.brarivio.happyvalley.R;

public class ProjectItemBinding2 extends ImageTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id table, mapBindings fills only three slots: the root, the image and the text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * Created the first time it is needed and reused on later rebinds, with only its target item
     * swapped.
     */
    private ClickListener mClickListener;

    private long mDirtyFlags = -1;

    public ProjectItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private ProjectItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.image.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit and falls inside both the 0x5 and 0x6 masks, so the
            // first pass binds click handling and city display together.
            mDirtyFlags = 4L;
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
        // Ids 1 and 2 match the ids each setter passes to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException in the cast.
        if (1 == variableId) {
            setPaymentPackItem((UniversalViewHolder) variable);
        }
        else if (2 == variableId) {
            setEstateDealingState((CityOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentPackItem(@Nullable UniversalViewHolder PaymentPackItem) {
        this.adapterItem = PaymentPackItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setEstateDealingState(@Nullable CityOption EstateDealingState) {
        this.estateItem = EstateDealingState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String estateItemCityName = null;
        com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder adapterItem = this.adapterItem;
        com.example.skuo.yuezhan.module.estatedealing.filter.CityOption estateItem = this.estateItem;
        int rootLayoutBackgroundColor = 0;
        int imageVisibility = 0;
        ProjectCity estateItemCity = null;
        boolean estateItemSelected = false;
        ClickListener adapterItemClickListener = null;

        // 0x5 is 0x4|0x1. With a null adapter item no listener is taken, so
        // adapterItemClickListener stays null and the root's listener is cleared below.
        if ((dirtyFlags & 0x5L) != 0 && adapterItem != null) {
            // one listener instance is reused across rebinds
            if (mClickListener == null) {
                mClickListener = new ClickListener();
            }
            adapterItemClickListener = mClickListener.setPaymentPackItem(adapterItem);
        }
        // 0x6 is 0x4|0x2; a change to the adapter item alone leaves the city views untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null CityOption leaves the name null and selected false, which gives the
                // unselected look.
                if (estateItem != null) {
                    estateItemCity = estateItem.getCity();
                    estateItemSelected = estateItem.isSelected();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(estateItemSelected) {
                        dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                }
            }


                // A null city leaves the name null, so the text view is set to null.
                if (estateItemCity != null) {
                    estateItemCityName = estateItemCity.getName();
                }


                // For example, a selected option shows the image (VISIBLE) on a
                // city_filter_selected background, and an unselected one hides it (GONE) on a
                // city_filter_normal background.
                imageVisibility = ((estateItemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The color resource is resolved through the root layout's context.
            rootLayoutBackgroundColor = ((estateItemSelected) ? (ViewDataBinding.getColorFromResource(mRootLayout, R.color.city_filter_selected)) : (ViewDataBinding.getColorFromResource(mRootLayout, R.color.city_filter_normal)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.image.setVisibility(imageVisibility);
            // The resolved color int is wrapped as a drawable because setBackground takes a
            // drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, estateItemCityName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null removes a listener left from an earlier item on the same view.
            this.mRootLayout.setOnClickListener(adapterItemClickListener);
        }
    }

    /**
     * Forwards each click on the row to the held view holder's dispatchClick.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder mPaymentPackItem;
        @Override
        public void onClick(android.view.View view) {
            this.mPaymentPackItem.dispatchClick(view);
        }

        public ClickListener setPaymentPackItem(com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder value) {
            this.mPaymentPackItem = value;
            // Returns null for a null item, so the caller installs no listener instead of one that
            // would dereference null on click.
            return value == null ? null : this;
        }
    }
}
