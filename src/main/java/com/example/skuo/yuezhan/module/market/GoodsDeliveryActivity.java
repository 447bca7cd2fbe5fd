/*
 * Screen with a title bar whose back button finishes the activity. Tapping its title text offers
 * to dial the contact number passed in the launching intent's contact extra. A null or empty
 * number shows a toast instead. Otherwise a confirmation dialog is built: its positive button
 * dials and dismisses, and its negative button only dismisses.
 */
package com.example.skuo.yuezhan.module.market;

import android.content.DialogInterface;
import android.view.View;

import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.PhoneUtils;
import com.example.skuo.yuezhan.widget.CustomDialog;

import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.TitleBarLayoutBinding3;
import com.jakewharton.rxbinding4.view.RxView;
import com.hjq.toast.ToastUtils;

public class GoodsDeliveryActivity extends BaseBindingActivity<TitleBarLayoutBinding3> {

    String contact;
    @Override
    protected void initView() {
        super.initView();
        contact = getIntent().getStringExtra("contact");
        binding.titleBar.setLeftClickListener(this::onBackClicked);
        // Throttled click: ask before calling the contact number
        RxView.clicks(binding.titleText).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(watch -> {
            // Null and empty are both treated as no number, so the dialog is never built without
            // something to dial.
            if (contact == null || contact.equals("")) {
                ToastUtils.show(R.string.serve_tel_null);
            } else {
                showConfirmDialog();
            }
        });
    }

    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.congratulation);
        builder.setMessage(contact);
        builder.setPositiveButtonText(R.string.call_phone);
        builder.setPositiveButton((dialog, which) -> {
            onConfirmClicked(dialog, which);
        });
        builder.setNegativeButton((dialog, which) -> {
            dialog.dismiss();
        });
        builder.create();
    }
    private void onConfirmClicked(DialogInterface dialog, int which) {
        // The number dialled is the same one shown as the dialog message.
        PhoneUtils.dialPhone(context, contact);
        dialog.dismiss();
    }

    private void onBackClicked(View view) {
        finish();
    }

}
