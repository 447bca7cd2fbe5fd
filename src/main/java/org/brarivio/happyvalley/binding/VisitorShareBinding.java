/*
 * Declares the binding type for the visitor_share_fragment layout, holding the title bar, the
 * submit button and a bindable VisitorShareViewModel. A concrete subclass supplies setViewModel
 * and reads the field. The static inflate methods all end in inflateInternal with that layout; the
 * public ones pass DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.visitor.VisitorShareViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class VisitorShareBinding extends ViewDataBinding {
    /**
     * Subclasses read this view model when writing bindings; setViewModel is where they store it.
     */
    @Bindable protected VisitorShareViewModel mVisitorViewModel;
    @NonNull public final CustomTitleBar titleBar;
    @NonNull public final Button submitButton;

    /**
     * The subclass passes its local observable field count and the two views it found in the
     * inflated layout.
     */
    protected VisitorShareBinding(Object _bindingComponent, View _root, int _localFieldCount,     CustomTitleBar titleBar, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.submitButton = submitButton;
    }

    /**
     * Each concrete binding decides how a new view model is stored and how it marks its views for
     * rebinding.
     */
    public abstract void setViewModel(@Nullable VisitorShareViewModel visitorViewModel);

    @Deprecated
    @NonNull
    public static VisitorShareBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates visitor_share_fragment under root and returns it as this
        // binding type, attaching only when attachToRoot is true.
        return ViewDataBinding.<VisitorShareBinding>inflateInternal(inflater, R.layout.visitor_share_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VisitorShareBinding inflateDetached(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<VisitorShareBinding>inflateInternal(inflater, R.layout.visitor_share_fragment, null, false, component);
    }

    @NonNull
    public static VisitorShareBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and never attaches, using the default
        // binding component.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VisitorShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
