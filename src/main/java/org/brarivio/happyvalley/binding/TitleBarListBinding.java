/*
 * Holds the root ConstraintLayout, the custom title bar and the recycler view of the
 * activity_change_address layout. It either inflates the layout or binds an existing tree, and
 * fails at once when a required view is absent.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public final class TitleBarListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTitleBar titleBar;

    private TitleBarListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TitleBarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added afterwards, so a true attachToParent
        // needs a non-null parent, or parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_change_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarListBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in order, title bar first; the exception names the resource of the
        // first one missing, e.g. customTitleBar when both are absent.
        CustomTitleBar titleBar = (CustomTitleBar) rootView.findViewById(R.id.customTitleBar);
        if (titleBar != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.houseListRecyclerView);
            if (recyclerView != null) {
                // The root is cast to ConstraintLayout, so binding a tree with another root type
                // throws ClassCastException.
                return new TitleBarListBinding((ConstraintLayout) rootView, titleBar, recyclerView);
            }
            id = R.id.houseListRecyclerView;
        } else {
            id = R.id.customTitleBar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
