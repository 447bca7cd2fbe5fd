/*
 * Declares the data-binding base for R.layout.fragment_ordinary_owner, exposing its scroll view
 * and two text views as public fields; it declares no binding variables. Every inflate overload
 * goes through ViewDataBinding.inflateInternal and casts the result to this type, and the
 * overloads without a component pass DataBindingUtil's default one.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import org.brarivio.happyvalley.R;

public abstract class NestedScrollBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

    /**
     * Stores the arguments in order as scrollView, titleText and contentText; localFieldCount goes
     * straight to the superclass.
     */
    protected NestedScrollBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, TextView titleText, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Deprecated
    @NonNull
    public static NestedScrollBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // A null parent with attachToParent false returns a root that is not attached to any view
        // group.
        return (NestedScrollBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ordinary_owner, parent, attachToParent, component);

    }

    @Deprecated
    @NonNull
    public static NestedScrollBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NestedScrollBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ordinary_owner, null, false, component);

    }

    /**
     * Supplies the default component so callers need not pass one.
     */
    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
