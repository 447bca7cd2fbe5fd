/*
 * Binds a questionnaire record row, showing the title, a participant count and a formatted submit
 * time from a QuestionnaireRecordItem in three TextViews. setItem stores the item and marks it
 * dirty. executeBindings reads number, submitTime and title once, builds the two label strings by
 * putting fixed text in front of the values, and writes all three views. No LiveData is observed,
 * so only setItem or invalidateAll lead to an update.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QuestionnaireItemBinding3 extends QuestionnaireRecordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four views come from binding tags: 0 is the root, 1 textView, 2 countText and 3
     * timeText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.TextView timeText;

    public QuestionnaireItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionnaireItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; both lead to the same single refresh
     * under mask 0x3.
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
        // Only variable id 5, the item, is accepted; other ids return false.
        if (5 == variableId) {
            setItem((com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireRecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireRecordItem Item) {
        // The item is held in the superclass field item, which executeBindings reads after taking
        // the flags.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireRecordItem item = this.item;
        int itemNumber = 0;
        java.lang.String textViewAndroidStringTimeColonItemSubmitTimeAndJavaLangStringFormatDateFormatFormatterDateUtils = null;
        java.lang.String textViewAndroidStringParticipantCountColonItemNumberAndJavaLangStringFormatDateFormatFormatterDateUtils = null;
        java.lang.String itemTitle = null;
        java.lang.String itemNumberAndroidStringParticipantCountColonItemNumberAndJavaLangStringFormatDateFormatFormatterDateUtils = null;
        long itemSubmitTime = 0L;
        java.lang.String itemSubmitTimeAndJavaLangStringFormatDateFormatFormatterDateUtils = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves number 0, submitTime 0L and title null, so the labels are
                // still rebuilt from those defaults instead of keeping the previous row's text.
                if (item != null) {
                    // read item.number
                    itemNumber = item.getNumber();
                    // read item.submitTime
                    itemSubmitTime = item.getSubmitTime();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // format item.submitTime as date and time
                itemSubmitTimeAndJavaLangStringFormatDateFormatFormatterDateUtils = com.example.skuo.yuezhan.util.DateUtilsKt.formatTimestamp("yyyy\u5e74MM\u6708dd\u65e5 HH:mm", itemSubmitTime);
                // read String.valueOf(item.number)
                itemNumberAndroidStringParticipantCountColonItemNumberAndJavaLangStringFormatDateFormatFormatterDateUtils = java.lang.String.valueOf(itemNumber);

                // submit time label
                textViewAndroidStringTimeColonItemSubmitTimeAndJavaLangStringFormatDateFormatFormatterDateUtils = "\u63d0\u4ea4\u65f6\u95f4\uff1a" + (itemSubmitTimeAndJavaLangStringFormatDateFormatFormatterDateUtils);
                // participant count label
                textViewAndroidStringParticipantCountColonItemNumberAndJavaLangStringFormatDateFormatFormatterDateUtils = "\u53c2\u4e0e\u4eba\u6570\uff1a" + (itemNumberAndroidStringParticipantCountColonItemNumberAndJavaLangStringFormatDateFormatFormatterDateUtils);
        }
        // Example: an item with number 12 puts the fixed prefix followed by "12" into countText
        // and its title unchanged into textView; timeText gets its own prefix followed by the
        // formatTimestamp result for submitTime.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, textViewAndroidStringParticipantCountColonItemNumberAndJavaLangStringFormatDateFormatFormatterDateUtils);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, textViewAndroidStringTimeColonItemSubmitTimeAndJavaLangStringFormatDateFormatFormatterDateUtils);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemTitle);
        }
    }

}
