/*
 * Holds direct references to the views of the reset-password layout. inflate builds the layout
 * unattached, adds it to the parent on request, and hands it to bind. bind looks up each required
 * id in turn and wraps the included header bar in its own IncludeBarBinding. The first id not
 * found ends the lookups and raises a NullPointerException that names that resource.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.skuo.yuezhan.widget.XEditText;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class EditInputBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button sendCodeButton;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final IncludeBarBinding toolbar;

    @NonNull
    public final XEditText passwordEdit;

    @NonNull
    public final EditText verifyCodeEdit;

    /**
     * rlName and rlRemark are looked up only to confirm they exist; the constructor keeps the two
     * buttons, the three edits and the toolbar binding.
     */
    private EditInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull EditText etInput,
            @NonNull IncludeBarBinding titleLayout, @NonNull RelativeLayout rlName,
            @NonNull LinearLayout rlRemark, @NonNull XEditText etMultiline,
            @NonNull EditText etRemark) {
        this.rootView = rootView;
        this.sendCodeButton = btnCancel;
        this.resetButton = btnConfirm;
        this.phoneEdit = etInput;
        this.toolbar = titleLayout;
        this.passwordEdit = etMultiline;
        this.verifyCodeEdit = etRemark;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so that root is the layout itself and
        // not the parent; attaching happens afterward through addView. parent must be non-null
        // when attachToParent is true, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditInputBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the code after the block can name whichever
        // view was missing.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor, so the code after
        // the block runs only after a break.
        missingId: {
            id = R.id.btnCaptcha;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.e_captcha;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.header_bar;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // The header bar is a separate included layout; its own bind maps its children and can
            // raise its own missing-view error.
            IncludeBarBinding binding_titleLayout = IncludeBarBinding.bind(titleLayout);

            id = R.id.l_Captcha;
            RelativeLayout rlName = rootView.findViewById(id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.l_password;
            LinearLayout rlRemark = rootView.findViewById(id);
            if (rlRemark == null) {
                break missingId;
            }

            id = R.id.newPassword;
            XEditText etMultiline = rootView.findViewById(id);
            if (etMultiline == null) {
                break missingId;
            }

            id = R.id.telphone;
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new EditInputBinding((LinearLayout) rootView, btnCancel, btnConfirm, etInput,
                binding_titleLayout, rlName, rlRemark, etMultiline, etRemark);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
