/*
 * Abstract data binding for a list screen. It exposes an empty-state view, a RecyclerView, a title
 * bar and a SmartRefreshLayout as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_questionnaire_record_list layout, which
 * returns the concrete binding registered for that layout. The overloads that take no component
 * use DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    @NonNull
    public final EmptyData emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A subclass supplies the views after it has mapped the layout; this class only stores them.
     * _localFieldCount is passed on to the base class, which uses it to size its table of observed
     * fields.
     */
    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     EmptyData emptyView, RecyclerView recyclerView, CustomTitleBar titleBar,
                                     SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component. A null root with attachToRoot false produces a
        // hierarchy that is not attached to anything.
        return RecyclerRefreshBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return RecyclerRefreshBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime type of the result comes from the data binding mapper for this layout. The
        // cast to RecyclerRefreshBinding therefore only holds if that layout is bound to a
        // subclass of this class.
        return ViewDataBinding.<RecyclerRefreshBinding>inflateInternal(
                inflater, R.layout.activity_questionnaire_record_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates with no parent, so no container supplies layout params to the root.
        return ViewDataBinding.<RecyclerRefreshBinding>inflateInternal(inflater, R.layout.activity_questionnaire_record_list, null, false, component);
    }

}
