/*
 * Binds one house-source list item: a thumbnail plus area, name, price and subtitle text. The
 * setters store the house source or subtitle, raise a dirty bit under a lock and request a rebind.
 * executeBindings() later takes and clears the bits in one step, joins the house source's fields
 * into display strings, and writes only the views whose bits were raised. Nothing is observed, so
 * onFieldChange() never reports a change.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.estatedealing.HouseSource;
import com.example.skuo.yuezhan.extension.ExtensionKt;

import org.brarivio.happyvalley.R;

public class HouseSourceItemBinding3 extends HouseSourceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the top_line ID to slot 6 of the array that mapBindings() fills; the private
     * constructor reads that slot as the subtitle view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    private final TextView subtitleText;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        HouseSourceItemBinding3.sViewsWithIds.put(R.id.top_line, 6);
    }

    public HouseSourceItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size (slots 0 to 6), which matches the highest index the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, HouseSourceItemBinding3.sIncludes, HouseSourceItemBinding3.sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 and 2 are the only variable IDs handled; any other ID returns false, so the caller
        // knows the variable was not applied.
        if(10 == variableId) {
            this.setSubtitle((String)variable);
        }
        else if(2 == variableId) {
            this.setHouseSource((HouseSource)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the flags rather than ORing them, leaving only bit 4. Both masks in executeBindings() include bit
     * 4, so every view is rebound.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public void setHouseSource(@Nullable HouseSource houseSource) {
        this.mHouseSource = houseSource;
        // The flag is raised under the same lock executeBindings() uses to take and clear flags, so a change is
        // not lost between passes.
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies with the same ID 2 that setVariable() routes to this setter.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.mSourceTitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies with ID 10, the subtitle's variable ID in setVariable().
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Flag 1: subtitle changed, flag 2: house source changed
        String subtitle = this.mSourceTitle;
        HouseSource houseSource = this.mHouseSource;
        String typeDescDotStr = null;
        String address = null;
        String name = null;
        String imageUrl = null;
        String roomTypeArea = null;
        String priceDesc = null;
        // Mask 6 covers bit 2 (house source) and bit 4 (full rebind), so a subtitle-only change
        // skips this string building.
        if((dirtyFlags & 6L) != 0L) {
            if(houseSource != null) {
                String title = houseSource.getTitle();
                name = houseSource.getEstateName();
                priceDesc = houseSource.getPrice();
                String roomTypeStr = houseSource.getRoomDescription();
                String areaStr = houseSource.getHouseArea();
                imageUrl = houseSource.getThumbnailImage();
                typeDescDotStr = roomTypeStr;
                roomTypeArea = areaStr;
                address = title;
            }

            priceDesc = priceDesc + "元/";
            typeDescDotStr = typeDescDotStr + "·";
            // Asks the image service for a thumbnail resized to 750px width
            imageUrl = imageUrl + "?x-oss-process=image/resize,w_750,m_lfit";
            priceDesc = priceDesc + this.priceText.getResources().getString(R.string.square_meter);
            // Example: room "2-bed", area "80" and estate "Park" make name "2-bed·80", then the
            // square_meter string, then "·Park". Price "5000" becomes "5000元/" followed by the
            // same square_meter string.
            roomTypeArea = typeDescDotStr + roomTypeArea;
            roomTypeArea = roomTypeArea + this.areaText.getResources().getString(R.string.square_meter);
            roomTypeArea = roomTypeArea + "·";
            name = roomTypeArea + name;
        }

        if((dirtyFlags & 6L) != 0L) {
            // areaText receives the combined room, area and estate string built into name, while
            // nameText receives the title held in address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, address);
            ExtensionKt.bindImageView(this.thumbnailImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceDesc);
        }
        // Mask 5 is bits 1 and 4, so the subtitle is rewritten only on a subtitle change or a full
        // rebind.
        if((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock ensures a bit raised by a setter on another thread is seen.
            return this.mDirtyFlags != 0L;
        }
    }

    private HouseSourceItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView)bindings[3]), ((TextView)bindings[2]), ((ImageView)bindings[1]), ((TextView)bindings[5]), ((TextView)bindings[4]), ((TextView)bindings[6]));
        // -1 sets every bit until invalidateAll() below narrows the flags to 4.
        this.mDirtyFlags = -1L;
        this.areaText.setTag(null);
        this.nameText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        // Each view reference is assigned before invalidateAll() runs below, because the rebind it
        // requests writes to those views.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        // The local field count passed to super is 0, so no field is registered and none can
        // change.
        return false;
    }
}
