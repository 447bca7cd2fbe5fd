/*
 * Shows a consent dialog that cannot be cancelled. Its fixed message holds two bracketed agreement
 * titles, which become clickable orange spans that open WebViewActivity with a page address.
 * create() builds the spannable text, inflates dialog_protocol, wires throttled button clicks
 * through RxView and shows the dialog. The negative path dismisses the dialog before calling its
 * listener. The positive path only calls its listener, so that listener decides whether to close
 * the dialog.
 */
package com.example.skuo.yuezhan.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.util.Constant;

import org.brarivio.happyvalley.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ProtocolDialog extends AlertDialog {
    public ProtocolDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan so a range of text can run ordinary click
     * code.
     */
    static class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) { this.listener = listener; }

        @Override
        public void onClick(View widget) { listener.onClick(widget); }

        /**
         * super.updateDrawState is not called, so the span text takes the fixed orange colour and
         * gets no default link underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#ffa500"));
        }
    }

    public static class Builder {
        private Context context;
        /**
         * The message must contain both bracketed titles exactly as create() searches for them;
         * otherwise indexOf returns -1 and the span ranges are invalid.
         */
        private String message =
                "在使用我们的服务前，请仔细阅读《用户协议》和《隐私政策》。请您充分了解在使用本软件过程中我们可能收集、使用或共享您的个人信息。您还可以通过阅读具体条款了解详情。如果您已经阅读并认可上述协议和政策，请点击“同意”按钮并继续使用本软件。";
        private OnClickListener negativeListener;
        private OnClickListener positiveListener;

        /**
         * The parameters match RxJava's Consumer, whose accept is declared to throw Throwable; kk
         * is the Unit emitted for each click and is not read.
         */
        private void onNegativeClick(ProtocolDialog dialog, Unit kk) throws Throwable {
            dialog.dismiss();
            if (negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }

        private void onPositiveClick(ProtocolDialog dialog, Unit kk) throws Throwable {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }

        public Builder(Context context) {
            this.context = context;
        }

        public ProtocolDialog create() {
            SpannableString spannableString = new SpannableString(message);
            int userAgreementIndex = message.indexOf("《用户协议》");
            int secretAgreementIndex = message.indexOf("《隐私政策》");

            View.OnClickListener userAgreementListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // A current-time timestamp query parameter is appended, so each tap builds a
                    // different address.
                    intent.putExtra("url", "https://h5.example/#/protocol/3?timestamp=" + TimeUtils.getNowMills());
                    context.startActivity(intent);
                }
            };

            View.OnClickListener secretAgreementListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", "https://h5.example/#/protocol/1?timestamp=" + TimeUtils.getNowMills());
                    context.startActivity(intent);
                }
            };
            // Each span covers six characters, the length of a bracketed title including both
            // brackets; an index of 14 gives the range 14 to 20, and text inserted at either edge
            // is not included.
            spannableString.setSpan(
                    new ClickListenerSpan(userAgreementListener), //点击事件的回调
                    userAgreementIndex, //起始位置
                    userAgreementIndex + 6, //结束位置
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ClickListenerSpan(secretAgreementListener), //点击事件的回调
                    secretAgreementIndex, //起始位置
                    secretAgreementIndex + 6, //结束位置
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null);
            final ProtocolDialog dialog = new ProtocolDialog(context);
            Button negativeButton = layout.findViewById(R.id.btn_cancel);
            Button positiveButton = layout.findViewById(R.id.btn_confirm);
            TextView content = layout.findViewById(R.id.message);
            content.setText(spannableString);
            // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it
            // the spans would not respond.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // throttleFirst passes the first click and drops further clicks inside the
            // Constant.DefaultAmountSmall millisecond window, so a quick double tap calls the
            // listener once.
            RxView.clicks(negativeButton).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(
                    kk -> onNegativeClick(dialog, kk));
            RxView.clicks(positiveButton).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(
                    kk -> onPositiveClick(dialog, kk));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            // Content is set after show() so it replaces the layout AlertDialog installs on first
            // creation.
            dialog.setContentView(layout);
            return dialog;
        }

        public Builder setNegativeButton(OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }
    }
}
