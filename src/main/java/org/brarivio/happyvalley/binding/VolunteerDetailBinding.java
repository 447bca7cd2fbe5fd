/*
 * Exposes the title bar, refresh layout, content layout and web view of the
 * activity_volunteer_detail data-binding layout as typed fields. It also holds a @Bindable
 * DetailViewModel slot, whose setter a generated subclass implements. The static inflate methods
 * pass the layout to ViewDataBinding.inflateInternal and cast the result to this type. The two
 * short overloads add DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.volunteer.detail.DetailViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public abstract class VolunteerDetailBinding extends ViewDataBinding {


    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected DetailViewModel viewModel;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final WebView webView;

    /**
     * The CardView argument is not kept as a field; the other four views are stored for callers.
     */
    protected VolunteerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView loadedLayout, CustomTitleBar titleBar, SmartRefreshLayout refreshLayout, LinearLayout contentLayout,
                                     WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);


    @Deprecated
    @NonNull
    public static VolunteerDetailBinding inflateWithParent(@NonNull LayoutInflater _inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if the data binding library maps this layout to a subclass of this
        // type.
        return (VolunteerDetailBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.activity_volunteer_detail, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VolunteerDetailBinding inflateNoParent(@NonNull LayoutInflater _inflater, @Nullable Object bindingComponent) {
        return (VolunteerDetailBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.activity_volunteer_detail, null, false, bindingComponent);
    }

    @NonNull
    public static VolunteerDetailBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; when it is false,
        // parent only supplies layout parameters.
        return inflateWithParent(_inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VolunteerDetailBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflateNoParent(_inflater, DataBindingUtil.getDefaultComponent());
    }
}
