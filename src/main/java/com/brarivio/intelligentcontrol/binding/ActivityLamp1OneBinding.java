/*
 * Maps the ic_activity_lamp1_one layout to typed fields: a check box, an edit icon and a text view
 * under a ConstraintLayout root. bind searches five IDs in a fixed order and constructs the
 * binding only when all of them resolve. inflate is a thin front end that creates the tree first.
 * Callers read the public fields directly and use getRoot to place the tree.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityLamp1OneBinding implements ViewBinding {
    public final @NonNull
    AppCompatCheckBox cbLamp;
    public final @NonNull
    ImageView ivLampEdit;
    public final @NonNull
    TextView tvEditName;
    private @NonNull
    final ConstraintLayout rootView;

    /**
     * cl_lamp and iv_bg are passed in so that bind can demand them, but the instance stores only
     * the root, cbLamp, ivLampEdit and tvEditName.
     */
    private ActivityLamp1OneBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox cbLamp,
            @NonNull ConstraintLayout clLamp,
            @NonNull ImageView ivBg,
            @NonNull ImageView ivLampEdit,
            @NonNull TextView tvEditName) {
        this.rootView = rootView;
        this.cbLamp = cbLamp;
        this.ivLampEdit = ivLampEdit;
        this.tvEditName = tvEditName;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    ActivityLamp1OneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull
    ActivityLamp1OneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic_activity_lamp1_one, parent, false);
        // parent is dereferenced only when attachToParent is true, so a null parent pairs with
        // false, as the one-argument overload passes.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    ActivityLamp1OneBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId:
        {
            missingId = "cbLamp";
            // Each findViewById searches rootView and its descendants. The generic result is cast
            // to the declared local type, so an ID bound to a different widget class fails with
            // ClassCastException rather than the NullPointerException below.
            AppCompatCheckBox cbLamp = rootView.findViewById(R.id.cb_lamp);
            if (cbLamp == null) {
                break missingId;
            }

            missingId = "clLamp";
            ConstraintLayout clLamp = rootView.findViewById(R.id.cl_lamp);
            if (clLamp == null) {
                break missingId;
            }

            missingId = "ivBg";
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            missingId = "ivLampEdit";
            ImageView ivLampEdit = rootView.findViewById(R.id.iv_lamp_edit);
            if (ivLampEdit == null) {
                break missingId;
            }

            // Example: if the first four IDs resolve but tv_edit_name does not, missingId holds
            // "tvEditName" at the break and the exception reads "Missing required view with ID:
            // tvEditName".
            missingId = "tvEditName";
            TextView tvEditName = rootView.findViewById(R.id.tv_edit_name);
            if (tvEditName == null) {
                break missingId;
            }

            return new ActivityLamp1OneBinding((ConstraintLayout) rootView, cbLamp, clLamp, ivBg,
                    ivLampEdit, tvEditName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
