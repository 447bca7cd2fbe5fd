/*
 * Gives typed access to the ic_edit_view layout: a ConstraintLayout root with one EditText,
 * exposed as editText. inflate builds the tree, and bind checks that R.id.editText exists,
 * otherwise throwing a NullPointerException that names "editText".
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class EditViewBinding implements ViewBinding {
    public final @NonNull
    EditText editText;
    private @NonNull
    final ConstraintLayout rootView;

    private EditViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    EditViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which leaves adding getRoot to a
        // container to the caller.
        return inflate(inflater, null, false);
    }

    public static @NonNull
    EditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic_edit_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    EditViewBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId:
        {
            missingId = "editText";
            // Unlike the other lookups in these bindings, this resource ID is camel case,
            // R.id.editText, the same as the field name.
            EditText editText = rootView.findViewById(R.id.editText);
            if (editText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new EditViewBinding((ConstraintLayout) rootView, editText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
