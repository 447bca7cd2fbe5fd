/*
 * Fills a vote card from a VoteItem: title, participant count, release time, cover image, and
 * which card, icon and divider are shown. It observes no LiveData. The local field count is 0 and
 * onFieldChange always returns false, so only setVoteItem and invalidateAll mark the binding
 * dirty. executeBindings takes and clears the mask, derives every value once from the item, and
 * then writes all the views whenever bit 0x1 or 0x2 was set.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.skuo.yuezhan.entity.vote.VoteItem;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.util.DateUtilsKt;

public class VoteItemBinding2 extends VoteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id. The constructor reads all twelve array slots, 0 to 11, and
        // clears each view's tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView participantsText;
    @NonNull
    private final CardView cardTop;

    @NonNull
    private final View divider;
    @NonNull
    private final CardView cardBottom;

    /**
     * 0x1 is the vote item and 0x2 invalidate-all. executeBindings ORs 0x4 to 0x200 into its local
     * copy only, to record which branches it took.
     */
    private long mDirtyFlags = -1L;

    public VoteItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size for indexes 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VoteItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[7],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[9]);
        this.nameText.setTag(null);
        this.imageCover.setTag(null);
        this.imageIcon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.participantsText = (android.widget.TextView) bindings[10];
        this.participantsText.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[11];
        this.imageView.setTag(null);
        this.cardTop = (androidx.cardview.widget.CardView) bindings[2];
        this.cardTop.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.cardBottom = (androidx.cardview.widget.CardView) bindings[8];
        this.cardBottom.setTag(null);
        this.voteNumber.setTag(null);
        this.textDescription.setTag(null);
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
        // 5 matches the id passed to notifyPropertyChanged in setVoteItem. Other ids return false.
        if (5 == variableId) {
            setVoteItem((VoteItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoteItem(@Nullable VoteItem voteItem) { this.mVoteItem = voteItem; synchronized(this) { mDirtyFlags |= 0x1L; } notifyPropertyChanged(5); super.requestRebind(); }

    public void invalidateAll() { synchronized(this) { mDirtyFlags = 0x2L; } requestRebind(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a setVoteItem during binding triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        VoteItem voteItem = this.mVoteItem;
        String headImg = null;
        int headImgMissing = 0;
        long endTime = 0L;
        String title = null;
        int participants = 0;
        long releaseTime = 0L;
        String imageUrl = null;
        boolean expired = false;
        String s = null;
        String releaseTimeText = null;
        int iconImageVisibility = 0;
        String participantsLabel = null;
        boolean isCardBottomVisible = false;
        int cardTopVisibility = 0;
        int cardBottomVisibility = 0;

        if ((dirtyFlags & 3) != 0)
        {
            // With no item, the fields keep their defaults: null strings, 0 participants and 0
            // timestamps, which are still formatted below.
            if (voteItem != null)
            {
                headImg = voteItem.getHeadImg();
                endTime = voteItem.getEndTime();
                title = voteItem.getTitle();
                participants = voteItem.getParticipants();
                releaseTime = voteItem.getReleaseTime();
            }
            // A fixed image-processing query is appended to the head image URL before it is loaded
            // into the cover.
            imageUrl = headImg + "?x-oss-process=image/resize,w_750,m_lfit";
            // A null head image counts as missing here. An empty string is caught by the check
            // under 0x10 below.
            headImgMissing = headImg == null ? 1 : 0;
            expired = DateUtilsKt.isExpired(endTime);
            s = String.valueOf(participants);
            // The pattern gives year, month and day followed by 24-hour hours and minutes.
            releaseTimeText = DateUtilsKt.formatTimestamp("yyyy年MM月dd日 HH:mm", releaseTime);

            // Bit 0x20 records a missing image and 0x10 a present one. Only 0x10 is tested later,
            // to refine the empty-string case.
            if ((dirtyFlags & 3) != 0) {
                if (headImgMissing != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (expired) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Visibility uses the View constants: 8 is GONE for a live vote and 0 is VISIBLE for
            // an expired one.
            if(!expired) {
                iconImageVisibility = 8;
            }
            else {
                iconImageVisibility = 0;
            }
            // The label is a fixed prefix followed by the count, so 42 participants gives the
            // prefix then "42".
            participantsLabel = "参与人数：" + s;
        }

        // A non-null head image still counts as missing when it is empty.
        if ((dirtyFlags & 0x10L) != 0) {
            if("".equals(headImg)) {
                headImgMissing = 1;
            }
            else  {
                headImgMissing = 0;
            }
        }
        // Without a head image the bottom card is shown instead of the top one.
        if ((dirtyFlags & 3) != 0) {
            isCardBottomVisible = (headImgMissing != 0) ? true : false;
        }
        if ((dirtyFlags & 3) != 0) {
            if (isCardBottomVisible) {
                dirtyFlags |= 0x8L;

                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x4L;

                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Worked case: with headImg equal to "", headImgMissing is 1 and isCardBottomVisible
            // is true. That gives cardTopVisibility 0 and cardBottomVisibility 8, and the swapped
            // assignments below then hide cardTop and show cardBottom.
            cardTopVisibility = isCardBottomVisible ? 0 : 8;
            cardBottomVisibility = isCardBottomVisible ? 8 : 0;
        }

        if ((dirtyFlags & 3) != 0) {
            // Some derived values feed more than one view: the participants label goes to nameText
            // and participantsText, the title to voteNumber and textDescription, and
            // iconImageVisibility to imageIcon, imageView and divider.
            TextViewBindingAdapter.setText(this.nameText, participantsLabel);
            ExtensionKt.bindImageView(this.imageCover, imageUrl);
            this.imageIcon.setVisibility(iconImageVisibility);
            // titleText receives the formatted release time, not the vote title.
            TextViewBindingAdapter.setText(this.titleText, releaseTimeText);
            TextViewBindingAdapter.setText(this.participantsText, participantsLabel);
            this.imageView.setVisibility(iconImageVisibility);
            this.cardTop.setVisibility(cardBottomVisibility);
            this.divider.setVisibility(iconImageVisibility);
            this.cardBottom.setVisibility(cardTopVisibility);
            TextViewBindingAdapter.setText(this.voteNumber, title);
            TextViewBindingAdapter.setText(this.textDescription, title);
        }
    }
}
