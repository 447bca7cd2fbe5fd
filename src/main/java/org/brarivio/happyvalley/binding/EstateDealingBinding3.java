/*
 * Declares a data binding for the fragment_estate_dealing_main layout. It exposes six of that
 * layout's views as final fields and holds an EstateDealingViewModel for binding expressions.
 * Callers get an instance through a static inflate method. The two shorter overloads fill in the
 * default binding component and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding.inflateInternal. Storing the view model is left to the subclass that implements
 * setEstateDealingViewModel.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel;

import org.brarivio.happyvalley.R;

public abstract class EstateDealingBinding3 extends ViewDataBinding {

    /**
     * Protected so a subclass can assign and read it while binding; the abstract setter below is
     * the public way to change it.
     */
    @Bindable
    protected EstateDealingViewModel mEstateDealingViewModel;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ConstraintLayout selectors;
    @NonNull
    public final ConstraintLayout searchConstraint;
    @NonNull
    public final ConstraintLayout containerProgressbar;

    /**
     * The base constructor sets up _localFieldCount observable slots for the root; of the many
     * views passed in, only six are assigned to fields here.
     */
    protected EstateDealingBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageButton gpsButton, ImageView imageGps, ConstraintLayout container, TextView titleText, ConstraintLayout topViews, RecyclerView listView, ConstraintLayout selectors, TextView textTypeFilter, ImageView imageTypeFilter, ConstraintLayout searchConstraint, ImageView imageView, ConstraintLayout containerProgressbar, TextView textView, TextView textPromotion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.listView = listView;
        this.selectors = selectors;
        this.searchConstraint = searchConstraint;
        this.containerProgressbar = containerProgressbar;
    }
    public abstract void setEstateDealingViewModel(@Nullable EstateDealingViewModel EstateDealingViewModel);
    @NonNull
    public static EstateDealingBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent may return null when no default component was set,
        // and null is accepted further down.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EstateDealingBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the layout is inflated with no parent and is
        // not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EstateDealingBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Single inflation path: root and attachToRoot pass through unchanged with the layout id,
        // and the result comes back typed as this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_estate_dealing_main, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static EstateDealingBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_estate_dealing_main, null, false, bindingComponent);
    }
}
