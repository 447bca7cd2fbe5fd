/*
 * Hosts a booking screen. It reads a user type and a JSON deduction from the launching intent,
 * sets up the title bar, and puts either a personal or a group booking fragment into the container
 * according to that type. The raw JSON is kept next to the parsed Deduction so it can be passed on
 * unchanged to the fragment and to SubscribeActivity. The title bar's right text opens
 * BookListActivity, and the right button opens SubscribeActivity unless the deduction has run out
 * of discount days.
 */
package com.example.skuo.yuezhan.module.hotspring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.hotspring.Deduction;
import com.example.skuo.yuezhan.module.hotspring.fragment.GroupBookFragment;
import com.example.skuo.yuezhan.module.hotspring.fragment.PersonalBookFragment;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.JsonUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.binding.FragmentContainerBinding3;
import com.jakewharton.rxbinding4.view.RxView;
import com.hjq.toast.ToastUtils;

public class AppointRouterActivity extends BaseBindingActivity<FragmentContainerBinding3> {
    private int userType;

    private String deductionJson;
    private Deduction deduction;


    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // -1 marks a missing extra, and showBookFragment then adds no fragment.
        userType = intent.getIntExtra("userType",-1);
        deductionJson = intent.getStringExtra("deduction");
        deduction = JsonUtils.fromJson(deductionJson, Deduction.class);

        binding.includedLoading.leftText.setVisibility(View.GONE);
        binding.includedLoading.centerText.setText("示例度假村");

        binding.includedLoading.rightText.setVisibility(View.VISIBLE);
        binding.includedLoading.rightText.setText("预约记录");

        binding.includedLoading.leftIcon.setVisibility(View.VISIBLE);
        binding.includedLoading.leftIcon.setOnClickListener(v -> {
            onBackClick(v);
        });
        // throttleFirst lets only the first click in each Constant.DefaultAmountMedium millisecond
        // window through, so a quick double tap opens the record list once.
        RxView.clicks(binding.includedLoading.rightText).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(unused -> {
            onRecordClick(unused);
        });
        RxView.clicks(binding.rightButton).throttleFirst(Constant.DefaultAmountMedium ,TimeUnit.MILLISECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unused) throws Throwable {
                // This reads the user type stored in the parsed deduction, not the userType extra.
                // For type 1, a discount day count of 0 or less blocks the subscribe screen with a
                // toast; any other type goes straight through.
                if (deduction.getUserType() == 1 && deduction.getDiscountDay() <= 0){
                    ToastUtils.show("权益天数已用完");
                    return;
                }else {
                    Intent intent = new Intent(context, SubscribeActivity.class);
                    intent.putExtra("deduction", deductionJson);
                    startActivity(intent);
                }
            }
        });
        showBookFragment();
    }

    /**
     * The fragment manager builds the fragment from its class and gives it the bundle as arguments
     * under the key "deductions", not the intent's "deduction". The container stays empty when
     * userType is -1 or any value other than 1 or 2, or when the JSON extra is absent.
     */
    private void showBookFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (userType != -1){
            if (deductionJson != null){
                Bundle bundle = new Bundle();
                bundle.putString("deductions", deductionJson);

                if (userType == 1) {
                    new PersonalBookFragment();
                    transaction.replace(binding.fragmentContainer.getId(), PersonalBookFragment.class, bundle);
                    transaction.commit();
                }
                if (userType == 2) {
                    new GroupBookFragment();
                    transaction.replace(binding.fragmentContainer.getId(), GroupBookFragment.class, bundle);
                    transaction.commit();
                }
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRecordClick(Unit unused) throws Throwable {
        openActivity(BookListActivity.class);
    }
}
