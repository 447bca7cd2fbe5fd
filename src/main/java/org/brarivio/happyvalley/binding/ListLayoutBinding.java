/*
 * Binds the activity_household_list layout to typed references for its title bar, member
 * RecyclerView, button and two text views. inflate builds the tree, optionally adds it to the
 * parent, and hands the root to bind. bind looks up each view by id in a fixed order and either
 * returns a holder with every field non-null or throws naming the first view it could not find.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class ListLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TitleBarBinding titleBarBinding;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final Button button;
    @NonNull public final TextView titleText;
    @NonNull public final TextView contentText;

    private ListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBarBinding, @NonNull RecyclerView recyclerView, @NonNull Button button, @NonNull TextView titleText, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.titleBarBinding = titleBarBinding;
        this.recyclerView = recyclerView;
        this.button = button;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the inflated root, not the parent, is what bind
        // receives; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_household_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported
        int id;
        // Each failed lookup breaks out of this block to the shared throw; id is set just before
        // each lookup, so the message names the missing view, e.g. R.id.quitHouse when the button
        // is absent.
        missingId: {
            id = R.id.headerBar;
            View titleBar = rootView.findViewById(id);
            if (titleBar != null) {
                // The header view is wrapped in its own TitleBarBinding, which checks that
                // header's children in turn.
                TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBar);
                id = R.id.memberList;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.quitHouse;
                    Button button = rootView.findViewById(id);
                    if (button != null) {
                        id = R.id.tv_estate;
                        TextView titleText = rootView.findViewById(id);
                        if (titleText != null) {
                            id = R.id.tv_location;
                            TextView contentText = rootView.findViewById(id);
                            if (contentText != null) {
                                // The cast requires the layout root to be a LinearLayout; any
                                // other root type throws ClassCastException even though all five
                                // lookups succeeded.
                                return new ListLayoutBinding((LinearLayout) rootView, titleBarBinding, recyclerView, button, titleText, contentText);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
