/*
 * Gives typed access to the ic_activity_lamp1 layout, whose root and cl_lamp child are both
 * ConstraintLayouts. inflate builds the tree, optionally attaches it and defers to bind, which
 * either returns a binding or throws naming the absent view.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityLamp1Binding implements ViewBinding {
    public final @NonNull
    ConstraintLayout clLamp;
    private @NonNull
    final ConstraintLayout rootView;

    private ActivityLamp1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLamp) {
        this.rootView = rootView;
        this.clLamp = clLamp;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    ActivityLamp1Binding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // container and is left detached.
        return inflate(inflater, null, false);
    }

    public static @NonNull
    ActivityLamp1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic_activity_lamp1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    ActivityLamp1Binding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId:
        {
            missingId = "clLamp";
            ConstraintLayout clLamp = rootView.findViewById(R.id.cl_lamp);
            if (clLamp == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException after the lookup has already passed.
            return new ActivityLamp1Binding((ConstraintLayout) rootView, clLamp);
        }
        // Reached only through the break, so missingId holds the name set just before the failed
        // lookup, which here can only be "clLamp".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
