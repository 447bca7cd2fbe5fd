/*
 * Declares the abstract binding for the activity_volunteer_list layout. That layout is a
 * refreshable list with an empty-state view, a RecyclerView and a custom title bar, all exposed as
 * public final fields. Concrete subclasses pass the views they find in the layout to the
 * constructor. The static inflate methods inflate that layout through inflateInternal and cast the
 * result to this type, so whichever binding the layout produces must extend this class.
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

public abstract class RefreshListBinding5 extends ViewDataBinding {

    @NonNull
    public final EmptyData emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected RefreshListBinding5(Object bindingComponent, View root, int localFieldCount
            , EmptyData emptyView
            , RecyclerView recyclerView
            , CustomTitleBar titleBar
            , SmartRefreshLayout refreshLayout
    ) {
        // The four views are stored as given, while the base class keeps the root view and
        // reserves localFieldCount observed fields.
        super( bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
    }

    // R.layout.activity_volunteer_list is the layout resource of this binding
    @Deprecated

    @NonNull
    public static RefreshListBinding5 inflateLegacy(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot go straight to inflateInternal, and a null bindingComponent is
        // passed through unchanged.
        return
            (RefreshListBinding5) ViewDataBinding.inflateInternal(inflater, R.layout.activity_volunteer_list,
                root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static RefreshListBinding5 inflateLegacyRoot(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller places the root view itself.
        return (RefreshListBinding5) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_volunteer_list, null, false, bindingComponent);
    }

    @NonNull
    public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil instead of a caller-supplied one.
        return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflateLegacyRoot(inflater, DataBindingUtil.getDefaultComponent());
    }

}
