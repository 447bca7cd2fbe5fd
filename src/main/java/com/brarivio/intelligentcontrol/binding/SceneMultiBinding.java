/*
 * Binds the ic_activity_scene_multi layout and exposes its RecyclerView with id rcv. Every inflate
 * path ends in bind, which looks the list up under the given root. bind throws a
 * NullPointerException naming "rcv" if it is missing.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;

public final class SceneMultiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private SceneMultiBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The layout is inflated without attaching and added by hand, so the returned binding
        // always wraps its own root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.ic_activity_scene_multi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneMultiBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        int id;
        String idName;
        missingId: {
            id = R.id.rcv;
            idName = "rcv";
            // The id is resolved only within rootView, so other layouts that reuse rcv are not
            // searched.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView is cast, so the layout must have a ConstraintLayout at its top.
            return new SceneMultiBinding((ConstraintLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
