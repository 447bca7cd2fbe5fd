/*
 * Binds one HouseSource to a list item: setSource stores the source, marks it dirty and schedules
 * a rebind, and executeBindings later reads its fields and writes derived text and an image URL
 * into four views. A long bit mask, guarded by the instance lock, records what is pending: 0x1 for
 * a new source and 0x2 for a full invalidation. executeBindings takes and clears that mask in one
 * step. Views come from mapBindings as a six-slot array whose indexes match the casts passed to
 * the superclass constructor.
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

public class HouseSourceItemBinding2 extends HouseSourceItemBinding {

    /**
     * No nested layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps untagged view ids to array slots; infoLayout goes to slot 5, after the root at 0 and
     * the tagged views at 1 to 4.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.infoLayout, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Pending-work bits; 0 means nothing to rebind. Read and written only under
     * synchronized(this).
     */
    private long dirtyFlags;

    public HouseSourceItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the six views at the indexes the
        // private constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private HouseSourceItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]);
        // All ones at first so every bit counts as dirty; invalidateAll below replaces it with the
        // full-rebind bit and requests the first bind.
        this.dirtyFlags = -1L;
        // Clears the binding tags from the views once they have been found.
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaText.setTag(null);
        // setRootTag links the root view back to this binding object.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask tested by executeBindings, so the next pass recomputes
            // everything even if the source is unchanged.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is routed to setSource; any other id changes nothing and returns false so the
        // caller knows it was not handled.
        if (2 == variableId) {
            setSource((HouseSource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSource(@Nullable HouseSource Source) {
        this.houseSource = Source;
        synchronized (this) {
            // Bits are ORed, so several setSource calls before the next frame merge into one bind
            // pass that uses the latest source.
            dirtyFlags |= 0x1L;
        }
        // Observers of property id 2 are told first, then a rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable local fields (count 0), so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter called during binding sets fresh bits
            // and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sourcePrice = null;
        java.lang.String sourceThumbnailImage = null;
        HouseSource source = this.houseSource;
        java.lang.String sourceEstateName = null;
        java.lang.String sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea = null;
        java.lang.String sourceRoomDescription = null;
        java.lang.String sourceTitle = null;
        java.lang.String sourceHouseArea = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null source every read is skipped and the strings stay null; the
            // concatenations below still run, and Java renders each null part as the text "null".
            if (source != null) {
                // read source.price
                sourcePrice = source.getPrice();
                // read source.estateName
                sourceEstateName = source.getEstateName();
                // read source.thumbnailImage
                sourceThumbnailImage = source.getThumbnailImage();
                // read source.roomDescription
                sourceRoomDescription = source.getRoomDescription();
                // read source.title
                sourceTitle = source.getTitle();
                // read source.houseArea
                sourceHouseArea = source.getHouseArea();
            }

            // Appends a fixed image-processing query string to the thumbnail URL before it is
            // loaded.
            sourceThumbnailImage = sourceThumbnailImage + "?x-oss-process=image/resize,w_750,m_lfit";
            sourcePrice = sourcePrice + "元/月";
            // roomDescription·houseArea<square meter>·estateName
            sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea = sourceRoomDescription + "·";
            sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea = sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea + sourceHouseArea;
            sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea = sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea + nameText.getResources().getString(R.string.square_meter);
            sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea = sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea + "·";
            sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea = sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea + sourceEstateName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The composed description goes to nameText, the title to priceText and the price with
            // its unit to areaText, matching how the fields are wired.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, sourceHouseAreaSourceRoomDescriptionSourceTitleSourceHouseArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, sourceTitle);
            // bindImageView receives the URL with the query string already attached.
            ExtensionKt.bindImageView(this.coverImage, sourceThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, sourcePrice);
        }
    }
}
