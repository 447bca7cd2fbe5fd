/*
 * Binds a message list item to one MessageDetail. setMessage() stores the message, raises bit 1
 * and requests a rebind; invalidateAll() sets bit 2 instead. executeBindings() takes and clears
 * the bits under a lock. When either bit was raised, it reads the message and writes three text
 * views. If the layout contains an included bar, that bar gets its own binding at construction.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.msg.MessageDetail;

import org.brarivio.happyvalley.R;

public class MessageItemBinding2 extends MessageItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleView;

    static {
        // Slot 4 of the mapped array receives the included bar, which the private constructor
        // binds from there.
        MessageItemBinding2.sViewsWithIds.put(R.id.included_bar, 4);
    }

    public MessageItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size (slots 0 to 4), covering the root, three text views and the included
        // bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, MessageItemBinding2.sIncludes, MessageItemBinding2.sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the only variable ID handled; any other returns false.
        if(6 == variableId) {
            this.setMessage((MessageDetail)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 falls inside executeBindings()'s mask 3, so every text view is rewritten.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setMessage(@Nullable MessageDetail message) {
        this.message = message;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies with ID 6, the same ID setVariable() routes here.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MessageDetail message = this.message;
        String content = null;
        String title = null;
        String time = null;
        // With a null message, all three strings stay null and the views receive null text.
        if((dirtyFlags & 3L) != 0L) {
            if(message != null) {
                String titleVal = message.getTitle();
                title = message.getTime();
                content = message.getContent();
                time = titleVal;
            }
        }

        if((dirtyFlags & 3L) != 0L) {
            // titleView gets the content; titleText gets getTitle() by way of time; contentText
            // gets getTime() by way of title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including the bit 2 left by invalidateAll(), counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        // No LiveData or observable is registered (local field count 0), so there is nothing to
        // handle.
        return false;
    }

    private MessageItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[4] is null when the layout has no included bar, and in that case the
        // included-bar binding is null too.
        super(bindingComponent, root, 0, (bindings[4] != null ? IncludeBarBinding.bind(((View)bindings[4])) : null), ((TextView)bindings[1]), ((TextView)bindings[2]));
        // -1 marks everything dirty until invalidateAll() below narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView)bindings[3];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
