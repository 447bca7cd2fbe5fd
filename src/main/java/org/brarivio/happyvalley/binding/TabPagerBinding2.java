/*
 * Exposes the title bar, tab strip and ViewPager2 of the activity_rainbow_school_list data-binding
 * layout as typed fields. The static inflate methods hand the layout to
 * ViewDataBinding.inflateInternal and cast the result to this type. The two short overloads add
 * DataBindingUtil's default component and then call the deprecated variants that take a component
 * explicitly.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.google.android.material.tabs.TabLayout;
import org.brarivio.happyvalley.R;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Called by the generated subclass with views already found in the inflated tree; this
     * constructor only stores them.
     */
    protected TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomTitleBar titleBar, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding2 inflateWithParent(@NonNull LayoutInflater _inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (TabPagerBinding2) ViewDataBinding.inflateInternal(_inflater, R.layout.activity_rainbow_school_list, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding2 inflateNoParent(@NonNull LayoutInflater _inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root is inflated without parent layout
        // parameters and left detached.
        return (TabPagerBinding2) ViewDataBinding.inflateInternal(_inflater, R.layout.activity_rainbow_school_list, null, false, bindingComponent);
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(_inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater _inflater) {
        return inflateNoParent(_inflater, DataBindingUtil.getDefaultComponent());
    }
}
