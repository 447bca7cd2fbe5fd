/*
 * Builds a short, centred toast from the custom_toast layout with an icon and a message,
 * defaulting to a success icon and a fixed success text. create() only configures the Toast; the
 * caller must call show().
 */
package com.example.skuo.yuezhan.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.brarivio.happyvalley.R;

public class CustomToast extends Toast {
    public CustomToast(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        private int iconResId;

        public Builder(Context context) {
            this.message = "成功";
            this.iconResId = R.drawable.ic_toast_success;
            this.context = context;
        }

        public CustomToast create() {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
            CustomToast customToast = new CustomToast(context);
            TextView messageTv = view.findViewById(R.id.toast_msg_tv);
            ImageView icon = view.findViewById(R.id.toast_icon);
            // An empty message leaves whatever text the layout defines.
            if (!message.isEmpty()) {
                messageTv.setText(message);
            }
            // Resource ids are positive, so a value of 0 or less keeps the layout's own image.
            if (iconResId > 0) {
                icon.setImageResource(iconResId);
            }
            customToast.setView(view);
            customToast.setDuration(Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.CENTER, 0, 0);
            return customToast;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
