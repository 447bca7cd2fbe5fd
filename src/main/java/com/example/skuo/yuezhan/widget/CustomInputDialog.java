/*
 * Collects a companion's name and identity-card number in a dialog that create() builds, shows and
 * focuses for typing. The positive click checks both fields and runs the card number through
 * IdCardValidator, showing a toast and stopping at the first failure. Only on success does it hand
 * a new Companions to the InputConfirmListener. The negative click goes to a DialogInterface
 * listener. Neither path dismisses the dialog, and the back key cannot cancel it, so listeners
 * must close it.
 */
package com.example.skuo.yuezhan.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skuo.yuezhan.entity.hotspring.Companions;
import com.example.skuo.yuezhan.util.IdCardValidator;

import org.brarivio.happyvalley.R;

import com.hjq.toast.ToastUtils;
public class CustomInputDialog extends AlertDialog {
    public CustomInputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Builder {
        private Context context;
        private String title = "提示";
        private String positiveText = "确定";
        private String negativeText = "取消";
        private boolean showNegativeButton = true;
        private boolean showPositiveButton = true;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Receives the checked input; if it is null the positive button does nothing, not even the
         * checks.
         */
        private InputConfirmListener inputListener;
        private boolean cancelableOnTouchOutside = false;

        public interface InputConfirmListener {
            /**
             * Called only after the name is non-empty and the card number passes IdCardValidator;
             * companions carries both values.
             */
            void onConfirm(CustomInputDialog dialog, View view, Companions companions);
        }

        public Builder(Context context) {
            this.context = context;
        }

        private void onNegativeClick(CustomInputDialog dialog, View view) {
            if (negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }

        /**
         * Checks run in order and stop at the first failure: empty name, then empty card number,
         * then a card number IdCardValidator rejects, and the last two show the same toast. A name
         * with an empty card field shows the card toast without calling the validator. Text is not
         * trimmed, so a name of only spaces passes the length check.
         */
        private void onPositiveClick(EditText name, EditText id, CustomInputDialog dialog, View view) {
            if (inputListener != null) {
                String nameText = name.getText().toString();
                String idText = id.getText().toString();
                if (nameText.length() == 0) {
                    ToastUtils.show("请输入名字");
                    return;
                }
                if (idText.length() == 0) {
                    ToastUtils.show("请输入正确身份证号码");
                    return;
                }
                if (!IdCardValidator.isValidIdCard(idText)) {
                    ToastUtils.show("请输入正确身份证号码");
                    return;
                }
                // A fresh Companions is built on each confirm, with only the card id and the name
                // set.
                Companions companions = new Companions();
                companions.setCardId(idText);
                companions.setName(nameText);
                inputListener.onConfirm(dialog, view, companions);
            }
        }

        public CustomInputDialog create() {
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_input_dialog, null);
            final CustomInputDialog dialog = new CustomInputDialog(context);
            TextView titleView = layout.findViewById(R.id.title);
            EditText nameEd = layout.findViewById(R.id.ed_name);
            EditText idEd = layout.findViewById(R.id.ed_cardId);
            Button negativeButton = layout.findViewById(R.id.btn_cancel);
            Button positiveButton = layout.findViewById(R.id.btn_confirm);
            View diver = layout.findViewById(R.id.v_diver);

            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            // Back-key cancellation is off, so only code in a listener can close the dialog.
            dialog.setCancelable(false);

            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            if (!showPositiveButton) {
                positiveButton.setVisibility(View.GONE);
            }
            if (!showNegativeButton) {
                negativeButton.setVisibility(View.GONE);
            }
            if ((!showNegativeButton && showNegativeButton) || (showNegativeButton && !showPositiveButton)) {
                diver.setVisibility(View.GONE);
            }

            // A null or empty label falls back to the default text.
            negativeButton.setText(TextUtils.isEmpty(negativeText) ? "取消" : negativeText);
            positiveButton.setText(TextUtils.isEmpty(positiveText) ? "确定" : positiveText);


            negativeButton.setOnClickListener(v -> onNegativeClick(dialog, v));
            // The EditText references are captured so their text is read when the button is
            // clicked, not when create() runs.
            positiveButton.setOnClickListener(v -> onPositiveClick(nameEd, idEd, dialog, v));

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            // setContentView after show() replaces the layout AlertDialog installs on first
            // creation.
            dialog.setContentView(layout);

            // Clearing both flags lets the EditText fields in this AlertDialog window receive the
            // soft keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // The keyboard starts hidden, and the window resizes when it appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            nameEd.requestFocus();
            // After 200 ms, giving the new window time to take focus, the keyboard is toggled for
            // the focused name field. toggleSoftInput flips the current state, so it opens the
            // keyboard only if it is hidden at that moment. new Handler() binds to the calling
            // thread's looper, so create() must run on a looper thread such as the main thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 200);
            return dialog;
        }

        public Builder setNegativeButtonText(int negativeText) {
            this.negativeText = context.getString(negativeText);
            return this;
        }
        public Builder setPositiveButtonText(int positiveText) {
            this.positiveText = context.getString(positiveText);
            return this;
        }
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setInputListener(InputConfirmListener inputListener) {
            this.inputListener = inputListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
