/*
 * Abstract data-binding base for the fragment_car_register_tip layout. It exposes the layout's
 * title bar and action button. The public inflate overloads add DataBindingUtil's default
 * component and go through deprecated helpers. Those helpers call ViewDataBinding.inflateInternal
 * with this layout id and return the concrete binding it builds.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public abstract class TitleBarButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Subclasses pass the views in this order: title bar, image, button. Only the title bar and
     * button are kept as fields.
     */
    protected TitleBarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTitleBar titleBar, ImageView extraImage, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.actionButton = actionButton;
    }

    @Deprecated
    @NonNull
    public static TitleBarButtonBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The return type is inferred from this method, so the binding built for this layout must
        // extend TitleBarButtonBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_register_tip, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TitleBarButtonBinding inflateDefault(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_register_tip, null, false, component);
    }

    @NonNull
    public static TitleBarButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component may be null if none was registered with DataBindingUtil.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the no-parent path, so the root is returned unattached.
        return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
    }
}
