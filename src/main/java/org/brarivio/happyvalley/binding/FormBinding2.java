/*
 * Finds the views of the activity_register layout by id and keeps them in one immutable holder.
 * Both inflate overloads inflate the layout without attaching it, add the root to the parent
 * themselves when asked, and then hand the root to bind. bind looks up each required view in a
 * fixed order and binds the included header through IncludeBarBinding.bind. It builds the instance
 * only when every lookup succeeds, and otherwise it throws with the resource name of the first id
 * that failed. There are no variables and no rebinding state.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.skuo.yuezhan.widget.XEditText;

import org.brarivio.happyvalley.R;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout resource R.layout.activity_register. Instances are built only by bind, after every
 * required view has been found.
 */
public final class FormBinding2 implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same view that was passed to bind, cast
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final XEditText codeEdit;

    @NonNull
    public final EditText addressEdit;

    /**
     * A nested binding for the included bar, not a raw view. It is built by IncludeBarBinding.bind
     * from the include's root.
     */
    @NonNull
    public final IncludeBarBinding headerInclude;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView hintText;

    /**
     * Private, so instances come only from bind, which has already checked each stored view for
     * null.
     */
    private FormBinding2(
        @NonNull LinearLayout root,
        @NonNull LinearLayout headerLayout,
        @NonNull ImageView avatarImage,
        @NonNull TextView nameText,
        @NonNull Button submitButton,
        @NonNull EditText phoneEdit,
        @NonNull XEditText codeEdit,
        @NonNull EditText addressEdit,
        @NonNull IncludeBarBinding headerInclude,
        @NonNull RelativeLayout rl0,
        @NonNull LinearLayout linearLayout,
        @NonNull LinearLayout ll1,
        @NonNull LinearLayout ll2,
        @NonNull LinearLayout ll3,
        @NonNull TextView statusText,
        @NonNull TextView hintText
    ) {
        this.rootLayout = root;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.submitButton = submitButton;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.addressEdit = addressEdit;
        this.headerInclude = headerInclude;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false. With true, inflate would return the parent
        // instead of the layout's own root, and bind must search from the layout's root.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // When attaching is requested, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so after a break it still names the lookup that failed.
        // For example, if avatar_image is absent, id equals R.id.avatar_image when the block is
        // left, and that name goes into the message.
        missingId: {
            id = R.id.header_layout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.phone_edit;
            EditText phoneEdit = rootView.findViewById(id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.code_edit;
            XEditText codeEdit = rootView.findViewById(id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.address_edit;
            EditText addressEdit = rootView.findViewById(id);
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.header_include;
            // The include is looked up as a plain View and is bound only after the null check,
            // because IncludeBarBinding.bind receives that view.
            View headerInclude = rootView.findViewById(id);
            if (headerInclude == null) {
                break missingId;
            }
            IncludeBarBinding bindingHeaderInclude = IncludeBarBinding.bind(headerInclude);

            id = R.id.rl_0;
            RelativeLayout rl0 = rootView.findViewById(id);
            if (rl0 == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = rootView.findViewById(id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_3;
            LinearLayout ll3 = rootView.findViewById(id);
            if (ll3 == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout. Any other root fails
            // here with ClassCastException, not with the missing-view exception.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            // root is passed twice: once as the root and once in the linearLayout slot.
            return new FormBinding2(root, headerLayout, avatarImage, nameText, submitButton, phoneEdit, codeEdit, addressEdit, bindingHeaderInclude, rl0, ll1, ll2, ll3, root, statusText, hintText);
        }
        // getResourceName turns the numeric id into its full resource name, so the message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any of the listed ids fails here at bind time instead of later, when
        // the view is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
