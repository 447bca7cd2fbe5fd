/*
 * Shows one reservation order, fetched by the "id" intent extra, and lets the user cancel it while
 * it is pending. initView reads the id, sets the toolbar title, starts loadOrderDetail and wires
 * the action button through a throttled click stream to the cancel dialog. Confirming the dialog
 * calls cancelOrder, which posts the id as JSON; on success it hides the button and reloads the
 * detail, so the status text and button visibility come from fresh server state. The contact name,
 * mobile and address come from the session's user data, not from the order.
 */
package com.example.skuo.yuezhan.module.Jiajiabang;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.APIServices.JiajiabangAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.entity.jiajiabang.JiajiabangOrder;
import com.example.skuo.yuezhan.entity.jiajiabang.OrderCancel;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.widget.CustomDialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ProjectItemBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 佳家邦订单详情
 */
public class JiajiabangOrderDetailActivity extends BaseBindingActivity<ProjectItemBinding> {

    /**
     * Read from the "id" extra in initView; it is -1 when the extra is absent and is sent as-is to
     * both the detail and the cancel requests.
     */
    private int orderId;

    private void showCancelDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("取消预约");
        builder.setMessage("因个人原因取消本次预约");
        // Both buttons get the dialog in their callback, so each one can dismiss it itself.
        builder.setPositiveButton((dialog, which) -> {
            onConfirmCancel(dialog, which);
        });
        builder.setNegativeButton((dialog, which) -> dialog.dismiss());
        builder.create();
    }

    /**
     * Only starts the cancel request; the dialog closes at once without waiting, and the result
     * arrives later in cancelOrder's observer.
     */
    private void onConfirmCancel(DialogInterface dialog, int which) {
        cancelOrder();
        dialog.dismiss();
    }

    /**
     * The Unit emitted by the click stream carries no data; the parameter exists only to fit the
     * subscriber lambda's signature.
     */
    private void onCancelClick(Unit kit) throws Throwable {
        showCancelDialog();
    }

    /**
     * Maps the numeric status to its Chinese label through the status enum's lookup.
     */
    private String getStatusText(int status) {
        return Constant.JIAJIABANG_ORDER_STATUS.getChinese(status);
    }

    /**
     * Server times are in seconds, so they are multiplied by 1000 into the milliseconds TimeUtils
     * expects; for example 1700000000 becomes 1700000000000 before it is formatted as a date
     * without a time.
     */
    private String formatTime(Long time) {
        Log.d(pageName, "src time " + time);
        return TimeUtils.millis2String(time * 1000L,"yyyy-MM-dd");
    }

    /**
     * The button is shown only for the Pending status and hidden for every other status; the
     * decision rests on ordersStatus alone.
     */
    private void updateCancelVisibility(int ordersStatus, String transactionLogName) {
        if (ordersStatus != Constant.JIAJIABANG_ORDER_STATUS.Pending.getValue()) {
            binding.actionButton.setVisibility(View.GONE);
        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
        }
    }

    private void loadOrderDetail() {
        // The loading indicator is dismissed in both onNext and onError, so either outcome clears
        // it.
        showLoading();
        RetrofitFactory.createAppApi(JiajiabangAPI.class)
            .orderDetail(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BasicResponse<JiajiabangOrder>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(BasicResponse<JiajiabangOrder> basicResponse) {
                    dismissLoading();
                    if (HttpHandleUtils.isSuccess(basicResponse)) {
                        JiajiabangOrder order = basicResponse.getData();
                        if (order != null) {
                            UserData userData = UserSession.getInstance().getUserData();
                            if (userData != null) {
                                binding.subtitleText.setText(userData.getRealName());
                                binding.descriptionText.setText(userData.getMobile());
                                House lastHouseStatus = userData.getLastHouseStatus();
                                if (lastHouseStatus != null) {
                                    // The address is the estate, group, building, cell and house
                                    // names joined with no separators.
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(lastHouseStatus.getEstateName())
                                        .append(lastHouseStatus.getGroupName())
                                        .append(lastHouseStatus.getBuildingName())
                                        .append(lastHouseStatus.getCellName())
                                        .append(lastHouseStatus.getHouseName());
                                    binding.titleText.setText(sb);
                                }
                            }
                            // The view names don't match their contents here: the order id goes
                            // into dateText and the status label into countText.
                            binding.dateText.setText(order.getOrderId());
                            binding.countText.setText(getStatusText(order.getStatus()));
                            // Re-evaluated on every load, so after a successful cancel the reload
                            // hides or shows the button according to the new status.
                            updateCancelVisibility(order.getStatus(), "");
                            // A resize query is appended to the icon URL so the server returns a
                            // smaller image for the badge.
                            Glide.with(context)
                                .load(order.getIcon() + "?x-oss-process=image/resize,h_80,m_lfit")
                                .into(binding.badgeImage);
                            binding.statusText.setText(order.getServiceName());
                            // The service time fills locationText and the creation time fills
                            // priceText, both shown as a date only.
                            binding.locationText.setText(formatTime(order.getServiceTime()));
                            binding.priceText.setText(formatTime(order.getCreationTime()));
                        }
                    } else {
                        ToastUtils.show(basicResponse.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(pageName, "onError" + e.getMessage());
                    dismissLoading();
                    HttpHandleUtils.handleException(e);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * The background drawable is swapped together with the enabled flag, so a disabled button
     * looks gray.
     */
    private void setCancelEnabled(boolean enabled) {
        binding.actionButton.setEnabled(enabled);
        if (enabled) {
            binding.actionButton.setBackgroundResource(R.drawable.button_custom);
        } else {
            binding.actionButton.setBackgroundResource(R.drawable.button_custom_gray);
        }
    }

    /**
     * The body is the order id serialized as JSON through OrderCancel.
     */
    private void cancelOrder() {
        RetrofitFactory.createAppApi(JiajiabangAPI.class)
            .orderCancelAPI(HttpHandleUtils.toJsonRequestBody(new OrderCancel(orderId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BasicResponse>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(BasicResponse basicResponse) {
                    // The button is hidden at once, so a second cancel can't start before the
                    // reloaded detail arrives.
                    if (HttpHandleUtils.isSuccess(basicResponse)) {
                        binding.actionButton.setVisibility(View.GONE);
                        loadOrderDetail();
                    } else {
                        ToastUtils.show(basicResponse.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(pageName, "onError" + e.getMessage());
                    // After a failed request a message is shown and the button is enabled again
                    // with its normal background.
                    ToastUtils.show(R.string.cancel_order_failed);
                    setCancelEnabled(true);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    protected void initView() {
        super.initView();
        orderId = getIntent().getIntExtra("id", -1);

        setToolbarTitleRes(R.string.reservation_detail_title, binding.includedPanel.titleText, binding.includedPanel.backButton);
        // The detail request runs asynchronously, so the click stream set up next is ready before
        // any response arrives; its throttleFirst keeps only the first click within each
        // Constant.DefaultAmountMedium milliseconds, so a double tap builds one dialog.
        loadOrderDetail();

        // 取消按钮点击事件
        RxView.clicks(binding.actionButton)
            .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(kit -> onCancelClick(kit));
    }
}
