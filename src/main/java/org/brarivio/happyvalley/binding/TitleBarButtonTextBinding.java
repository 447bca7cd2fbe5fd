/*
 * Abstract data-binding base for the fragment_old_care_tip layout. It exposes the layout's title
 * bar and action button. Both public inflate overloads supply DataBindingUtil's default component
 * and delegate to deprecated helpers. Those helpers ask ViewDataBinding.inflateInternal for the
 * concrete binding of this layout id.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public abstract class TitleBarButtonTextBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Subclasses supply the views in this order: title bar, image, button, text. Only the title
     * bar and button are stored as fields.
     */
    protected TitleBarButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTitleBar titleBar, ImageView extraImage, Button actionButton, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.actionButton = actionButton;
    }

    @Deprecated
    @NonNull
    public static TitleBarButtonTextBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The result type is inferred from this method's return type, so the binding created for
        // this layout must be a TitleBarButtonTextBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_old_care_tip, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TitleBarButtonTextBinding inflateDefault(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the root is neither attached nor given parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_old_care_tip, null, false, component);
    }

    @NonNull
    public static TitleBarButtonTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.getDefaultComponent is null unless a default component was set, and that
        // null passes through unchanged.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBarButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root unattached, through the no-parent helper.
        return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
    }
}
