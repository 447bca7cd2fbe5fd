/*
 * Binds the views of the activity_book_list layout to typed fields. inflate() creates the view
 * tree and hands it to bind(), which looks up the empty-state view, the header include, the
 * refresh layout and the list in that order. If any of them is not found, bind() throws with the
 * resource name of the first one missing. The header gets its own IncludeBarBinding, and getRoot()
 * returns the inflated root as a RelativeLayout.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public final class EmptyRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final EmptyData emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IncludeBarBinding titleInclude;

    /**
     * Private so that instances come only from bind(), which has already found every argument.
     */
    private EmptyRecyclerBinding2(@NonNull RelativeLayout rootView, @NonNull EmptyData emptyView, @NonNull IncludeBarBinding titleInclude, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.titleInclude = titleInclude;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static EmptyRecyclerBinding2 bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so a null result falls through to the
        // error with that id; e.g. a missing list leaves id at R.id.recyclerView.
        int id = R.id.empty_list;
        EmptyData emptyView = rootView.findViewById(id);
        if (emptyView != null) {
            id = R.id.headerBar;
            View titleInclude = rootView.findViewById(id);
            if (titleInclude != null) {
                // The header is found as a plain View and then bound as an included layout, so
                // IncludeBarBinding.bind checks its children before the remaining lookups run.
                IncludeBarBinding _titleInclude = IncludeBarBinding.bind(titleInclude);
                id = R.id.mRefreshLayout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                if (refreshLayout != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView != null) {
                        // The cast requires the layout's root to be a RelativeLayout; any other
                        // root type throws ClassCastException.
                        return new EmptyRecyclerBinding2((RelativeLayout)rootView, emptyView, _titleInclude, refreshLayout, recyclerView);
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EmptyRecyclerBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters;
        // attaching is done by hand below, and bind() runs on the inflated root either way.
        View root = inflater.inflate(R.layout.activity_book_list, parent, false);
        // Passing attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
