package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import org.brarivio.happyvalley.R;

/**
 * Dialog with one input for the nickname; build and show it through Builder.
 */
public class NicknameDialog extends AlertDialog {
    public NicknameDialog(Context context) {
        super(context);
    }

    /**
     * Like CustomDialog.Builder: create() shows the dialog. Neither button dismisses it; the
     * listeners do.
     */
    public static class Builder {
        private Context context;
        private String nickname;
        private EditText nicknameEdit;
        private OnClickListener negativeListener;
        private OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * The text in the input once the dialog is shown, else the nickname it was given.
         */
        public String getNickname() {
            return nicknameEdit != null ? nicknameEdit.getText().toString() : nickname;
        }

        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public NicknameDialog create() {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_nickname, null);
            final NicknameDialog dialog = new NicknameDialog(context);
            nicknameEdit = layout.findViewById(R.id.nickname_edit);
            if (nickname != null) {
                nicknameEdit.setText(nickname);
                nicknameEdit.setSelection(nickname.length());
            }
            Button negativeButton = layout.findViewById(R.id.btn_cancel);
            Button positiveButton = layout.findViewById(R.id.btn_confirm);
            negativeButton.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            positiveButton.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // As in CustomDialog, the layout goes in after show(); the window is then made
            // focusable so the input can bring up the keyboard.
            dialog.show();
            dialog.setContentView(layout);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            return dialog;
        }
    }
}
