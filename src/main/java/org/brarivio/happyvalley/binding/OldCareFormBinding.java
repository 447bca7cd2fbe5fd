/*
 * Abstract binding for the old care form layout. It exposes the content and bottom containers, the
 * title text, the title bar and the submit button, plus a bindable OldCareFormViewModel set
 * through setViewModel. Each static inflate reaches ViewDataBinding.inflateInternal with the
 * layout id and casts the result. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.oldCare.viewModel.OldCareFormViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class OldCareFormBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CustomTitleBar titleBar;

    @Bindable
    protected OldCareFormViewModel viewModel;

    /**
     * The constructor takes eight views but stores only five: mIvBack, mIvHelp and mBottomLayout
     * are accepted and not kept.
     */
    protected OldCareFormBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout
            , TextView titleText
            , CustomTitleBar titleBar
            , ImageView mIvBack
            , ImageView mIvHelp
            , LinearLayout mBottomLayout
            , LinearLayout bottomLayout
            , Button submitButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.bottomLayout = bottomLayout;
        this.submitButton = submitButton;
    }

    /**
     * Subclasses implement this setter; callers set the model through it instead of writing the
     * protected field.
     */
    public abstract void setViewModel(@Nullable OldCareFormViewModel viewModel);

    @NonNull
    public static OldCareFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldCareFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OldCareFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding created for this layout id extends
        // OldCareFormBinding.
        return (OldCareFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_old_care_form, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static OldCareFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (OldCareFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_old_care_form, null, false, bindingComponent);
    }
}
