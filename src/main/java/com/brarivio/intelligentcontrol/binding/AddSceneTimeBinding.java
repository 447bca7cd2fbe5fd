/*
 * Wraps the ic_add_scene_time layout, a LinearLayout root holding a time text view and an
 * ImageView. bind insists that both child views exist, but the resulting binding exposes only
 * getRoot.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class AddSceneTimeBinding implements ViewBinding {
    private @NonNull
    final LinearLayout rootView;

    /**
     * ivTimeNext and tvTime are checked by bind but not stored; the only field is the root.
     */
    private AddSceneTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTimeNext,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    AddSceneTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull
    AddSceneTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the XML layout attributes resolve
        // against the container's LayoutParams type.
        View root = inflater.inflate(R.layout.ic_add_scene_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    AddSceneTimeBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId:
        {
            // When neither view is present, the message names "ivTimeNext", since that lookup
            // comes first and ends the block.
            missingId = "ivTimeNext";
            ImageView ivTimeNext = rootView.findViewById(R.id.iv_time_next);
            if (ivTimeNext == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout, matching the return type of
            // getRoot.
            return new AddSceneTimeBinding((LinearLayout) rootView, ivTimeNext, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
