/*
 * Gives typed access to the ic_add_scene_time_display layout: a row container, a SwitchCompat and
 * a time TextView inside a LinearLayout root. inflate builds and optionally attaches the tree
 * before bind checks the three IDs in order. A successful bind stores each of the three children
 * in a public field.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class AddSceneTimeDisplayBinding implements ViewBinding {
    public final @NonNull
    LinearLayout addSceneTime;
    /**
     * The public names differ from the IDs: timingSwitch holds sw_ctrl and timeText holds tv_time,
     * so searching the layout for the field name will not find it.
     */
    public final @NonNull
    SwitchCompat timingSwitch;
    public final @NonNull
    TextView timeText;
    private @NonNull
    final LinearLayout rootView;

    /**
     * The parameters keep the ID-derived names swCtrl and tvTime; the constructor is where they
     * are renamed onto timingSwitch and timeText.
     */
    private AddSceneTimeDisplayBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addSceneTime,
            @NonNull SwitchCompat swCtrl,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.addSceneTime = addSceneTime;
        this.timingSwitch = swCtrl;
        this.timeText = tvTime;
    }

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    AddSceneTimeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull
    AddSceneTimeDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic_add_scene_time_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    AddSceneTimeDisplayBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId:
        {
            missingId = "addSceneTime";
            LinearLayout addSceneTime = rootView.findViewById(R.id.add_scene_time);
            if (addSceneTime == null) {
                break missingId;
            }

            // The error text uses the ID-derived name, so a missing switch is reported as
            // "swCtrl", not "timingSwitch".
            missingId = "swCtrl";
            SwitchCompat swCtrl = rootView.findViewById(R.id.sw_ctrl);
            if (swCtrl == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast then requires a LinearLayout
            // root.
            return new AddSceneTimeDisplayBinding((LinearLayout) rootView, addSceneTime, swCtrl,
                    tvTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
