/*
 * Binds the ic_activity_curtain layout and exposes its nested ConstraintLayout with id cl_curtain
 * as curtainLayout. inflate builds the root, adds it to a parent only when asked, and passes it to
 * bind. bind throws a NullPointerException naming "clCurtain" if that child is absent.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;

public final class CurtainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a child of the root, not the root itself, although both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout curtainLayout;

    private CurtainBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout curtainLayout) {
        this.rootView = rootView;
        this.curtainLayout = curtainLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurtainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false, so the returned binding wraps the layout's root. With
        // attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.ic_activity_curtain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurtainBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        int id;
        String idName;
        missingId: {
            id = R.id.cl_curtain;
            idName = "clCurtain";
            ConstraintLayout clCurtain = rootView.findViewById(id);
            if (clCurtain == null) {
                break missingId;
            }

            // The outer root is cast as well, so the layout's top element must also be a
            // ConstraintLayout.
            return new CurtainBinding((ConstraintLayout) rootView, clCurtain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
