/*
 * Binds the ic_activity_scene_reset layout, which holds three included sub-layouts and a reset
 * text view. bind finds each included view by id and hands it to that sub-layout's own binding
 * class. Any exception from a nested bind surfaces before the later ids here are checked. Only the
 * do-scene binding and the reset text are kept as fields; the add-scene-name and open-scene
 * bindings are built and passed in but not stored.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;

public final class SceneResetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DoSceneBinding doSceneBinding;

    @NonNull
    public final TextView resetText;

    /**
     * addSceneNameBinding and openSceneBinding are required parameters, but neither is assigned to
     * a field.
     */
    private SceneResetBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AddSceneNameBinding addSceneNameBinding,
                              @NonNull DoSceneBinding doSceneBinding,
                              @NonNull OpenSceneBinding openSceneBinding,
                              @NonNull TextView resetText) {
        this.rootView = rootView;
        this.doSceneBinding = doSceneBinding;
        this.resetText = resetText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false and the root is added by hand, so the binding wraps the layout's
        // own root. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.ic_activity_scene_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneResetBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        int id;
        String idName;
        missingId: {
            id = R.id.add_scene_name;
            idName = "addSceneName";
            View addSceneNameView = rootView.findViewById(id);
            if (addSceneNameView == null) {
                break missingId;
            }
            // The nested bind runs as soon as its view is found, so any exception it throws
            // propagates before doScene, openScene or tvResetScene are looked up.
            AddSceneNameBinding addSceneNameViewBinding = AddSceneNameBinding.bind(addSceneNameView);

            id = R.id.do_scene;
            idName = "doScene";
            View doSceneView = rootView.findViewById(id);
            if (doSceneView == null) {
                break missingId;
            }
            // This nested binding is the only included one that the finished binding keeps.
            DoSceneBinding doSceneBinding = DoSceneBinding.bind(doSceneView);

            id = R.id.open_scene;
            idName = "openScene";
            View openSceneView = rootView.findViewById(id);
            if (openSceneView == null) {
                break missingId;
            }
            OpenSceneBinding openSceneBinding = OpenSceneBinding.bind(openSceneView);

            id = R.id.tv_reset_scene;
            idName = "tvResetScene";
            // This text view is stored as resetText.
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout as the layout's top element.
            return new SceneResetBinding((ConstraintLayout) rootView, addSceneNameViewBinding, doSceneBinding, openSceneBinding, textView);
        }
        // Reached only after a break; idName names the id whose lookup returned null here, not a
        // view inside an include.
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
