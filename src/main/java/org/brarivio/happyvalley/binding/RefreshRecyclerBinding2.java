/*
 * Abstract data binding base for the fragment_coupon_list layout. It exposes the list, the
 * empty-state text and the SmartRefreshLayout as public fields and has no variables. The static
 * inflate methods route through ViewDataBinding.inflateInternal with that layout and cast the
 * result, so the object returned is the subclass the mapper registers for it. The overloads
 * without a component use DataBindingUtil's default one.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

/**
 * Abstract base for layout resource R.layout.fragment_coupon_list. It has no variables, only the list, empty text and
 * refresh layout fields.
 */
public abstract class RefreshRecyclerBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The fields are assigned once, from the views the subclass mapped. localFieldCount passes
     * through to ViewDataBinding unchanged.
     */
    protected RefreshRecyclerBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView emptyText, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RefreshRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // container provides layout params, and attachToParent decides whether the root is also
        // added to it.
        return inflateDeprecated(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with the default component.
        return inflateDeprecatedNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefreshRecyclerBinding2 inflateDeprecated(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast fails with ClassCastException if the registered type for this layout does not
        // extend this class.
        return (RefreshRecyclerBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_list, container, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static RefreshRecyclerBinding2 inflateDeprecatedNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always a null parent with attach false.
        return (RefreshRecyclerBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
    }
}
