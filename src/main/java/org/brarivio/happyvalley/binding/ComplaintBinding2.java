/*
 * Binds a complaint form layout to a ComplaintViewModel. The model's contentData text drives the
 * input field, a length counter and whether the submit button is enabled. The model's
 * uploaded-image list and callback feed the tag RecyclerView. Setters and LiveData change
 * callbacks only set bits in dirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. Text typed into inputEdit
 * flows back into contentData through inputListener, which marks the text dirty again so the
 * counter and button follow each edit.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.upload.model.UploadImageInfo;

import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintViewModel;

import java.util.List;
import org.brarivio.happyvalley.R;

public class ComplaintBinding2 extends ComplaintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding tag are found by resource id and placed in the slots after the
        // tagged ones, here slots 5 to 8, which is why mapBindings is told there are 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 5);
        sViewsWithIds.put(R.id.back_imageButton, 6);
        sViewsWithIds.put(R.id.title_textView, 7);
        sViewsWithIds.put(R.id.constraintLayout4, 8);
    }
    // views
    @NonNull
    private final RecyclerView tagList;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        // Takes the EditText's current text and stores it in contentData; with a null view model
        // or a null contentData the edit is simply not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentData.getValue()
            java.lang.String inputValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ComplaintBinding2.this.inputEdit);
            // viewModel
            com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintViewModel viewModel = ComplaintBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contentData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentData = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelContentData = viewModel.getContentData();

                if (viewModelContentData != null) {
                    // write the edited text back into viewModel.contentData
                    viewModelContentData.setValue(((java.lang.String) (inputValue)));
                }
            }
        }
    };
    public ComplaintBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 is the root container, 1 the submit button, 2 inputEdit, 3 titleText, 4
        // tagList, and 5 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComplaintBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves the two LiveData observation slots that onFieldChange
        // switches on: 0 for the upload image list and 1 for contentData.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // views' tags are free again after binding.
        this.titleText.setTag(null);
        this.containerLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.tagList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.tagList.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watcher.
        invalidateAll();
    }

    /**
     * Bit meanings: 0x1 the image list LiveData changed, 0x2 contentData changed, 0x4 the view
     * model was replaced, 0x8 full invalidation. Bits 0x10 and 0x20 only record which branch of
     * the length test was taken. The initial -1 keeps the binding pending until a pass clears it.
     */
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11, the view model, is accepted; any other id returns false so the
        // caller learns this layout has no such variable.
        if (11 == variableId) {
            setViewModel((com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which every mask tested in executeBindings (0xf, 0xd, 0xe and 0x8)
            // includes, so one pass refreshes all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTags((androidx.lifecycle.MutableLiveData<java.util.List<app.upload.model.UploadImageInfo>>) object, fieldId);
            case 1 :
                return onChangeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTags(androidx.lifecycle.MutableLiveData<java.util.List<app.upload.model.UploadImageInfo>> TagsInPut, int fieldId) {
        // A LiveData value change arrives with fieldId 0; any other id is ignored and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.lifecycle.MutableLiveData<java.lang.String> TextInPut, int fieldId) {
        // Same rule for contentData; bit 0x2 refreshes only the counter, the input text and the
        // submit button.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintViewModel ViewModel) {
        // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model rebinds the image list and
        // the text views and re-registers both LiveData observers.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComplaintViewModel viewModel = this.viewModel;
        java.lang.String contentData = null;
        boolean contentDataGetLengthGreaterThan9 = false;
        java.lang.String contentDataLength = null;
        List viewModelUploadImgInfosDataValue = null;
        kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Object, kotlin.Unit> viewModelUploadImgCallback = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the image list, a new view model or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<List<UploadImageInfo>> viewModelUploadImgInfosData = null;
                if (viewModel != null) {
                    viewModelUploadImgInfosData = viewModel.getUploadImgInfosData();
                    viewModelUploadImgCallback = viewModel.getUploadImgCallback();
                }
                // Registering even a null LiveData replaces whatever slot 0 observed before, so an
                // old view model's list stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelUploadImgInfosData);
                if (viewModelUploadImgInfosData != null) {
                    viewModelUploadImgInfosDataValue = viewModelUploadImgInfosData.getValue();
                }
            }
            // 0xe covers contentData, a new view model or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<java.lang.String> viewModelContentData = null;
                if (viewModel != null) {
                    viewModelContentData = viewModel.getContentData();
                }
                updateLiveDataRegistration(1, viewModelContentData);
                if (viewModelContentData != null) {
                    contentData = viewModelContentData.getValue();
                }
                // A null text counts as length 0, which leaves the button disabled.
                int contentDataGetLength = 0;
                if (contentData != null) {
                    contentDataGetLength = contentData.length();
                }
                // submitting needs more than 9 characters
                contentDataGetLengthGreaterThan9 = contentDataGetLength > 9;
                // Example: for "hello" the length is 5, so the counter reads "5/240" and submit
                // stays disabled; a 10-character text gives "10/240" and enables it.
                java.lang.String contentDataGetLengthSlash = contentDataGetLength + "/";
                if ((dirtyFlags & 0xeL) != 0) {
                    if (contentDataGetLengthGreaterThan9) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // character counter: current length / 240
                contentDataLength = contentDataGetLengthSlash + java.lang.String.valueOf(240);
            }
        }
        // The counter text goes into titleText and the model text into inputEdit.
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentDataLength);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, contentData);
                this.submitButton.setEnabled(contentDataGetLengthGreaterThan9);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Only a full invalidation installs the inverse listener, so ordinary rebinds
                // caused by typing do not replace the watcher each time.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The image list, the item layout, the string "flexbox" and the model's callback
                // are passed to ExtensionKt.bindAdapter; without a view model both the list and
                // the callback are null.
                ExtensionKt.bindAdapter(this.tagList, viewModelUploadImgInfosDataValue, R.layout.item_upload_img, "flexbox", null, null, viewModelUploadImgCallback, false);
        }
    }
}
