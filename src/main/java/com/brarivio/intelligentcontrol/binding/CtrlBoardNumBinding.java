/*
 * Binds the ic_activity_ctrl_board_num layout. Two image views and two LinearLayouts become
 * fields, while two text views only have to exist. inflate creates the root and passes it to bind,
 * which checks six ids in a fixed order and throws a NullPointerException naming the first one
 * that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;

public final class CtrlBoardNumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView openIcon;

    @NonNull
    public final LinearLayout closeLayout;

    @NonNull
    public final LinearLayout openLayout;

    /**
     * closeText and openText are received only so that bind can require them; no field keeps them.
     * The two images are stored as closeIcon and openIcon.
     */
    private CtrlBoardNumBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView closeImage,
                                @NonNull ImageView openImage,
                                @NonNull LinearLayout closeLayout,
                                @NonNull LinearLayout openLayout,
                                @NonNull TextView closeText,
                                @NonNull TextView openText) {
        this.rootView = rootView;
        this.closeIcon = closeImage;
        this.openIcon = openImage;
        this.closeLayout = closeLayout;
        this.openLayout = openLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtrlBoardNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtrlBoardNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so the binding's root is the layout
        // itself. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.ic_activity_ctrl_board_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtrlBoardNumBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        int id;
        String idName;
        missingId: {
            // Images are checked before layouts and text views. If several views are missing, the
            // message names the first in this order, for example "ivOpen" before "lClose".
            id = R.id.iv_close;
            idName = "ivClose";
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iv_open;
            idName = "ivOpen";
            ImageView openImage = rootView.findViewById(id);
            if (openImage == null) {
                break missingId;
            }

            id = R.id.l_close;
            idName = "lClose";
            LinearLayout closeLayout = rootView.findViewById(id);
            if (closeLayout == null) {
                break missingId;
            }

            id = R.id.l_open;
            idName = "lOpen";
            LinearLayout openLayout = rootView.findViewById(id);
            if (openLayout == null) {
                break missingId;
            }

            id = R.id.tv_close;
            idName = "tvClose";
            // The text views are looked up only to confirm they exist; their references go to the
            // constructor and are then dropped.
            TextView closeText = rootView.findViewById(id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.tv_open;
            idName = "tvOpen";
            TextView openText = rootView.findViewById(id);
            if (openText == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout.
            return new CtrlBoardNumBinding((ConstraintLayout) rootView, closeImage, openImage, closeLayout, openLayout, closeText, openText);
        }
        // Reached only by a break, with idName set to the name of the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
