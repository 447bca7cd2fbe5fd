/*
 * Builds and immediately shows a two-button confirmation dialog from a custom layout. Builder
 * setters record the title, message, button labels, visibility flags and listeners. create()
 * inflates the layout, applies that state, wires the clicks and shows the window. Button clicks go
 * to the stored DialogInterface listeners as BUTTON_NEGATIVE or BUTTON_POSITIVE, and neither
 * button dismisses the dialog, so a listener must call dismiss(). create() reads the fields once,
 * so setters must be called before it.
 */
package com.example.skuo.yuezhan.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.brarivio.happyvalley.R;

public class CustomDialog extends AlertDialog {
    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Builder {
        private Context context;
        /**
         * Defaults give a titled dialog with both buttons; a null or empty title hides the title
         * view in create().
         */
        private String title = "提示";
        private String message;
        private String positiveText = "确定";
        private String negativeText = "取消";
        private boolean showNegativeButton = true;
        private boolean showPositiveButton = true;
        /**
         * OnClickListener here is DialogInterface.OnClickListener, inherited through AlertDialog;
         * either listener may stay null, and then its button click does nothing.
         */
        private OnClickListener negativeListener;
        private OnClickListener positiveListener;
        private boolean cancelableOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        private void onNegativeClick(CustomDialog dialog, View view) {
            if (negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }

        private void onPositiveClick(CustomDialog dialog, View view) {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }

        public CustomDialog create() {
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
            final CustomDialog dialog = new CustomDialog(context);
            TextView titleView = layout.findViewById(R.id.title);
            TextView contentView = layout.findViewById(R.id.message);
            // Lets the message scroll inside its TextView when the text is taller than the view.
            contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            Button negativeButton = layout.findViewById(R.id.btn_cancel);
            Button positiveButton = layout.findViewById(R.id.btn_confirm);
            View diver = layout.findViewById(R.id.v_diver);

            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            // Back-key cancellation is turned off, so the dialog stays until a listener or other
            // code dismisses it.
            dialog.setCancelable(false);

            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            if (TextUtils.isEmpty(message)) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setText(message);
            }
            if (!showPositiveButton) {
                positiveButton.setVisibility(View.GONE);
            }
            if (!showNegativeButton) {
                negativeButton.setVisibility(View.GONE);
            }
            // The divider between the buttons is hidden when exactly one button is visible:
            // showNegativeButton=false with showPositiveButton=true hides it, while both true keep
            // it.
            if ((!showNegativeButton && showPositiveButton) || (showNegativeButton && !showPositiveButton)) {
                diver.setVisibility(View.GONE);
            }

            // A null or empty label falls back to the default text, so an empty string never
            // leaves a blank button.
            negativeButton.setText(TextUtils.isEmpty(negativeText) ? "取消" : negativeText);
            positiveButton.setText(TextUtils.isEmpty(positiveText) ? "确定" : positiveText);

            negativeButton.setOnClickListener(v -> onNegativeClick(dialog, v));
            positiveButton.setOnClickListener(v -> onPositiveClick(dialog, v));

            // Clears the window's default background so only the inflated layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            // The content is set after show() because AlertDialog installs its own layout when it
            // is first created, and setting the view afterwards replaces it; the returned dialog
            // is already visible.
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Resource-id overloads resolve the string at once through the builder's context.
         */
        public Builder setNegativeButtonText(int negativeText) {
            this.negativeText = context.getString(negativeText);
            return this;
        }

        public Builder setNegativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setShowNegativeButton(boolean showNegativeButton) {
            this.showNegativeButton = showNegativeButton;
            return this;
        }

        public Builder setPositiveButtonText(int positiveText) {
            this.positiveText = context.getString(positiveText);
            return this;
        }

        public Builder setPositiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeButton(OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
