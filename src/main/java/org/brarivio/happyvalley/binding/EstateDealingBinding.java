/*
 * Abstract data binding base for the popup_filter layout, holding its two buttons, the
 * RecyclerView and an overlay view as final public fields. Every static inflate method ends in
 * ViewDataBinding.inflateInternal with that layout and casts the result, so callers get the
 * subclass the data binding mapper registers for this layout. The two non-deprecated overloads
 * supply DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel;
import org.brarivio.happyvalley.R;

/**
 * Base binding for layout resource R.layout.popup_filter. The subclass supplies setViewModel for the
 * EstateDealingViewModel.
 */
public abstract class EstateDealingBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final View overlayView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The view arguments are matched by
     * position, so the subclass must pass them in this signature's order.
     */
    protected EstateDealingBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout actionBar, Button firstButton, RecyclerView recyclerView, Button secondButton, View overlayView) {
        super(bindingComponent, root, localFieldCount);

        this.firstButton = firstButton;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
        this.overlayView = overlayView;
    }

    public abstract void setViewModel(@Nullable EstateDealingViewModel viewModel);

    @NonNull
    public static EstateDealingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses DataBindingUtil's default component, so the caller does not have to supply one.
        return inflateDeprecated(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EstateDealingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container and no attach, so no parent layout params are applied to the
        // root.
        return inflateDeprecatedNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EstateDealingBinding inflateDeprecated(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // If the mapper maps R.layout.popup_filter to a type that is not a subclass of this class,
        // this cast throws ClassCastException.
        return (EstateDealingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_filter, container, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static EstateDealingBinding inflateDeprecatedNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false together, so the returned root is never attached.
        return (EstateDealingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_filter, null, false, component);
    }
}
