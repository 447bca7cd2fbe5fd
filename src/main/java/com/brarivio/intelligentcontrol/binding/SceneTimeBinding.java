/*
 * Binds the ic_activity_scene_time layout: an included add-scene-time sub-layout, a date
 * RecyclerView and a repeat-setting text view. bind checks them in that order and wraps the
 * include in its own AddSceneTimeBinding. It throws a NullPointerException naming the first id
 * that is not found. The repeat-setting text must exist, but it is not kept in a field.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;

public final class SceneTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AddSceneTimeBinding addSceneTimeBinding;

    @NonNull
    public final RecyclerView dateList;

    /**
     * repeatSettingText is accepted only so that its presence is enforced; no field stores it.
     */
    private SceneTimeBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AddSceneTimeBinding addSceneTimeBinding,
                             @NonNull RecyclerView dateList,
                             @NonNull TextView repeatSettingText) {
        this.rootView = rootView;
        this.addSceneTimeBinding = addSceneTimeBinding;
        this.dateList = dateList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so the binding wraps the layout's
        // root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.ic_activity_scene_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneTimeBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        int id;
        String idName;
        missingId: {
            id = R.id.add_scene_time;
            idName = "addSceneTime";
            View addSceneTimeView = rootView.findViewById(id);
            if (addSceneTimeView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates at once, before rv_date_list and
            // tv_repeat_setting are looked up.
            AddSceneTimeBinding addSceneTimeBinding = AddSceneTimeBinding.bind(addSceneTimeView);

            id = R.id.rv_date_list;
            idName = "rvDateList";
            RecyclerView dateList = rootView.findViewById(id);
            if (dateList == null) {
                break missingId;
            }

            id = R.id.tv_repeat_setting;
            idName = "tvRepeatSetting";
            TextView repeatSettingText = rootView.findViewById(id);

            // Required like the other views, even though the binding drops it after construction.
            if (repeatSettingText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's top element is a
            // ConstraintLayout.
            return new SceneTimeBinding((ConstraintLayout) rootView, addSceneTimeBinding, dateList, repeatSettingText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
