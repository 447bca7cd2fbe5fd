/*
 * Declares a data binding for the activity_coupon layout that exposes a ViewPager2, a TabLayout
 * and a custom title bar as final fields. It has no bindable variable. The inflate overloads
 * differ only in whether the caller supplies the parent, the attach flag and the binding
 * component. All of them end in ViewDataBinding.inflateInternal with that layout id.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.google.android.material.tabs.TabLayout;

import org.brarivio.happyvalley.R;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pagePostVote;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final CustomTitleBar toolbar;

    /**
     * The secondaryColor view is accepted but kept in no field; _localFieldCount goes to the base
     * class.
     */
    protected ViewPagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pagePostVote, TabLayout tabs, CustomTitleBar toolbar, View secondaryColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagePostVote = pagePostVote;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon, null, false, bindingComponent);
    }
}
