/*
 * Wraps the views of the ic_activity_fragment layout so callers get typed references instead of
 * searching by ID. The inflate overloads create the view tree and pass it to bind. bind looks up
 * every required child, throws on the first one that is absent, and only then builds the instance.
 * Because the constructor is private, bind is the sole way to obtain one.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout tabBar;
    private @NonNull
    final LinearLayout rootView;

    /**
     * Receives every view that bind checked but keeps only the root and tabBar, so
     * ll_main_fragment must still exist for bind to succeed.
     */
    private ActivityFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout llMainFragment,
            @NonNull LinearLayout tabBar) {
        this.rootView = rootView;
        this.tabBar = tabBar;
    }

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull
    ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater derive layout params from
        // parent without adding the view, so attaching depends only on the caller's flag.
        View root = inflater.inflate(R.layout.ic_activity_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    ActivityFragmentBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId:
        {
            missingId = "llMainFragment";
            FrameLayout llMainFragment = rootView.findViewById(R.id.ll_main_fragment);
            // Lookups run in a fixed order and the first missing one ends the block; because
            // missingId is set before each search, a layout lacking both views reports
            // "llMainFragment".
            if (llMainFragment == null) {
                break missingId;
            }

            missingId = "tabBar";
            LinearLayout tabBar = rootView.findViewById(R.id.tab_bar);
            if (tabBar == null) {
                break missingId;
            }

            return new ActivityFragmentBinding(
                    (LinearLayout) rootView,
                    llMainFragment,
                    tabBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
