/*
 * Binds the activity_reset_phone_num layout to typed references for two buttons, two text inputs
 * and a title bar. inflate builds the tree, optionally adds it to the parent, and passes the root
 * to bind. bind finds six views by id in a fixed order, wrapping the header in its own
 * TitleBarBinding, and either returns a filled holder or throws naming the first missing view. The
 * text view at textView3 must be present for bind to succeed, but the constructor does not keep it
 * in any field.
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
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class TwoInputBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button firstButton;
    @NonNull public final Button secondButton;
    @NonNull public final EditText firstInput;
    @NonNull public final EditText secondInput;
    @NonNull public final TitleBarBinding titleBarBinding;

    private TwoInputBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull TitleBarBinding titleBarBinding, @NonNull TextView title) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.titleBarBinding = titleBarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets bind receive the layout's own root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_reset_phone_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoInputBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported
        int id;
        // id is set before each of the six lookups, so any break reaches the throw with the
        // failing id, e.g. R.id.et_resetPhone_phone when the second input is missing.
        missingId: {
            id = R.id.btn_resetphone_captcha;
            Button firstButton = rootView.findViewById(id);
            if (firstButton != null) {
                id = R.id.btnSubmit;
                Button secondButton = rootView.findViewById(id);
                if (secondButton != null) {
                    id = R.id.et_resetPhone_catpcha;
                    EditText firstInput = rootView.findViewById(id);
                    if (firstInput != null) {
                        id = R.id.et_resetPhone_phone;
                        EditText secondInput = rootView.findViewById(id);
                        if (secondInput != null) {
                            id = R.id.headerBar;
                            View titleBar = rootView.findViewById(id);
                            if (titleBar != null) {
                                // The header view gets its own TitleBarBinding, which checks that
                                // header's child views in turn.
                                TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBar);
                                id = R.id.textView3;
                                TextView title = rootView.findViewById(id);
                                if (title != null) {
                                    // The cast requires the layout root to be a LinearLayout; any
                                    // other root type throws ClassCastException after all six
                                    // lookups have passed.
                                    return new TwoInputBinding((LinearLayout) rootView, firstButton, secondButton, firstInput, secondInput, titleBarBinding, title);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
