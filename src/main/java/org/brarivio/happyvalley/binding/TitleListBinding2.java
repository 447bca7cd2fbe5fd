/*
 * Abstract data-binding base for the fragment_refund_log layout, with its title bar and list as
 * public fields. The static factories inflate that layout through ViewDataBinding, which creates
 * the generated subclass, and cast the result to this type.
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
import org.brarivio.happyvalley.R;

public abstract class TitleListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Subclasses pass views they have already located; _localFieldCount is the number of
     * observable slots they track.
     */
    protected TitleListBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomTitleBar titleBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    @NonNull
    public static TitleListBinding2 inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the layout's generated binding does not extend
        // this class.
        return (TitleListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_log, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TitleListBinding2 inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TitleListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_log, null, false, component);
    }

    @NonNull
    public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These calls resolve to this class's own inflateInternal overloads and supply
        // DataBindingUtil's default component.
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
