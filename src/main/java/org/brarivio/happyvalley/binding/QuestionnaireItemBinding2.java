/*
 * Binds one questionnaire row: setItem stores a QuestionnaireItem and flags a rebind.
 * executeBindings then turns the item's head image, title, participant count, release time and end
 * time into texts, an image URL and view visibilities. Bit 1 of the mask means a new item and bit
 * 2 a full invalidation, and either one rebinds every view. No observable fields are registered,
 * so changes inside an item show only after setItem or invalidateAll runs again.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireItem;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.util.DateUtilsKt;

public class QuestionnaireItemBinding2 extends QuestionnaireItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView releaseTimeText;
    @NonNull
    private final TextView participantsText;
    @NonNull
    private final ImageView headImage;
    @NonNull
    private final CardView headImageCard;
    @NonNull
    private final View bottomDivider;
    @NonNull
    private final CardView imageCard;

    static {
        includedLayouts = null;
        // A null id map means all twelve views are reached through layout tags, not ids.
        viewIdMap = null;
    }

    public QuestionnaireItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5, the item, is accepted; other ids return false.
        if (5 != variableId) {
            return false;
        }
        setItem((QuestionnaireItem) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable QuestionnaireItem Item) {
        this.item = Item;
        // Bit 1 marks the item as replaced, and notifyPropertyChanged(5) informs listeners of this
        // binding.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionnaireItem item = this.item;
        String headImg = null;
        // Mask 3 is set for both a new item and invalidateAll, so a null item still runs this
        // branch with zero times, zero participants and a null title and image.
        long itemDirty = dirtyFlags & 3L;
        boolean headImgNull;
        String releaseTimeLabel;
        int expiredVisibility;
        String participantsLabel;
        String headImgUrl;
        String title;
        if (itemDirty != 0L) {
            long endTime;
            int participants;
            long releaseTime;
            if (item != null) {
                headImg = item.getHeadImg();
                endTime = item.getEndTime();
                title = item.getTitle();
                participants = item.getParticipants();
                releaseTime = item.getReleaseTime();
            } else {
                endTime = 0L;
                releaseTime = 0L;
                title = null;
                participants = 0;
            }
            // The resize query is appended to the raw image address, e.g. "a.jpg" becomes
            // "a.jpg?x-oss-process=image/resize,w_750,m_lfit".
            headImgUrl = headImg + "?x-oss-process=image/resize,w_750,m_lfit";
            headImgNull = headImg == null;
            // Whether the row counts as expired is decided by DateUtilsKt from the end time, and
            // the result drives expiredVisibility below.
            boolean expired = DateUtilsKt.isExpired(endTime);
            String participantsCount = String.valueOf(participants);
            releaseTimeLabel = DateUtilsKt.formatTimestamp("yyyy年MM月dd日 HH:mm", releaseTime);
            if (itemDirty != 0L) {
                if (headImgNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= expired ? 128L : 64L;
            }
            // expired questionnaires show their end markers
            if (expired) {
                expiredVisibility = 0;
            } else {
                expiredVisibility = 8;
            }
            // The count is appended to a fixed label, e.g. 12 participants gives "参与人数：12".
            participantsLabel = "参与人数：" + participantsCount;
        } else {
            title = null;
            releaseTimeLabel = null;
            participantsLabel = null;
            headImgUrl = null;
            expiredVisibility = 0;
            headImgNull = false;
        }
        // Bit 16 is set above only when headImg is non-null, so this test catches an empty string,
        // and the null case is added just below; an image counts as missing when it is null or "".
        boolean headImgMissing = (16L & dirtyFlags) != 0L && "".equals(headImg);
        long missingDirty = dirtyFlags & 3L;
        int imageCardVisibility;
        int headImageCardVisibility;
        if (missingDirty != 0L) {
            if (headImgNull) {
                headImgMissing = true;
            }
            if (missingDirty != 0L) {
                long flags;
                long moreFlags;
                if (headImgMissing) {
                    flags = dirtyFlags | 8L;
                    moreFlags = 512L;
                } else {
                    flags = dirtyFlags | 4L;
                    moreFlags = 256L;
                }
                dirtyFlags = flags | moreFlags;
            }
            // without a head image the plain card is shown instead of the image card
            imageCardVisibility = headImgMissing ? 0 : 8;
            // E.g. headImg "" gives imageCard 0 (View.VISIBLE) and headImageCard 8 (View.GONE),
            // while "a.jpg" gives the reverse.
            headImageCardVisibility = headImgMissing ? 8 : 0;
        } else {
            imageCardVisibility = 0;
            headImageCardVisibility = 0;
        }
        // titleText and participantsText get the participant label, iconStart gets the resized
        // URL, and subtitleText and actionText get the title; iconEnd, headImage and bottomDivider
        // share expiredVisibility.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, participantsLabel);
            ExtensionKt.bindImageView(this.iconStart, headImgUrl);
            this.iconEnd.setVisibility(expiredVisibility);
            TextViewBindingAdapter.setText(this.releaseTimeText, releaseTimeLabel);
            TextViewBindingAdapter.setText(this.participantsText, participantsLabel);
            this.headImage.setVisibility(expiredVisibility);
            this.headImageCard.setVisibility(headImageCardVisibility);
            this.bottomDivider.setVisibility(expiredVisibility);
            this.imageCard.setVisibility(imageCardVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            TextViewBindingAdapter.setText(this.actionText, title);
        }
    }

    private QuestionnaireItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0, (TextView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[9]);
        // The -1 is replaced by invalidateAll's 2 once every view has been assigned and untagged.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.releaseTimeText = (TextView) bindings[1];
        this.releaseTimeText.setTag(null);
        this.participantsText = (TextView) bindings[10];
        this.participantsText.setTag(null);
        this.headImage = (ImageView) bindings[11];
        this.headImage.setTag(null);
        this.headImageCard = (CardView) bindings[2];
        this.headImageCard.setTag(null);
        this.bottomDivider = (View) bindings[4];
        this.bottomDivider.setTag(null);
        this.imageCard = (CardView) bindings[8];
        this.imageCard.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
