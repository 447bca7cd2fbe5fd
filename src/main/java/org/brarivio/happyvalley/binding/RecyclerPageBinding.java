/*
 * Declares the abstract binding for the activity_comment_all_goods layout, exposing its action
 * button, RecyclerView and custom title bar as public final fields. The static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal and cast the result. The binding
 * created for the layout must therefore extend this class.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class RecyclerPageBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * localFieldCount tells the base class how many observed fields the concrete binding reserves.
     */
    protected RecyclerPageBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton
            , RecyclerView recyclerView
            , CustomTitleBar titleBar
    ) {
        super( bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    // R.layout.activity_comment_all_goods is the layout resource of this binding
    @Deprecated

    @NonNull
    public static RecyclerPageBinding inflateLegacy(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The caller's component is passed through; attachToRoot decides whether the inflated view
        // is added to root.
        return
            (RecyclerPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_all_goods,
                root, attachToRoot, bindingComponent);
    }
    /**
     * Same inflation with no parent and no attachment, for callers that add the root view
     * themselves.
     */
    @Deprecated
    @NonNull
    public static RecyclerPageBinding inflateLegacyRoot(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RecyclerPageBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_comment_all_goods, null, false, bindingComponent);
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both non-deprecated overloads delegate to the legacy methods with the default component
        // held by DataBindingUtil.
        return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLegacyRoot(inflater, DataBindingUtil.getDefaultComponent());
    }

}
