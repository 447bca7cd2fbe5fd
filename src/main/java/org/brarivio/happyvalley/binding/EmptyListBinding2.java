/*
 * Abstract data-binding base for the activity_rent_sell_orders layout, exposing its title bar,
 * list and empty-state view as public fields. The static factories inflate that layout through
 * ViewDataBinding, which creates the generated subclass, and cast the result to this type.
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
import org.brarivio.happyvalley.R;

public abstract class EmptyListBinding2 extends ViewDataBinding {
    @NonNull
    public final EmptyData emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * The subclass passes in views it has already located; _localFieldCount is the number of
     * observable slots the subclass tracks.
     */
    protected EmptyListBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomTitleBar titleBar, EmptyData emptyData, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.emptyView = emptyData;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    @NonNull
    public static EmptyListBinding2 inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout's generated binding extends this class; otherwise it
        // throws ClassCastException.
        return (EmptyListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_sell_orders, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EmptyListBinding2 inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EmptyListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_sell_orders, null, false, component);
    }

    @NonNull
    public static EmptyListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The public overloads supply DataBindingUtil's default component, so callers need not
        // pass one; the single-argument form inflates with no parent and no attachment.
        return EmptyListBinding2.inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return EmptyListBinding2.inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
