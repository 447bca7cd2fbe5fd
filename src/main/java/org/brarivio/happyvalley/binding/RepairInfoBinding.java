/*
 * Declares the data-binding base for R.layout.item_repair_record. It holds two bindable values, a
 * UniversalViewHolder and a RepairInfo, plus the title and message text views. The static inflate
 * overloads create it through ViewDataBinding.inflateInternal with either a given component or the
 * default one, and cast the result to this type.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.feedback.RepairInfo;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;

import org.brarivio.happyvalley.R;

public abstract class RepairInfoBinding extends ViewDataBinding {
    @Bindable
    protected UniversalViewHolder adapter;
    @Bindable
    protected RepairInfo repairInfo;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Of the four views received, only titleText and messageText are kept as fields; cv and
     * thirdText go no further than this constructor.
     */
    protected RepairInfoBinding(Object bindingComponent, View root, int localFieldCount, View cv, TextView titleText, TextView thirdText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Deprecated
    @NonNull
    public static RepairInfoBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (RepairInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_repair_record, parent, attachToParent, component);

    }

    @Deprecated
    @NonNull
    public static RepairInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RepairInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_repair_record, null, false, component);

    }

    /**
     * Shortcut that supplies DataBindingUtil's default component.
     */
    @NonNull
    public static RepairInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepairInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
