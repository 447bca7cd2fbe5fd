/*
 * Binds an inflated dialog layout to typed references: confirm and cancel buttons, an input field,
 * and an included bar with its own binding. bind() looks up each required view in a fixed order
 * and stops at the first one that is absent, then throws an exception that names its resource. The
 * inflate() overloads inflate the layout and hand its root to bind(), which casts that root to
 * LinearLayout.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.brarivio.happyvalley.R;
import androidx.viewbinding.ViewBinding;

public final class ActionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final IncludeBarBinding includedBar;

    private ActionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull EditText editText, @NonNull IncludeBarBinding includedBar, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputEdit = editText;
        this.includedBar = includedBar;
    }

    @NonNull
    public static ActionDialogBinding bind(@NonNull View rootView) {
        int missingId;
        // Lookups run in order: confirm, cancel, input, included bar, title. The ID of the first
        // null result goes into missingId, so a layout lacking both the cancel button and the
        // title reports only the cancel button.
        Button confirmButton = rootView.findViewById(R.id.confirm_button);
        if(confirmButton == null) {
            missingId = R.id.confirm_button;
        }
        else {
            Button cancelButton = rootView.findViewById(R.id.cancel_button);
            if(cancelButton == null) {
                missingId = R.id.cancel_button;
            }
            else {
                EditText editText = rootView.findViewById(R.id.input_edit);
                if(editText == null) {
                    missingId = R.id.input_edit;
                }
                else {
                    View includedBar = rootView.findViewById(R.id.included_bar);
                    if(includedBar == null) {
                        missingId = R.id.included_bar;
                    }
                    else {
                        // The included bar is bound as soon as it is found, so anything its own
                        // bind() throws comes before the title check.
                        IncludeBarBinding binding = IncludeBarBinding.bind(includedBar);
                        TextView textView = rootView.findViewById(R.id.titleView);
                        if(textView == null) {
                            missingId = R.id.titleView;
                        }
                        else {
                            // The cast throws ClassCastException if the given root is not a
                            // LinearLayout.
                            return new ActionDialogBinding(((LinearLayout)rootView), confirmButton, cancelButton, editText, binding, textView);
                        }
                    }
                }
            }
        }
        // This line is reached only after a failed lookup; getResourceName turns the numeric ID
        // into a readable resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached anywhere.
        return ActionDialogBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps the layout's own root as the returned
        // view, which is what bind() needs; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.action_dialog, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return ActionDialogBinding.bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
