/*
 * Binds a complaint detail screen: executeBindings reads the complaint from the view model's
 * LiveData and the user from UserSession, then writes them into the views. A long bitmask records
 * what changed: bit 1 when the observed complaint LiveData emits, bit 2 when setViewModel runs,
 * and bit 4 on invalidateAll. setViewModel and the LiveData callback only set bits and request a
 * rebind. executeBindings takes and clears the mask under the lock and rebinds only the sections
 * whose bits are set.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.bl.BubbleLayout;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.feedback.ComplaintInfo;
import com.example.skuo.yuezhan.entity.feedback.ReplyInfo;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintDetailViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.brarivio.happyvalley.R;

public class ComplaintDetailBinding2 extends ComplaintDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout replyContainer;
    @NonNull
    private final TextView replyText2;

    static {
        includedLayouts = null;
        // Views found by id take slots 9 to 17 of the bindings array; slots 0 to 8 are the tagged
        // views whose tags the constructor clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.constraintLayout6, 9);
        viewIdMap.put(R.id.imageView6, 10);
        viewIdMap.put(R.id.imageView8, 11);
        viewIdMap.put(R.id.bubbleLayout, 12);
        viewIdMap.put(R.id.textView21, 13);
        viewIdMap.put(R.id.divider4, 14);
        viewIdMap.put(R.id.constraintLayout2, 15);
        viewIdMap.put(R.id.back_imageButton, 16);
        viewIdMap.put(R.id.title_textView, 17);
    }

    public ComplaintDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 18-slot array, which the private
        // constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 != variableId) {
            return false;
        }
        setViewModel((ComplaintDetailViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ComplaintDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void invalidateAll() {
        // Assigns rather than ORs: bit 4 alone runs both sections, because the complaint section
        // tests mask 7 and the user section tests bit 4.
        synchronized (this) {
            this.dirtyFlags = 4;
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

    /**
     * Called for the LiveData registered as local field 0; only field id 0 counts, and returning
     * true lets the framework schedule a rebind after bit 1 is set.
     */
    private boolean onChangeComplaintInfo(MutableLiveData<ComplaintInfo> complaintInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComplaintInfo((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock keeps a change flagged during view writes
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComplaintDetailViewModel viewModel = this.viewModel;
        int replyVisibility = 0;
        String realName = null;
        long infoDirty = dirtyFlags & 7L;
        List<String> images;
        String orderIdText;
        String replyContent;
        Function2<Integer, Object, Unit> onAttachmentClick;
        String content;
        if (infoDirty != 0L) {
            LiveData<ComplaintInfo> complaintInfo;
            if (viewModel != null) {
                onAttachmentClick = viewModel.getImgClicked();
                complaintInfo = viewModel.getComplaintInfoData();
            } else {
                complaintInfo = null;
                onAttachmentClick = null;
            }
            // Re-registering on each pass keeps the observer on the current view model's LiveData;
            // a null value drops the earlier registration.
            updateLiveDataRegistration(0, complaintInfo);
            ComplaintInfo info;
            if (complaintInfo != null) {
                info = complaintInfo.getValue();
            } else {
                info = null;
            }
            String orderId;
            ReplyInfo reply;
            if (info != null) {
                orderId = info.getOrderId();
                images = info.getImages();
                content = info.getContent();
                reply = info.getReply();
            } else {
                reply = null;
                orderId = null;
                images = null;
                content = null;
            }
            orderIdText = String.valueOf(orderId);
            boolean replyNull = reply == null;
            if (infoDirty != 0L) {
                dirtyFlags |= replyNull ? 16L : 8L;
            }
            replyContent = reply != null ? reply.getContent() : null;
            // the reply section is hidden until the complaint has been answered
            if (replyNull) {
                replyVisibility = 8;
            }
        } else {
            replyContent = null;
            content = null;
            orderIdText = null;
            images = null;
            onAttachmentClick = null;
        }
        // Bit 4 is set only by invalidateAll, so name, mobile and address are read from
        // UserSession on the first bind and on later full invalidations, not when the complaint or
        // view model changes.
        long userDirty = 4L & dirtyFlags;
        String address;
        String mobile;
        if (userDirty != 0L) {
            String userRealName = UserSession.getInstance().getUserData().getRealName();
            mobile = UserSession.getInstance().getUserData().getMobile();
            House lastHouseStatus = UserSession.getInstance().getUserData().getLastHouseStatus();
            String estateName = null;
            String buildingName;
            String houseName;
            String cellName;
            if (lastHouseStatus != null) {
                houseName = lastHouseStatus.getHouseName();
                estateName = lastHouseStatus.getEstateName();
                cellName = lastHouseStatus.getCellName();
                buildingName = lastHouseStatus.getBuildingName();
            } else {
                cellName = null;
                houseName = null;
                buildingName = null;
            }
            // Estate, building, cell and house names are joined with single spaces, e.g. "E", "B",
            // "C", "H" gives "E B C H".
            String withEstate = estateName + " ";
            String withBuilding = withEstate + buildingName;
            String withBuildingSpace = withBuilding + " ";
            String withCell = withBuildingSpace + cellName;
            String withCellSpace = withCell + " ";
            address = withCellSpace + houseName;
            realName = userRealName;
        } else {
            mobile = null;
            address = null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.replyContainer.setVisibility(replyVisibility);
            TextViewBindingAdapter.setText(this.replyText2, replyContent);
            // With no view model or no complaint, the list is rebound with null images and a null
            // click callback.
            ExtensionKt.bindAdapter(this.recyclerView, images, R.layout.item_repair_img, "flexbox", null, null, onAttachmentClick, false);
            TextViewBindingAdapter.setText(this.titleText, orderIdText);
            TextViewBindingAdapter.setText(this.replyText, content);
        }
        if (userDirty != 0L) {
            TextViewBindingAdapter.setText(this.statusText, realName);
            TextViewBindingAdapter.setText(this.timeText, mobile);
            TextViewBindingAdapter.setText(this.contentText, address);
        }
    }

    private ComplaintDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageButton) bindings[16], (BubbleLayout) bindings[12], (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[9], (View) bindings[14], (ConstraintLayout) bindings[0], (ImageView) bindings[10],
                (ImageView) bindings[11], (RecyclerView) bindings[8], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[17]);
        // The -1 is replaced by invalidateAll's 4 at the end of the constructor, which still runs
        // both sections on the first executeBindings.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.replyContainer = (ConstraintLayout) bindings[4];
        this.replyContainer.setTag(null);
        this.replyText2 = (TextView) bindings[5];
        this.replyText2.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.replyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
