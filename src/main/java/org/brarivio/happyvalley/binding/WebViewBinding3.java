/*
 * Holds the view references for the web view screen. inflate builds the layout unattached, adds it
 * to the parent on request, and calls bind. bind wraps the included header bar in an
 * IncludeBarBinding and finds the WebView, throwing a NullPointerException that names the first id
 * not found.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class WebViewBinding3 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeBarBinding titleLayout;

    @NonNull
    public final WebView webView;

    /**
     * rlWebView is the root view itself; it is accepted and not stored separately.
     */
    private WebViewBinding3(@NonNull LinearLayout rootView, @NonNull LinearLayout rlWebView,
            @NonNull IncludeBarBinding titleLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException instead of the missing-id error.
            LinearLayout rlWebView = (LinearLayout) rootView;

            id = R.id.headerBar;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // The included header bar's own bind maps its children and can raise its own
            // missing-view error.
            IncludeBarBinding binding_titleLayout = IncludeBarBinding.bind(titleLayout);

            id = R.id.webview;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new WebViewBinding3((LinearLayout) rootView, rlWebView, binding_titleLayout,
                webView);
        }
        // id still holds the lookup that failed, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
