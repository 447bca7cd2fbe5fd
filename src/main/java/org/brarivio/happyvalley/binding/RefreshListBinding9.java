/*
 * Abstract data-binding base for the activity_vote_record_list layout, exposing its empty-state
 * view, list, title bar and SmartRefreshLayout as public fields. The static factories inflate that
 * layout through ViewDataBinding, which creates the generated subclass, and cast the result to
 * this type. The single-argument form inflates with no parent and no attachment.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public abstract class RefreshListBinding9 extends ViewDataBinding {
    @NonNull
    public final EmptyData emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * The subclass passes in views it has already located; _localFieldCount tells ViewDataBinding
     * how many observable slots the subclass uses.
     */
    protected RefreshListBinding9(Object _bindingComponent, View _root, int _localFieldCount, EmptyData emptyData, RecyclerView recyclerView, CustomTitleBar titleBar, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyData;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding9 inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID is fixed here. The component argument selects the binding adapters the
        // created binding uses, and the cast fails with ClassCastException if the layout's binding
        // is not a subclass of this type.
        return (RefreshListBinding9) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vote_record_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding9 inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RefreshListBinding9) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vote_record_list, null, false, component);
    }

    @NonNull
    public static RefreshListBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both public overloads pass DataBindingUtil's default component, so callers need not
        // supply one.
        return RefreshListBinding9.inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBinding9 inflate(@NonNull LayoutInflater inflater) {
        return RefreshListBinding9.inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
