/*
 * Shows an order confirmation screen for a PayOrderWait passed in the launching intent, fills an
 * OrderPayParam request from that order and the session user, and submits it to the shop API to
 * start payment. initView reads the extras, then runs initUserInfo, initCouponPopup and
 * bindOrderData in that order, because bindOrderData fills the coupon adapter and refreshPayAmount
 * redraws the coupon checkbox that the popup creates. payParam is the shared state: the address,
 * pay type and coupon choice are written into it by click handlers and by the address picker
 * result, and submitOrder sends it as a JSON body. After the server answers, payment is handed to
 * the Alipay or WeChat helper, and their callbacks close this screen and open the order list.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderCommit;

import static com.example.skuo.yuezhan.util.CouponFormatKt.formatMoney;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.WechatPayParam;
import com.example.skuo.yuezhan.entity.coupon.CouponUse;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.entity.shop.CartItem;
import com.example.skuo.yuezhan.entity.shop.OrderPayParam;
import com.example.skuo.yuezhan.entity.shop.PayOrderWait;
import com.example.skuo.yuezhan.entity.users.HouseResident;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderList.GoodsOrderListActivity;
import com.example.skuo.yuezhan.module.market.changeaddress.ChangeAddressActivity;
import com.example.skuo.yuezhan.module.market.shoppingCarPage.CouponUseAdapter;
import com.example.skuo.yuezhan.module.payment.WechatPayHelper;
import com.example.skuo.yuezhan.module.payment.ZhifuBao;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.DensityUtil;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.HouseDetailBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class CommitGoodsOrderActivity extends BaseBindingActivity<HouseDetailBinding> {
    TextView realNameView;
    TextView addressView;
    TextView mobileView;
    TextView submitView;
    TextView payMoneyView;
    OrderPayParam payParam;
    PayOrderWait payOrder;
    LinearLayout couponLayout;
    ImageView couponCheckImage;
    WindowManager.LayoutParams windowParams;
    /**
     * Guards against duplicate submits. It is reset to false only on the paths that keep the
     * screen open: a server failure, a network error, or a JSONException from the WeChat helper.
     */
    Boolean submitting = false;
    private PopupWindow popupWindow;
    private LayoutInflater layoutInflater;
    /**
     * Pending coupon choice shown by the popup checkbox. It reaches payParam only when the popup
     * is dismissed after the confirm button.
     */
    private boolean useCoupon = false;
    /**
     * Set by the confirm button so that the dismiss listener can tell confirm apart from cancel or
     * an outside tap.
     */
    private boolean couponConfirmed = false;
    /**
     * Shared by reference with couponAdapter. bindOrderData appends to it and then notifies the
     * adapter.
     */
    private ArrayList<CouponUse> couponUses = new ArrayList<>();
    private CouponUseAdapter couponAdapter;
    /**
     * Read from the "shopId" extra and sent to the server as the order's estateId.
     */
    private int shopId;

    //是否使用优惠券
    private void onCouponCheckClick(View view) {
        // Only flips the pending flag and the checkbox image. payParam and the shown amounts stay
        // unchanged until onCouponPopupDismiss commits the choice.
        if (useCoupon) {
            useCoupon = false;
            couponCheckImage.setImageResource(R.drawable.checkbox_normal);
        } else {
            useCoupon = true;
            couponCheckImage.setImageResource(R.drawable.checkbox_selected);
        }
    }

    //优惠券行点击回调
    private void onCouponRowClick(Double couponAmount, View view) {
        // couponAmount is captured in bindOrderData. The popup opens only when the order has a
        // coupon amount and a non-empty list of user coupons, so tapping the row does nothing
        // otherwise.
        if (couponAmount == null || payOrder.getUserCoupon() == null || payOrder.getUserCoupon().size() <= 0) {
            return;
        }
        showCouponPopup();
    }

    //提交按钮回调
    private void onSubmitClick(Unit value) throws Throwable {
        submitOrder();
    }

    //支付宝选中回调
    private void onAliPaySelected(Unit value) throws Throwable {
        // The two pay rows share two images: arrowImage marks WeChat and closeImage marks Alipay,
        // so each handler sets both images and the pay type.
        payParam.setPayType(Constant.PAY_TYPES.AliPay.getValue());
        binding.arrowImage.setImageResource(R.drawable.checkbox_normal);
        binding.closeImage.setImageResource(R.drawable.checkbox_selected);
    }

    //微信选中回调
    private void onWechatPaySelected(Unit value) throws Throwable {
        binding.arrowImage.setImageResource(R.drawable.checkbox_selected);
        binding.closeImage.setImageResource(R.drawable.checkbox_normal);
        payParam.setPayType(Constant.PAY_TYPES.WechatPay.getValue());
    }

    /**
     * Name and mobile are redrawn from payParam, so they must be stored there before this is
     * called, as initUserInfo does. It is also used for the address picker result.
     */
    private void setAddress(int houseId, String address) {
        payParam.setHouseId(houseId);
        payParam.setAddress(address);
        realNameView.setText(payParam.getRealName());
        addressView.setText(address);
        mobileView.setText(payParam.getMobile());
    }

    private void showCouponPopup() {
        // popupWindow stays null until initCouponPopup runs. The popup is anchored to the bottom
        // of bottomLayout, and the window is dimmed to 0.5 alpha until the dismiss listener
        // restores it.
        if (popupWindow != null) {
            popupWindow.showAtLocation(binding.bottomLayout, Gravity.BOTTOM, 0, 0);
            dimWindow(windowParams);
        }
    }

    private void submitOrder() {
        // A second tap while a request is in flight returns here. The 300 ms click throttle only
        // drops taps that arrive close together.
        if (submitting) return;
        submitting = true;
        showLoading();
        // Sends the whole payParam as JSON on the IO scheduler and delivers the callbacks on the
        // main thread, so UI and field updates below need no extra switching.
        RetrofitFactory.createAppApi(ShopAPI.class).goodsOrderPay(HttpHandleUtils.toJsonRequestBody(payParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(BasicResponse<Object> response) {
                        dismissLoading();
                        if (!HttpHandleUtils.isSuccess(response)) {
                            // Clear the flag on a business failure so the user can fix the problem
                            // and submit again.
                            submitting = false;
                            ToastUtils.show(response.getMessage());
                            return;
                        }

                        Object data = response.getData();
                        String payInfo = data.toString();

                        // A response whose data reads as "0" starts no client payment step; the
                        // screen closes and the order list opens. Any other value is handed to the
                        // chosen pay method.
                        if (payInfo.equals("0")) {
                            finish();
                            startActivity(new Intent(context, GoodsOrderListActivity.class));
                        } else {
                            // For Alipay the data's string form is passed as the order info. Any
                            // status reported to the callback leads to the order list, and the
                            // callback is registered after pay() has been called.
                            if (payParam.getPayType() == Constant.PAY_TYPES.AliPay.getValue()) {
                                ZhifuBao zhifuBao = new ZhifuBao(context);
                                zhifuBao.pay(payInfo);
                                zhifuBao.setCallback(new ZhifuBao.PayCallback() {
                                    @Override
                                    public void onResult(int status) {
                                        finish();
                                        startActivity(new Intent(context, GoodsOrderListActivity.class));
                                    }
                                });
                                trackPayEvent(Constant.PAY_TYPES.AliPay.getValue());
                            }
                            if (payParam.getPayType() == Constant.PAY_TYPES.WechatPay.getValue()) {
                                trackPayEvent(Constant.PAY_TYPES.WechatPay.getValue());
                                // For WeChat the data arrives as a generic parsed object, so it is
                                // serialized back to JSON and read into WechatPayParam. The local
                                // payParam shadows the field of the same name.
                                Gson gson = new Gson();
                                String jsonString = gson.toJson(data);
                                WechatPayParam payParam = gson.fromJson(jsonString, WechatPayParam.class);
                                try {
                                    WechatPayHelper.getInstance().pay(payParam, new WechatPayHelper.WechatPayListener() {
                                        @Override
                                        public void onSuccess() {
                                            ToastUtils.show("支付成功");
                                            finish();
                                            startActivity(new Intent(context, GoodsOrderListActivity.class));
                                        }

                                        @Override
                                        public void onError(int error_code) {
                                            // Codes 1 and 2 get specific messages and every other
                                            // code a generic failure. In all three cases the
                                            // screen then moves to the order list.
                                            switch (error_code) {
                                                case 1:
                                                    ToastUtils.show("未安装微信或微信版本过低");
                                                    break;
                                                case 2:
                                                    ToastUtils.show("支付参数错误");
                                                    break;
                                                default:
                                                    ToastUtils.show("支付失败");
                                                    break;
                                            }
                                            finish();
                                            startActivity(new Intent(context, GoodsOrderListActivity.class));
                                        }

                                        @Override
                                        public void onCancel() {
                                            ToastUtils.show("支付取消");
                                            finish();
                                            startActivity(new Intent(context, GoodsOrderListActivity.class));
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // This is the one WeChat path that keeps the screen open, so
                                    // the flag is cleared to allow a retry.
                                    submitting = false;
                                    ToastUtils.show("支付失败");
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        submitting = false;
                        dismissLoading();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Sends an analytics event with the user's mobile, a space-separated address from the last
     * house, the estate, a pay type label and the amount text. It returns without sending anything
     * when there is no user or no last house.
     */
    private void trackPayEvent(int payType) {
        if (UserSession.getInstance().getUserData() == null || UserSession.getInstance().getUserData().getLastHouseStatus() == null) {
            return;
        }
        House lastHouse = UserSession.getInstance().getUserData().getLastHouseStatus();
        String address = lastHouse.getEstateName() + " " + lastHouse.getGroupName() + lastHouse.getBuildingName() + lastHouse.getCellName() + " " + lastHouse.getHouseName();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("mobile", UserSession.getInstance().getUserData().getMobile());
        paramMap.put("address", address);
        paramMap.put("estate", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateName());
        // Only the literal codes 1 and 2 get a label. Any other code leaves "payType" out of the
        // map.
        if (payType == 1) {
            paramMap.put("payType", "支付宝");
        } else if (payType == 2) {
            paramMap.put("payType", "微信");
        }
        // Reads the amount currently shown, so it records the formatted figure after any coupon
        // choice.
        paramMap.put("payMoney", payMoneyView.getText().toString());
        Log.e("埋点---->", "商品支付:" + JsonUtils.toJson(paramMap));
        MobclickAgent.onEvent(context, "event_pay_goods", paramMap);
    }

    /**
     * Loads the residence entries for the estate. Only when there is more than one entry does the
     * header show the avatar indicator and open the address picker with request code 100, whose
     * result is handled in onActivityResult.
     */
    private void loadResidents(int estateId) {
        showLoading();
        RetrofitFactory.createAppApi(UsersAPI.class).usersEstateHouseAPI(estateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<HouseResident>>>() {
                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull BasicResponse<ArrayList<HouseResident>> response) {
                        dismissLoading();
                        if (!HttpHandleUtils.isSuccess(response)) {
                            ToastUtils.show(response.getMessage());
                            return;
                        }

                        ArrayList<HouseResident> data = response.getData();
                        // A null list leaves the header as it was, with no indicator change and no
                        // click handler.
                        if (data == null) return;
                        if (data.size() > 1) {
                            binding.avatarImage.setVisibility(View.VISIBLE);
                            RxView.clicks(binding.headerLayout).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe((Unit value) -> {
                                        Intent intent = new Intent(context, ChangeAddressActivity.class);
                                        intent.putExtra("houseId", payParam.getHouseId());
                                        intent.putExtra("estateId", estateId);
                                        startActivityForResult(intent, 100);
                                    });
                        } else {
                            binding.avatarImage.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        Log.d(pageName, e.toString());
                        dismissLoading();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initCouponPopup() {

        // The popup is built only once, so later calls reuse it along with couponLayout,
        // couponCheckImage and couponAdapter.
        if (popupWindow == null) {
            View view = layoutInflater.inflate(R.layout.coupon_select, null);

            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside close the popup. Every way of closing it runs onCouponPopupDismiss.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            popupWindow.setOnDismissListener(() -> {
                onCouponPopupDismiss();
            });

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            LinearLayout cancelLayout = view.findViewById(R.id.layoutKnow);
            cancelLayout.setOnClickListener(this::onCouponPopupCancel);

            Button confirmButton = view.findViewById(R.id.btnKnow);
            confirmButton.setOnClickListener(this::onCouponPopupConfirm);

            couponLayout = view.findViewById(R.id.couponLayout);
            couponCheckImage = view.findViewById(R.id.couponCheck);

            couponLayout.setOnClickListener(this::onCouponCheckClick);

            RecyclerView couponListView = view.findViewById(R.id.couponList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            couponListView.setLayoutManager(layoutManager);
            // The adapter holds couponUses itself, so items added later only appear after
            // notifyDataSetChanged.
            couponAdapter = new CouponUseAdapter(context, couponUses);
            couponListView.setAdapter(couponAdapter);
        }
    }

    private void initUserInfo() {
        UserData userData;
        UserSession userSession = UserSession.getInstance();
        userData = userSession.getUserData();
        // Without a session user, payParam gets no name, mobile or address, and the address views
        // stay empty.
        if (userData != null) {
            payParam.setMobile(userData.getMobile());
            payParam.setRealName(userData.getRealName());

            House lastHouse = userSession.getUserData().getLastHouseStatus();
            if (lastHouse != null) {
                // The address shown here is the last house's parts joined without separators,
                // unlike the space-separated form in trackPayEvent. The resident lookup runs only
                // when a last house exists.
                setAddress(lastHouse.getHouseId(), lastHouse.getEstateName() + lastHouse.getGroupName() + lastHouse.getBuildingName() + lastHouse.getCellName() + lastHouse.getHouseName());
                loadResidents(lastHouse.getEstateId());
            }
        }
    }

    /**
     * Copies the order into payParam and the views, then settles the default coupon state. It
     * relies on getDetails() being non-null, and it must run after initCouponPopup because
     * refreshPayAmount uses couponCheckImage.
     */
    private void bindOrderData() {
        Double couponAmount;
        Double discounts = payOrder.getDiscounts();

        payParam.setEstateId(shopId);
        // Details are copied into a new list only when there are any. An empty order leaves
        // payParam without details.
        if (payOrder.getDetails().size() > 0) {
            ArrayList<CartItem> purchases = new ArrayList<>(payOrder.getDetails());
            payParam.setDetails(purchases);
        }
        payParam.setExpressMoney(payOrder.getExpressPrice());
        // Resets the pay type to Alipay, matching the checkbox state the layout starts in.
        payParam.setPayType(Constant.PAY_TYPES.AliPay.getValue());
        // A missing discount is sent as 0 rather than null.
        payParam.setDoscounts(discounts == null ? 0D : discounts.doubleValue());
        payParam.setTerminalType(Constant.TERMINAL_TYPE.Android.getValue());
        payParam.setTotalAmount(payOrder.getTotalAmount());

        binding.phoneText.setText(payOrder.getEstateName());
        payMoneyView.setText(formatMoney(payOrder.getTotalAmount()));
        binding.remarkText.setText(formatMoney(payOrder.getPayAmount()));
        binding.statusText.setText(formatMoney(payOrder.getExpressPrice()));

        couponAmount = payOrder.getCouponAmount();
        binding.subtitleText.setText(formatMoney(couponAmount == null ? 0D : couponAmount.doubleValue()));

        CommitOrderInnerAdapter adapter = new CommitOrderInnerAdapter(payOrder.getDetails(), context);
        binding.listView.setAdapter(adapter);
        // Gives the list a fixed height of 112 dp per item so every row is laid out; for example,
        // 3 items give 336 dp, converted to pixels.
        int height = payOrder.getDetails().size() * 112;
        binding.listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, height)));

        if (couponAmount != null && payOrder.getUserCoupon() != null) {
            couponUses.addAll(payOrder.getUserCoupon());
            if (couponAdapter != null) {
                couponAdapter.notifyDataSetChanged();
            }
        }

        // Coupon use starts on only when the order has a coupon amount and at least one user
        // coupon. Otherwise it is off and the row icon is hidden, which also disables the popup
        // through onCouponRowClick.
        if (couponAmount != null && payOrder.getUserCoupon() != null && payOrder.getUserCoupon().size() > 0) {
            payParam.setUseCoupon(true);
            useCoupon = true;
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            payParam.setUseCoupon(false);
            useCoupon = false;
            binding.iconImage.setVisibility(View.GONE);
        }
        // Overwrites the coupon text set above and the total in payParam, according to the coupon
        // flag just chosen.
        refreshPayAmount();

        //优惠券列表点击事件
        binding.contentLayout.setOnClickListener(view -> {
            onCouponRowClick(couponAmount, view);
        });
    }

    /**
     * With coupon use on, payParam's total and the shown amount come from the order's totalAmount
     * and the coupon text shows couponAmount. With it off, both come from payAmount and the coupon
     * text shows 0. The checkbox is redrawn from the pending useCoupon flag.
     */
    private void refreshPayAmount() {
        if (payParam.isUseCoupon()) {
            payParam.setUseCoupon(true);
            payParam.setTotalAmount(payOrder.getTotalAmount());
            binding.subtitleText.setText(formatMoney(payOrder.getCouponAmount()));
            payMoneyView.setText(formatMoney(payOrder.getTotalAmount()));
        } else {
            payParam.setUseCoupon(false);
            payParam.setTotalAmount(payOrder.getPayAmount());
            binding.subtitleText.setText(formatMoney(0D));
            payMoneyView.setText(formatMoney(payOrder.getPayAmount()));
        }
        couponCheckImage.setImageResource(useCoupon ? R.drawable.checkbox_selected : R.drawable.checkbox_normal);
    }

    //优惠券消失回调
    private void onCouponPopupDismiss() {
        // Runs for confirm, cancel and outside taps alike. On confirm it commits the pending flag
        // into payParam and recomputes the amounts; otherwise it reverts the pending flag to the
        // committed value.
        Log.d(pageName, "DISMISS");
        resetWindowAlpha(windowParams);
        if (couponConfirmed) {
            payParam.setUseCoupon(useCoupon);
            refreshPayAmount();
            // Cleared so that the next time the popup opens it starts as unconfirmed.
            couponConfirmed = false;
        } else {
            // Undoes any checkbox toggles made while the popup was open without confirming.
            useCoupon = payParam.isUseCoupon();
            couponCheckImage.setImageResource(useCoupon ? R.drawable.checkbox_selected : R.drawable.checkbox_normal);
        }
    }

    //优惠券取消回调
    private void onCouponPopupCancel(View view) {
        popupWindow.dismiss();
    }

    //优惠券确认按钮回调
    private void onCouponPopupConfirm(View view) {
        // Set before dismiss so the dismiss listener sees the confirmation when it runs.
        couponConfirmed = true;
        popupWindow.dismiss();
    }

    /**
     * windowParams is the attribute object captured in initView. Changing its alpha has no visible
     * effect until it is applied again through setAttributes.
     */
    public void resetWindowAlpha(WindowManager.LayoutParams params) {
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    public void dimWindow(WindowManager.LayoutParams params) {
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
        layoutInflater = LayoutInflater.from(context);
        windowParams = getWindow().getAttributes();
        Window window = getWindow();

        setToolbarTitle("确认订单", binding.footer.titleView, binding.footer.toolbar);

        // Field aliases onto binding views whose ids do not match their roles; for example,
        // dateText shows the real name and nameText shows the amount to pay.
        realNameView = binding.dateText;
        addressView = binding.titleText;
        mobileView = binding.addressText;

        submitView = binding.priceText;
        payMoneyView = binding.nameText;

        RelativeLayout bottomLayout = binding.bottomLayout;
        Bundle bundle = getIntent().getExtras();

        // Assumes the launching intent has extras holding a serializable PayOrderWait under
        // "order"; a null bundle would fail here.
        payOrder = (PayOrderWait) bundle.getSerializable("order");
        shopId = bundle.getInt("shopId");
        payParam = new OrderPayParam();
        payParam.setPayType(Constant.PAY_TYPES.AliPay.getValue());

        // The order matters. User info fills payParam's name and mobile before bindOrderData, and
        // the popup must exist before bindOrderData touches the coupon adapter and checkbox.
        initUserInfo();
        initCouponPopup();

        bindOrderData();

        // Each click stream keeps only the first tap in every 300 ms window.
        RxView.clicks(submitView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe((Unit o) -> {
                    onSubmitClick(o);
                });

        RxView.clicks(binding.infoLayout).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe((Unit o) -> {
                    onAliPaySelected(o);
                });

        RxView.clicks(binding.buttonLayout).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe((Unit o) -> {
                    onWechatPaySelected(o);
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 comes from the header click set up in loadResidents. Only result code 1 with
        // data updates the address, and a missing houseId falls back to the session's last house.
        if (requestCode == 100) {
            if (resultCode == 1) {
                if (data != null) {
                    setAddress(data.getIntExtra("houseId", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId()), data.getStringExtra("address"));
                }
            }
        }
    }
}
