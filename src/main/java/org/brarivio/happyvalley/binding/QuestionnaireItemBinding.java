/*
 * Declares the data-binding base for the R.layout.adapter_questionnaire_item row, with a bindable
 * QuestionnaireItem and five of the row's views as public fields. A subclass implements setItem.
 * The static inflate overloads build the binding through ViewDataBinding.inflateInternal and cast
 * it to this type, filling in DataBindingUtil's default component when none is given.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireItem;

import org.brarivio.happyvalley.R;

public abstract class QuestionnaireItemBinding extends ViewDataBinding {
    @Bindable
    protected QuestionnaireItem item;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    /**
     * Views are assigned in the argument order titleText, iconStart, iconEnd, subtitleText,
     * actionText, so callers must pass them in that order.
     */
    protected QuestionnaireItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconStart, ImageView iconEnd, TextView subtitleText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * The annotation allows null, so implementations have to accept a missing item.
     */
    public abstract void setItem(@Nullable QuestionnaireItem item);

    @Deprecated
    @NonNull
    public static QuestionnaireItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (QuestionnaireItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_questionnaire_item, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static QuestionnaireItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (QuestionnaireItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_questionnaire_item, null, false, component);

    }

    /**
     * Passing the parent lets inflation use its layout parameters; with attachToParent true the
     * root is also added to it.
     */
    @NonNull
    public static QuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
