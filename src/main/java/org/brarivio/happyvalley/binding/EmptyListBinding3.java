/*
 * Binds the activity_yellow_page layout to typed view references. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up the search input,
 * empty-state view, title bar and RecyclerView by id, wrapping the search input and title bar in
 * their own nested bindings. It either returns a holder whose final fields are all non-null or
 * throws naming the first missing view.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.skuo.yuezhan.widget.EmptyData;
import org.brarivio.happyvalley.R;

public final class EmptyListBinding3 implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final SearchInputBinding searchInputBinding;
    @NonNull public final EmptyData emptyView;
    @NonNull public final TitleBarBinding titleBarBinding;
    @NonNull public final RecyclerView recyclerView;

    private EmptyListBinding3(@NonNull LinearLayout rootView, @NonNull SearchInputBinding searchInputBinding, @NonNull EmptyData emptyView, @NonNull TitleBarBinding titleBarBinding, @NonNull LinearLayout rootView2, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchInputBinding = searchInputBinding;
        this.emptyView = emptyView;
        this.titleBarBinding = titleBarBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself rather than the
        // parent, so bind gets the right view; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_yellow_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyListBinding3 bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported
        int id;
        // The labeled block lets every failed lookup jump to one error path; id is set before each
        // lookup, so it still holds the failing id when control reaches the throw, e.g.
        // R.id.empty_list if that view is absent.
        missingId: {
            id = R.id.ViewSearch;
            View searchInputBinding = rootView.findViewById(id);
            if (searchInputBinding != null) {
                SearchInputBinding searchInputBinding2 = SearchInputBinding.bind(searchInputBinding);
                id = R.id.empty_list;
                EmptyData emptyView = rootView.findViewById(id);
                if (emptyView != null) {
                    id = R.id.headerBar;
                    View titleBar = rootView.findViewById(id);
                    if (titleBar != null) {
                        TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBar);
                        // The cast requires the layout root to be a LinearLayout; any other root
                        // type throws ClassCastException here, after the first three lookups have
                        // already succeeded.
                        LinearLayout rootView2 = (LinearLayout) rootView;
                        id = R.id.phoneRecycler;
                        RecyclerView recyclerView = rootView.findViewById(id);
                        if (recyclerView != null) {
                            return new EmptyListBinding3(rootView2, searchInputBinding2, emptyView, titleBarBinding, rootView2, recyclerView);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its readable package:type/entry form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
