/*
 * Binds the title_bar_layout layout, whose RelativeLayout root is exposed both as the root and as
 * container. bind() requires a title_bar_title view beneath the root and throws an exception
 * naming that ID when it is absent. The inflate() overloads inflate the layout and pass its root
 * to bind().
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.brarivio.happyvalley.R;
import androidx.viewbinding.ViewBinding;

public final class TitleBarLayoutBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    private TitleBarLayoutBinding2(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView) {
        this.rootView = relativeLayout;
        this.container = relativeLayout2;
    }

    @NonNull
    public static TitleBarLayoutBinding2 bind(@NonNull View rootView) {
        int id;
        // The cast throws ClassCastException before any lookup if the view is not a
        // RelativeLayout.
        RelativeLayout relativeLayout = (RelativeLayout)rootView;
        TextView textView = rootView.findViewById(R.id.title_bar_title);
        if(textView == null) {
            id = R.id.title_bar_title;
        }
        else {
            // The same root is passed for both layouts, so getRoot() and container return one
            // object.
            return new TitleBarLayoutBinding2(relativeLayout, relativeLayout, textView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static TitleBarLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return TitleBarLayoutBinding2.inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the returned view; adding it by hand
        // afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return TitleBarLayoutBinding2.bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
