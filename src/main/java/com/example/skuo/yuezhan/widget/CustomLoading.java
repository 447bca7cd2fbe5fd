/*
 * Builds a loading dialog from dialog_loading with the LoadingDialog theme, showing a message that
 * defaults to the loading string resource. Unlike the other builders here, create() does not show
 * the dialog, so the caller calls show() and later dismiss().
 */
package com.example.skuo.yuezhan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.brarivio.happyvalley.R;

public class CustomLoading extends Dialog {

    public CustomLoading(@NonNull Context context) {
        super(context);
    }

    public CustomLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private boolean showText = true;
        private String message;
        /**
         * Both cancel flags are false, so neither the back key nor an outside tap closes the
         * dialog; only code can dismiss it.
         */
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
            this.message = context.getResources().getString(R.string.loading);
        }

        public CustomLoading create() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            CustomLoading customLoading = new CustomLoading(context, R.style.LoadingDialog);
            TextView textView = view.findViewById(R.id.tv_text);
            // With text turned off, the TextView is removed from the layout (GONE) rather than
            // left empty.
            if (showText) {
                textView.setText(message);
            } else {
                textView.setVisibility(View.GONE);
            }
            customLoading.setContentView(view);
            customLoading.setCancelable(cancelable);
            customLoading.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return customLoading;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
