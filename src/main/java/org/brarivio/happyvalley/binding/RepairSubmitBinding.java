/*
 * Declares the typed view fields and the view-model slot for the fragment_submit_repair
 * data-binding layout. A subclass created by the data binding library implements setViewModel and
 * the bindings themselves. Every inflate method goes through ViewDataBinding.inflateInternal and
 * casts the result to this type. The two short overloads supply DataBindingUtil's default
 * component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.SubmitViewModel;
import org.brarivio.happyvalley.R;

public abstract class RepairSubmitBinding extends ViewDataBinding {
    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final ConstraintLayout imageLayout;

    @Bindable
    protected SubmitViewModel viewModel;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button submitButton;

    /**
     * Of the views passed in, only the five public ones are kept as fields.
     */
    protected RepairSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, TextView titleText, ConstraintLayout titleBar, ConstraintLayout mainLayout, EditText contentEdit, TextView hintText, ConstraintLayout imageLayout, Button submitButton, TextView iconText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentEdit = contentEdit;
        this.hintText = hintText;
        this.imageLayout = imageLayout;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable SubmitViewModel viewModel);

    @Deprecated
    @NonNull
    public static RepairSubmitBinding inflateWithParent(@NonNull LayoutInflater _inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if the data binding library maps this layout to a subclass of this
        // type; otherwise it throws ClassCastException.
        return (RepairSubmitBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_submit_repair, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RepairSubmitBinding inflateNoParent(@NonNull LayoutInflater _inflater, @Nullable Object bindingComponent) {
        return (RepairSubmitBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_submit_repair, null, false, bindingComponent);
    }

    @NonNull
    public static RepairSubmitBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default binding component, so callers need not supply one.
        return inflateWithParent(_inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepairSubmitBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflateNoParent(_inflater, DataBindingUtil.getDefaultComponent());
    }
}
