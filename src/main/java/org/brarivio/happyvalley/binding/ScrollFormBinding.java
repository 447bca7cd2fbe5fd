/*
 * Holds direct references to the views of the activity_register_authentic layout, including the
 * nested binding for its included header bar. inflate always inflates without attaching, then adds
 * the root to the parent itself, and both inflate paths end in bind. bind looks up every required
 * view by id in a fixed order. It then either builds the binding or throws, naming the first id it
 * could not find.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * The layout's root view returned by getRoot; bind casts the view it is given to LinearLayout
     * to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText contactInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    /**
     * Binding for the included layout with id headerBar, created by IncludeBarBinding.bind on the
     * view found there.
     */
    @NonNull
    public final IncludeBarBinding testInclude;

    @NonNull
    public final LinearLayout testLinear1;

    @NonNull
    public final EditText textInput;

    @NonNull
    public final TextView textLength;

    @NonNull
    public final LinearLayout testLinear;

    @NonNull
    public final TextView textTitle;

    private ScrollFormBinding(@NonNull LinearLayout rootView,
            @NonNull EditText contactInput, @NonNull TextView titleText,
            @NonNull Button submitButton, @NonNull TextView subtitleText,
            @NonNull TextView nameText, @NonNull TextView phoneText,
            @NonNull IncludeBarBinding testInclude, @NonNull LinearLayout testLinear1,
            @NonNull LinearLayout testLinear2, @NonNull EditText textInput,
            @NonNull TextView textLength, @NonNull LinearLayout testLinear,
            @NonNull TextView textTitle, @NonNull ScrollView rootLayout) {
        this.rootView = rootView;
        this.contactInput = contactInput;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.testInclude = testInclude;
        this.testLinear1 = testLinear1;
        this.textInput = textInput;
        this.textLength = textLength;
        this.testLinear = testLinear;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is the view bind needs. attachToParent true therefore requires a non-null parent
        // for the addView call.
        View root = inflater.inflate(R.layout.activity_register_authentic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // a missing view leaves the block with its id, which is reported below
        int id;
        // Lookups run in this fixed order and stop at the first null, so views after it are never
        // searched.
        missingId: {
            id = R.id.after4phone;
            EditText contactInput = rootView.findViewById(id);
            if (contactInput == null) {
                break missingId;
            }

            id = R.id.before7phone;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.changeNo;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.estate;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.getCode;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.headerBar;
            View testInclude = rootView.findViewById(id);
            if (testInclude == null) {
                break missingId;
            }
            // The include is checked as a plain View first and is bound with
            // IncludeBarBinding.bind only once it has been found.
            IncludeBarBinding binding_testInclude = IncludeBarBinding.bind(testInclude);

            id = R.id.house_transfer;
            LinearLayout testLinear1 = rootView.findViewById(id);
            if (testLinear1 == null) {
                break missingId;
            }

            id = R.id.ll_show;
            LinearLayout testLinear2 = rootView.findViewById(id);
            if (testLinear2 == null) {
                break missingId;
            }

            id = R.id.phone_code;
            EditText textInput = rootView.findViewById(id);
            if (textInput == null) {
                break missingId;
            }

            id = R.id.roomNumber;
            TextView textLength = rootView.findViewById(id);
            if (textLength == null) {
                break missingId;
            }

            id = R.id.roomRelationSelector;
            LinearLayout testLinear = rootView.findViewById(id);
            if (testLinear == null) {
                break missingId;
            }

            id = R.id.roomRelationText;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView must be a LinearLayout or this
            // cast throws ClassCastException.
            return new ScrollFormBinding((LinearLayout) rootView, contactInput, titleText,
                    submitButton, subtitleText, nameText, phoneText, binding_testInclude,
                    testLinear1, testLinear2, textInput, textLength, testLinear, textTitle,
                    rootLayout);
        }
        // getResourceName gives the full package:type/entry form, so a missing submit button
        // yields a name ending in "id/btnSubmit" in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
