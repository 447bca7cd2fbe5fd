package com.example.skuo.yuezhan.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import org.brarivio.happyvalley.R;

/**
 * Counts down on the "send code" button after an SMS code was requested: the button stays
 * disabled and shows the seconds left, then offers to send again.
 */
public class SmsCodeCountDownTimer extends CountDownTimer {

    private final Context context;
    private final TextView button;

    public SmsCodeCountDownTimer(Context context, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(context.getString(R.string.sms_code_countdown, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.sms_code_resend);
    }
}
