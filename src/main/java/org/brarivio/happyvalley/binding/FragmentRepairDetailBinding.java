/*
 * Connects the repair detail screen's views to a RepairDetailViewModel. Setting the model, or a
 * change in either of its two observed LiveData values, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits, registers the LiveData it needs again
 * and writes only the views whose bits are set. mDirtyFlags is shared by the setters, the LiveData
 * callbacks and the binding pass, so every access to it holds the object's lock. The parent class
 * holds the view fields, which are filled from the slot array that mapBindings builds.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.bl.BubbleLayout;
import com.example.skuo.yuezhan.entity.feedback.RepairInfo;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.RepairDetailViewModel;
import com.example.skuo.yuezhan.util.DateUtilsKt;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

import java.util.List;

/**
 * Binding for fragment_repair_detail. viewModel.repairInfoData fills the order number, content,
 * creation time, reply, images and status (text, picture, and the cancel button only while status
 * is 1); viewModel.visible (a cancel request running) disables the
 * action button. Bits: 0x1 repair info, 0x2 visible, 0x4 view model, 0x8 full refresh.
 */
public class FragmentRepairDetailBinding extends RepairDetailBinding2 {

    /**
     * Null because the layout has no included data-bound layouts to map; the title bar is an
     * ordinary CustomTitleBar slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. The constructor casts each slot to the
     * type its position in the super call expects, so an id's index here must stay in step with
     * that list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 6 are the root and the views the expressions write; 7 to 35 are looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.repair_title_bar, 7);
        sViewsWithIds.put(R.id.repair_refresh_layout, 8);
        sViewsWithIds.put(R.id.repair_top_layout, 9);
        sViewsWithIds.put(R.id.repair_image_back, 10);
        sViewsWithIds.put(R.id.repair_title_text, 11);
        sViewsWithIds.put(R.id.repair_bubble, 12);
        sViewsWithIds.put(R.id.repair_image_avatar, 13);
        sViewsWithIds.put(R.id.repair_image_arrow, 14);
        sViewsWithIds.put(R.id.repair_status_text, 15);
        sViewsWithIds.put(R.id.repair_card_layout, 16);
        sViewsWithIds.put(R.id.repair_divider, 17);
        sViewsWithIds.put(R.id.repair_image_status, 18);
        sViewsWithIds.put(R.id.repair_date_text, 19);
        sViewsWithIds.put(R.id.repair_price_text, 20);
        sViewsWithIds.put(R.id.repair_attach_one, 21);
        sViewsWithIds.put(R.id.repair_attach_two, 22);
        sViewsWithIds.put(R.id.repair_image_cover, 23);
        sViewsWithIds.put(R.id.repair_name_text, 24);
        sViewsWithIds.put(R.id.repair_image_photo, 25);
        sViewsWithIds.put(R.id.repair_image_attachment, 26);
        sViewsWithIds.put(R.id.repair_image_extra, 27);
        sViewsWithIds.put(R.id.repair_image_thumb, 28);
        sViewsWithIds.put(R.id.repair_extra_text, 29);
        sViewsWithIds.put(R.id.repair_address_text, 30);
        sViewsWithIds.put(R.id.repair_phone_text, 31);
        sViewsWithIds.put(R.id.repair_remark_text, 32);
        sViewsWithIds.put(R.id.repair_type_text, 33);
        sViewsWithIds.put(R.id.repair_footer_text, 34);
        sViewsWithIds.put(R.id.repair_footer_label, 35);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentRepairDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count, indexes 0 to 35, the highest being repair_footer_label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private FragmentRepairDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData fields: slot 0 repairInfoData, slot 1 visible.
        super(bindingComponent, root, 2
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (BubbleLayout) bindings[12]
                , (Button) bindings[6]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[9]
                , (View) bindings[17]
                , (ImageView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (CustomTitleBar) bindings[7]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (SmartRefreshLayout) bindings[8]
                , (ImageView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[3]
                , (ImageView) bindings[25]
                , (ImageView) bindings[26]
                , (ImageView) bindings[27]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[4]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]);
        // mapBindings finds these views by the tags the data-binding layout gives them; the tags
        // are cleared once the views are held.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.replyText.setTag(null);
        this.recyclerImages.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, which reads both LiveData sources and writes every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough because it is in both masks, 0xd and 0xe, so both groups are
            // recomputed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the pass that clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is BR.viewModel; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((RepairDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RepairDetailViewModel viewModel) {
        // Sets only 0x4; like 0x8 it is in both masks, so a new model reads repairInfoData and
        // visible again and moves the observers to the new model's LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the viewModel variable changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is repairInfoData, slot 1 is visible; only fieldId 0 (a value change) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Example: a new visible value arrives in slot 1 and sets 0x2, so only the 0xe group,
            // the button's enabled state, is redone.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy then clear under the lock; a change that arrives during this pass sets new bits
            // and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepairDetailViewModel viewModel = this.viewModel;
        String orderId = null;
        String content = null;
        String creationTime = null;
        String reply = null;
        List<String> images = null;
        kotlin.jvm.functions.Function2<Integer, Object, kotlin.Unit> imageClick = null;
        // Defaults for a group that is not recomputed or has no source; with no visible value,
        // safeUnbox gives false and the button stays enabled.
        boolean actionEnabled = true;
        int status = 0;
        String statusWord = null;

        // 0xd is repair info, view model and full refresh (0x1, 0x4, 0x8), every bit that can
        // change what repairInfoData shows.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<RepairInfo> infoData = viewModel != null ? viewModel.getRepairInfoData() : null;
            // Registering a different LiveData in slot 0 moves the observer to it; null removes
            // it, so clearing the model stops these updates.
            updateLiveDataRegistration(0, infoData);
            RepairInfo info = infoData != null ? infoData.getValue() : null;
            if (info != null) {
                orderId = info.getOrderId();
                content = info.getContent();
                images = info.getImages();
                // Status 1 待处理 (the only one that can be cancelled), 2 处理中, 3 已完成, 4 已取消.
                status = ViewDataBinding.safeUnbox(info.getStatus());
                String[] statusWords = statusText.getResources().getStringArray(R.array.property_repair_status);
                // Example: status 2 picks statusWords[1]; 0, a negative value or one past the
                // array's length leave the text null instead of reading out of bounds.
                statusWord = status >= 1 && status <= statusWords.length ? statusWords[status - 1] : null;
                if (info.getCreationTime() != null) {
                    // Without a creation time the text stays null, so the view is cleared rather
                    // than keeping an older value.
                    creationTime = DateUtilsKt.formatTimestamp("yyyy-MM-dd HH:mm", info.getCreationTime());
                }
                if (info.getReply() != null) {
                    // Only the reply's content is shown; no reply leaves the text null.
                    reply = info.getReply().getContent();
                }
            }
            if (viewModel != null) {
                // The click handler is taken from the model even when there is no repair info.
                imageClick = viewModel.getImgClicked();
            }
        }
        // 0xe is visible, view model and full refresh (0x2, 0x4, 0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<Boolean> visibleData = viewModel != null ? viewModel.getVisible() : null;
            updateLiveDataRegistration(1, visibleData);
            // While a cancel request runs the button cannot be pressed again.
            actionEnabled = !ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, orderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, creationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, reply);
            // Hands the image list, item layout and click handler to the project's bindAdapter
            // extension.
            ExtensionKt.bindAdapter(this.recyclerImages, images, R.layout.item_repair_img, "flexbox", null, null, imageClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusWord);
            // The status number is also the drawable level, so the picture follows the same
            // values; level 0 when there is no info.
            this.imageStatus.setImageLevel(status);
            // Only status 1 shows the button; any other value, including 0 when there is no info,
            // removes it from layout.
            this.actionButton.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Kept in its own group so a change in visible updates only the enabled state, not the
            // texts and the list.
            this.actionButton.setEnabled(actionEnabled);
        }
    }
}
