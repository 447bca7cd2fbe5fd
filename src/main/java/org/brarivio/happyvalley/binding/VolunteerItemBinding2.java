/*
 * Concrete data binding for a volunteer list item, driven by one VolunteerItem variable. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings reads the header image, title, start, end and release times and the integral,
 * formats them into texts, and derives visibilities from whether the end time has passed and
 * whether a header image is present. It writes all nine view properties together whenever either
 * bit is set.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.skuo.yuezhan.entity.volunteer.VolunteerItem;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.util.DateUtilsKt;

public class VolunteerItemBinding2 extends VolunteerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Starts with every bit set, so the row is pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public VolunteerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 through 9, are mapped; those not handed to the superclass are kept in the
        // mboundView fields above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VolunteerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 3, 5, 9 and 6 go to the superclass; slots 0, 1, 2, 4 and 8 stay here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.countText.setTag(null);
        this.avatarImage.setTag(null);
        this.shareImage.setTag(null);
        this.favoriteImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is accepted; it matches the id passed to notifyPropertyChanged in
            // setItem.
            if (5 == variableId) {
                setItem((com.example.skuo.yuezhan.entity.volunteer.VolunteerItem) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.example.skuo.yuezhan.entity.volunteer.VolunteerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Forces the full pass even if setItem was never called; that pass then runs with
                // a null item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem during the pass leaves its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VolunteerItem item = mItem;
        String itemHeaderImage = null;
        String headerImageUrl;
        boolean headerImageIsNull;
        boolean itemIsEnd;
        String releaseTimeText;
        int itemIsEndVisibility;
        String timeRangeText;
        String integralText;
        String itemTitle;

        // Every computed value and every view write depends on bit 0x1 or 0x2; with neither set,
        // nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            long itemEndTime;
            int itemIntegral;
            long itemStartTime;
            long itemReleaseTime;
            String title = null;
            if (item != null) {
                itemHeaderImage = item.getHeaderImage();
                itemEndTime = item.getEndTime();
                title = item.getTitle();
                itemStartTime = item.getStartTime();
                itemReleaseTime = item.getReleaseTime();
                itemIntegral = item.getIntegral();
            } else {
                itemStartTime = 0L;
                itemEndTime = 0L;
                itemReleaseTime = 0L;
                itemIntegral = 0;
            }
            // Appends a fixed image-resize query string to the header image address.
            headerImageUrl = itemHeaderImage + "?x-oss-process=image/resize,w_750,m_lfit";
            headerImageIsNull = itemHeaderImage == null;
            // Start and end times use a month-day-hour-minute pattern; the release time uses a
            // pattern that adds the year.
            String endTimeText = DateUtilsKt.formatTimestamp("MM\u6708dd\u65e5 HH:mm", itemEndTime);
            itemIsEnd = DateUtilsKt.isExpired(itemEndTime);
            String startTimeText = DateUtilsKt.formatTimestamp("MM\u6708dd\u65e5 HH:mm", itemStartTime);
            releaseTimeText = DateUtilsKt.formatTimestamp("yyyy\u5e74MM\u6708dd\u65e5 HH:mm", itemReleaseTime);
            String integralValue = String.valueOf(itemIntegral);
            // Inside this block one of the 0x3 bits is set, so this test always passes and exactly
            // one of the two header bits is added.
            if ((dirtyFlags & 0xbL) != 0) {
                // 0x400 asks for the empty-string check on the header image below
                dirtyFlags |= headerImageIsNull ? 0x800L : 0x400L;
            }
            // Bits 0x8 and 0x200 record an ended item, 0x4 and 0x100 one still running; only the
            // local copy of the flags changes, not mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsEnd) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                }
            }
            // Ended means VISIBLE and running means GONE; this one value drives both shareImage
            // and mboundView4.
            itemIsEndVisibility = itemIsEnd ? View.VISIBLE : View.GONE;
            // Start and end texts A and B give A~B.
            timeRangeText = startTimeText + "~" + endTimeText;
            // A fixed prefix followed by the integral in decimal, e.g. an integral of 30 gives the
            // prefix followed by 30.
            integralText = "\u4efb\u52a1\u79ef\u5206\uff1a" + integralValue;
            itemTitle = title;
        } else {
            // Defaults for a pass without the 0x3 bits; none reach the views, because the final
            // block has the same guard.
            headerImageUrl = null;
            timeRangeText = null;
            releaseTimeText = null;
            itemTitle = null;
            integralText = null;
            headerImageIsNull = false;
            itemIsEnd = false;
            itemIsEndVisibility = 0;
        }
        // True only when the non-null header image equals the empty string; the null case is
        // folded in just below.
        boolean headerImageMissing = (dirtyFlags & 0x400L) != 0
                && "".equals(item != null ? item.getHeaderImage() : itemHeaderImage);
        int headerLayoutVisibility;
        int endedPlaceholderVisibility;
        if ((dirtyFlags & 0xbL) != 0) {
            // A null header image counts as missing too, so the header layout hides for both null
            // and empty images.
            if (headerImageIsNull) {
                headerImageMissing = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= headerImageMissing ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // the placeholder is shown only for an ended item without a header image
                boolean endedWithoutImage = itemIsEnd && headerImageMissing;
                // For an ended item with an empty header image, mboundView2 is GONE and
                // favoriteImage, shareImage and mboundView4 are VISIBLE; with a non-empty image,
                // mboundView2 turns VISIBLE and favoriteImage GONE.
                headerLayoutVisibility = headerImageMissing ? View.GONE : View.VISIBLE;
                dirtyFlags |= endedWithoutImage ? 0x20L : 0x10L;
                endedPlaceholderVisibility = endedWithoutImage ? View.VISIBLE : View.GONE;
            } else {
                headerLayoutVisibility = 0;
                endedPlaceholderVisibility = 0;
            }
        } else {
            headerLayoutVisibility = 0;
            endedPlaceholderVisibility = 0;
        }
        // All nine writes happen together, so one setItem call refreshes every view of the row.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, timeRangeText);
            ExtensionKt.bindImageView(this.avatarImage, headerImageUrl);
            this.shareImage.setVisibility(itemIsEndVisibility);
            this.favoriteImage.setVisibility(endedPlaceholderVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, releaseTimeText);
            this.mboundView2.setVisibility(headerLayoutVisibility);
            this.mboundView4.setVisibility(itemIsEndVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, integralText);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
