/*
 * Gives typed access to the ic_do_scene layout: a LinearLayout root whose tree contains a do_scene
 * LinearLayout and a SwitchCompat. bind checks both IDs in order, and the binding then exposes the
 * switch as pushSwitch alongside getRoot.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class DoSceneBinding implements ViewBinding {
    /**
     * Read from do_scene_sw_ctrl; the field name does not match the ID, so a missing switch is
     * reported as "doSceneSwCtrl".
     */
    public final @NonNull
    SwitchCompat pushSwitch;
    private @NonNull
    final LinearLayout rootView;

    /**
     * doScene is required by bind but has no field of its own.
     */
    private DoSceneBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout doScene,
            @NonNull SwitchCompat doSceneSwCtrl) {
        this.rootView = rootView;
        this.pushSwitch = doSceneSwCtrl;
    }

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    DoSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull
    DoSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent controls the only addView call, so a null parent must come with false.
        View root = inflater.inflate(R.layout.ic_do_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    DoSceneBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId:
        {
            missingId = "doScene";
            LinearLayout doScene = rootView.findViewById(R.id.do_scene);
            if (doScene == null) {
                break missingId;
            }

            missingId = "doSceneSwCtrl";
            SwitchCompat doSceneSwCtrl = rootView.findViewById(R.id.do_scene_sw_ctrl);
            if (doSceneSwCtrl == null) {
                break missingId;
            }

            // Both lookups have succeeded at this point; the root cast requires the layout's top
            // element to be a LinearLayout.
            return new DoSceneBinding((LinearLayout) rootView, doScene, doSceneSwCtrl);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
