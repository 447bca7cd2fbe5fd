/*
 * Binds the ic_activity_lamp1_three layout, which carries three check boxes with matching edit
 * icons, a name label and a horizontal divider. inflate creates the tree and passes it to bind.
 * bind resolves ten IDs in a fixed sequence, stopping at the first that is absent, and hands all
 * of them to the private constructor. Only the three check boxes, the three edit icons, the label
 * and the root are kept as fields, so callers work with those seven views plus getRoot.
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

/**
 * Each suffixed field is read from the ID with the same suffix, for example cbLamp2 from cb_lamp2
 * and ivLampEdit1 from iv_lamp_edit1.
 */
public final class ActivityLamp1ThreeBinding implements ViewBinding {
    public final @NonNull
    AppCompatCheckBox cbLamp;
    public final @NonNull
    AppCompatCheckBox cbLamp1;
    public final @NonNull
    AppCompatCheckBox cbLamp2;
    public final @NonNull
    ImageView ivLampEdit;
    public final @NonNull
    ImageView ivLampEdit1;
    public final @NonNull
    ImageView ivLampEdit2;
    public final @NonNull
    TextView tvEditName;
    private @NonNull
    final ConstraintLayout rootView;

    /**
     * clLamp, ivBg and lineHorizontal are accepted so that bind can require them, but they are not
     * stored, and no field reaches them after construction.
     */
    private ActivityLamp1ThreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox cbLamp,
            @NonNull AppCompatCheckBox cbLamp1,
            @NonNull AppCompatCheckBox cbLamp2,
            @NonNull ConstraintLayout clLamp,
            @NonNull ImageView ivBg,
            @NonNull ImageView ivLampEdit,
            @NonNull ImageView ivLampEdit1,
            @NonNull ImageView ivLampEdit2,
            @NonNull View lineHorizontal,
            @NonNull TextView tvEditName) {
        this.rootView = rootView;
        this.cbLamp = cbLamp;
        this.cbLamp1 = cbLamp1;
        this.cbLamp2 = cbLamp2;
        this.ivLampEdit = ivLampEdit;
        this.ivLampEdit1 = ivLampEdit1;
        this.ivLampEdit2 = ivLampEdit2;
        this.tvEditName = tvEditName;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    ActivityLamp1ThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull
    ActivityLamp1ThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView separately means the root
        // is attached at most once, and only when the caller asks.
        View root = inflater.inflate(R.layout.ic_activity_lamp1_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    ActivityLamp1ThreeBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId:
        {
            // The lookups follow the constructor's parameter order, which also fixes which name is
            // reported when several views are missing: with cb_lamp1 and iv_bg both absent, the
            // message names "cbLamp1".
            missingId = "cbLamp";
            AppCompatCheckBox cbLamp = rootView.findViewById(R.id.cb_lamp);
            if (cbLamp == null) {
                break missingId;
            }

            missingId = "cbLamp1";
            AppCompatCheckBox cbLamp1 = rootView.findViewById(R.id.cb_lamp1);
            if (cbLamp1 == null) {
                break missingId;
            }

            missingId = "cbLamp2";
            AppCompatCheckBox cbLamp2 = rootView.findViewById(R.id.cb_lamp2);
            if (cbLamp2 == null) {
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

            missingId = "ivLampEdit1";
            ImageView ivLampEdit1 = rootView.findViewById(R.id.iv_lamp_edit1);
            if (ivLampEdit1 == null) {
                break missingId;
            }

            missingId = "ivLampEdit2";
            ImageView ivLampEdit2 = rootView.findViewById(R.id.iv_lamp_edit2);
            if (ivLampEdit2 == null) {
                break missingId;
            }

            missingId = "lineHorizontal";
            // Declared as a plain View, this lookup accepts whatever widget type carries
            // line_horizontal; only its presence is checked.
            View lineHorizontal = rootView.findViewById(R.id.line_horizontal);
            if (lineHorizontal == null) {
                break missingId;
            }

            missingId = "tvEditName";
            TextView tvEditName = rootView.findViewById(R.id.tv_edit_name);
            if (tvEditName == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly; several
            // neighbours share a type, so a swap such as ivLampEdit1 with ivLampEdit2 would
            // compile and silently cross the fields.
            return new ActivityLamp1ThreeBinding((ConstraintLayout) rootView, cbLamp, cbLamp1,
                    cbLamp2,
                    clLamp, ivBg, ivLampEdit, ivLampEdit1, ivLampEdit2, lineHorizontal,
                    tvEditName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
