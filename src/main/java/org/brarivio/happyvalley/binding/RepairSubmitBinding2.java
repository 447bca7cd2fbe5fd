/*
 * Binds a repair submission form to a SubmitViewModel in both directions. Two LiveData values are
 * observed: the uploaded image list as local field 0 and the content text as local field 1. Their
 * callbacks set mask bits 1 and 2, setViewModel sets bit 4 and invalidateAll sets bit 8.
 * executeBindings rebinds the image list for bits 1, 4 and 8, the text, counter and submit button
 * for bits 2, 4 and 8, and installs the text watcher only for bit 8. Edits return through
 * inputWatcher, which writes the EditText's text into the content LiveData, and that change comes
 * back here as bit 2.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.upload.model.UploadImageInfo;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.SubmitViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.brarivio.happyvalley.R;

public class RepairSubmitBinding2 extends RepairSubmitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Created in the constructor and attached to contentEdit on a full invalidation, it carries
     * text from the view back to the view model.
     */
    private InverseBindingListener inputWatcher;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final RecyclerView imageList;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 5 to 9 come from these ids; slots 0 to 4 are reached through layout tags.
        viewIdMap.put(R.id.constraintLayout2, 5);
        viewIdMap.put(R.id.back_imageButton, 6);
        viewIdMap.put(R.id.title_textView, 7);
        viewIdMap.put(R.id.repair_record_textView, 8);
        viewIdMap.put(R.id.constraintLayout4, 9);
    }

    public RepairSubmitBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    /**
     * Callback for local field 0, the image list LiveData; only field id 0 counts, and bit 1
     * reruns just the image section.
     */
    private boolean onChangeImages(MutableLiveData<List<UploadImageInfo>> images, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Callback for local field 1, the content LiveData; bit 2 reruns the text, counter and
     * submit-button section but not the image list.
     */
    private boolean onChangeContentText(MutableLiveData<String> contentText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 != variableId) {
            return false;
        }
        setViewModel((SubmitViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable SubmitViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 4 falls inside both masks 13 and 14, so a new view model re-reads both LiveData
        // values and moves both registrations.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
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
        switch (localFieldId) {
            case 0:
                return onChangeImages((MutableLiveData) object, fieldId);
            case 1:
                return onChangeContentText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubmitViewModel viewModel = this.viewModel;
        String contentText;
        boolean submitEnabled;
        String lengthText;
        List<UploadImageInfo> images;
        Function2<Integer, Object, Unit> onAttachmentClick;
        // Mask 15 matches any bit, and the inner masks 13 and 14 split the work, so typing does
        // not touch the image list and a new image list does not reset the text.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<List<UploadImageInfo>> imagesData;
                if (viewModel != null) {
                    imagesData = viewModel.getUploadImgInfosData();
                    onAttachmentClick = viewModel.getUploadImgCallback();
                } else {
                    imagesData = null;
                    onAttachmentClick = null;
                }
                // Registering as field 0 routes imagesData's changes to onChangeImages, and field
                // 1 below routes the content LiveData to onChangeContentText; a null value drops
                // the previous registration.
                updateLiveDataRegistration(0, imagesData);
                if (imagesData != null) {
                    images = imagesData.getValue();
                } else {
                    images = null;
                }
            } else {
                images = null;
                onAttachmentClick = null;
            }
            long contentDirty = dirtyFlags & 14;
            if (contentDirty != 0) {
                LiveData<String> contentData;
                if (viewModel != null) {
                    contentData = viewModel.getContentData();
                } else {
                    contentData = null;
                }
                updateLiveDataRegistration(1, contentData);
                if (contentData != null) {
                    contentText = contentData.getValue();
                } else {
                    contentText = null;
                }
                int length;
                if (contentText != null) {
                    length = contentText.length();
                } else {
                    length = 0;
                }
                // submitting needs more than nine characters of content
                if (length > 9) {
                    submitEnabled = true;
                } else {
                    submitEnabled = false;
                }
                // The counter shows the length over a fixed 240, e.g. 15 characters give "15/240"
                // and enable submit, while null text counts as 0, giving "0/240" and a disabled
                // button.
                String lengthPrefix = length + "/";
                if (contentDirty != 0) {
                    dirtyFlags |= submitEnabled ? 32L : 16L;
                }
                lengthText = lengthPrefix + String.valueOf(240);
            } else {
                contentText = null;
                lengthText = null;
                submitEnabled = false;
            }
        } else {
            contentText = null;
            lengthText = null;
            images = null;
            onAttachmentClick = null;
            submitEnabled = false;
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.titleText, lengthText);
            // After the watcher has written the typed text back, this setText receives the same
            // text; TextViewBindingAdapter.setText leaves a view whose text already matches
            // unchanged, so typing does not loop.
            TextViewBindingAdapter.setText(this.contentEdit, contentText);
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 8) != 0) {
            // Bit 8 is set only by invalidateAll, so the watcher is installed once from the
            // constructor and again only on later full invalidations.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, this.inputWatcher);
        }
        if ((dirtyFlags & 13) != 0) {
            // Rows use item_upload_img, the layout PaymentItemBinding2 inflates, and clicks go to
            // the view model's upload callback.
            ExtensionKt.bindAdapter(this.imageList, images, R.layout.item_upload_img, "flexbox", null, null, onAttachmentClick, false);
        }
    }

    private RepairSubmitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageButton) bindings[6], (TextView) bindings[3], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[9], (EditText) bindings[2], (TextView) bindings[8], (ConstraintLayout) bindings[0], (Button) bindings[1], (TextView) bindings[7]);
        // writes the edited text back into the view model
        this.inputWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The current text is written only if both the view model and its content LiveData
                // exist; otherwise the edit is not stored.
                String contentText = TextViewBindingAdapter.getTextString(RepairSubmitBinding2.this.contentEdit);
                SubmitViewModel viewModel = RepairSubmitBinding2.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> value = viewModel.getContentData();
                    if (value != null) {
                        value.setValue(contentText);
                    }
                }
            }
        };
        // The -1 is replaced by invalidateAll's 8, which runs every section on the first pass and
        // attaches inputWatcher.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.contentEdit.setTag(null);
        this.imageList = (RecyclerView) bindings[4];
        this.imageList.setTag(null);
        this.imageLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
