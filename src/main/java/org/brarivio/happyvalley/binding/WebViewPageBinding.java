/*
 * Declares the data-binding contract for the activity_rich_text_page_advertise layout, which
 * consists of a CustomTitleBar above a WebView. It holds no data variables; callers load content
 * into webView directly after inflating. The static factories inflate the layout through
 * ViewDataBinding.inflateInternal and cast the result to this abstract type, using either a
 * caller-supplied or the default binding component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class WebViewPageBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final WebView webView;

    /**
     * The title bar and web view are stored once and never reassigned; _localFieldCount is passed
     * through to the base class.
     */
    protected WebViewPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CustomTitleBar titleBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @NonNull
    @Deprecated
    public static WebViewPageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean openParent, @Nullable Object obj) {
        // openParent is the attach flag: when it is true and parent is non-null, the page root is
        // added to parent during inflation.
        return (WebViewPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rich_text_page_advertise, parent, openParent, obj);
    }

    @NonNull
    @Deprecated
    public static WebViewPageBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (WebViewPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_rich_text_page_advertise, null, false, obj);
    }

    @NonNull
    public static WebViewPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean openParent) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflateWithParent(layoutInflater, parent, openParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The result is detached, so an activity typically passes getRoot() to setContentView.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
