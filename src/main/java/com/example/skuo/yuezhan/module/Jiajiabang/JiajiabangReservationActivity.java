/*
 * Shows a service's HTML description in a WebView and lets the user book it for one of the next
 * seven days. initView reads the service id and the session estate, configures the WebView, starts
 * loadServiceDetail, builds the date picker and wires the button. The detail response sets the
 * toolbar title and passes its HTML to renderContent, which scales images to the view width before
 * loading the page. Picking a date calls submitOrder, which takes the provider and service class
 * ids from the loaded serviceDetail; on success this screen closes and the result screen opens
 * with the new order id.
 */
package com.example.skuo.yuezhan.module.Jiajiabang;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.skuo.yuezhan.APIServices.JiajiabangAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.entity.jiajiabang.JiajiabangOrder;
import com.example.skuo.yuezhan.entity.jiajiabang.OrderSubmit;
import com.example.skuo.yuezhan.entity.jiajiabang.ServiceDetail;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.util.DateUtil;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.example.skuo.yuezhan.util.ResultEnum;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.WebViewBinding2;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 佳家邦预约页面
 */
public class JiajiabangReservationActivity extends BaseBindingActivity<WebViewBinding2> {

    /**
     * Null until the detail response arrives; submitOrder does nothing while it is null.
     */
    private ServiceDetail serviceDetail;
    /**
     * Built once in initView and reused for every button press.
     */
    private OptionsPickerView timePicker = null;
    Estate estate;
    /**
     * Taken from the "id" extra; -1 means no id was passed and no detail is requested.
     */
    private int serviceId;
    private String serviceName;

    private void loadServiceDetail() {
        // Both guards return before showLoading, so a missing id or estate leaves the page blank
        // with no spinner and no message.
        if (serviceId == -1) {
            return;
        }
        if (estate == null || estate.getId() == null) {
            return;
        }
        showLoading();
        RetrofitFactory.createAppApi(JiajiabangAPI.class)
            .serviceDetailAPI(serviceId, estate.getId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BasicResponse<ServiceDetail>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(BasicResponse<ServiceDetail> basicResponse) {
                    dismissLoading();
                    if (HttpHandleUtils.isSuccess(basicResponse)) {
                        serviceDetail = basicResponse.getData();
                        if (serviceDetail != null) {
                            String content = serviceDetail.getContent();
                            String title = serviceDetail.getName();
                            // A null or empty service name falls back to the fixed Chinese title.
                            setToolbarTitle(title == null || title.isEmpty()? "佳家邦服务" : title,
                                binding.includeTitle.titleText,
                                binding.includeTitle.backButton);

                            // Without content the WebView stays blank, but the title is still set
                            // and booking still works, because serviceDetail is stored.
                            if (content != null) {
                                renderContent(content);
                            }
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
     * Every img gets width 100% and height auto, so images scale to the WebView's width and keep
     * their aspect ratio. A parse error is printed and the page stays empty. The caller already
     * runs on the main thread, and runOnUiThread then loads the page right away.
     */
    private void renderContent(String src) {
        try {
            Document document = org.jsoup.Jsoup.parse(src);
            for (Element image: document.select("img")) {
                image.attr("width", "100%");
                image.attr("height", "auto");
            }
            String finalHtml = document.toString();
            runOnUiThread(() -> loadHtml(finalHtml));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        // Scripts stay off, so the description shows as static HTML; pinch zoom works, but the
        // on-screen zoom buttons are hidden.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkImage(false);
        // Mixed content is allowed so plain-http images in the description still load under the
        // https base URL.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    private void loadHtml(String html) {
        String mime = "text/html";
        String encoding = "utf-8";
        // The base URL resolves relative links and image paths in the description; no history URL
        // is given.
        binding.webView.loadDataWithBaseURL("https://app.example/", html, mime, encoding, null);
    }

    /**
     * The button only calls showDatePicker. The order is submitted from the picker's confirm
     * callback in buildDatePicker.
     */
    private void setupSubmitButton() {
        // throttleFirst ignores further clicks for 500 ms after the first one, so a quick double
        // tap opens the picker once.
        RxView.clicks(binding.button).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(kit -> {
            showDatePicker(kit);
        });
    }

    /**
     * The dates start tomorrow: i runs from 0 to 6 and each pass adds i + 1 days, giving today
     * plus 1 through 7 days, seven entries.
     */
    private void buildDatePicker() {
        final ArrayList<String> dates = new ArrayList<>();
        Date today = new Date();
        for (int i = 0; i < 7; i++) {
            Date nextDay = DateUtil.addDays(today, i + 1);
            dates.add(DateUtil.formatDate(nextDay));
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsPostion, int options2, int options3, View v) {
                // The picker has one column, so only the first index is used, and it points into
                // the dates list built above.
                String date = dates.get(optionsPostion);
                Log.d(pageName, date);
                submitOrder(date);
            }
        });
        builder.setCancelText("取消");
        builder.setCancelColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setSubmitText("确定");
        builder.setSubmitColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
        builder.setContentTextSize(15);
        builder.setTitleBgColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        builder.setSubCalSize(15);
        timePicker = builder.build();
        // The picker shows the dates list as its single column.
        timePicker.setPicker(dates);
        // Tomorrow, the first entry, is preselected each time the picker opens.
        timePicker.setSelectOptions(0, 0);
    }
    /**
     * initView builds the picker before it wires the button, so a click always finds it; the null
     * check only guards the case where it was never built.
     */
    private void showDatePicker(Unit kit) throws Throwable {
        if (timePicker != null) {
            timePicker.show();
        }
    }

    private void submitOrder(String date) {
        // Without a loaded detail the chosen date is dropped with no message, since the provider
        // and class ids come from it.
        if (serviceDetail == null) {
            return;
        }

        // The button stays disabled and gray until the request fails; on success this screen
        // closes, so the button is never enabled again.
        setSubmitEnabled(false);
        RetrofitFactory.createAppApi(JiajiabangAPI.class)
            .orderSubmitAPI(HttpHandleUtils.toJsonRequestBody(new OrderSubmit(serviceDetail.getProviderId(), serviceDetail.getServiceClassId(), date)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BasicResponse<JiajiabangOrder>>(){
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(BasicResponse<JiajiabangOrder> basicResponse) {
                    if (HttpHandleUtils.isSuccess(basicResponse)) {
                        JiajiabangOrder order = basicResponse.getData();
                        // The new order's id is what the result screen receives as its "id" extra.
                        openResult(order.getId());
                    } else {
                        setSubmitEnabled(true);
                        ToastUtils.show(basicResponse.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(pageName, "onError" + e.getMessage());
                    HttpHandleUtils.handleException(e);
                    setSubmitEnabled(true);
                }

                @Override
                public void onComplete() {

                }
            });

        // The event is sent as soon as the request starts, not after it succeeds, and uses the
        // toolbar title text as the service name.
        trackEvent("event_JJB", binding.includeTitle.titleText.getText().toString());
    }

    private void openResult(int id) {
        // 提交预约以后跳转到结果页面
        finish();
        // finish was called first, so pressing back on the result screen doesn't return to this
        // form; the new activity still starts because finish only schedules the close.
        Intent intent = new Intent(this, ResultActivity.class);
        // ResultEnum.HOUSE_SERVICE tells the result screen which kind of submission it is showing.
        intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.HOUSE_SERVICE);

        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Swaps the drawable together with the enabled flag, so the disabled state looks gray.
     */
    private void setSubmitEnabled(boolean enabled) {
        binding.button.setEnabled(enabled);
        if (enabled) {
            binding.button.setBackgroundResource(R.drawable.button_custom);
        } else {
            binding.button.setBackgroundResource(R.drawable.button_custom_gray);
        }
    }

    private void trackEvent(String eventName, String serviceName) {
        // Skipped entirely when there is no user data or no last house, so no event is recorded in
        // that case.
        if (UserSession.getInstance().getUserData() != null &&
                UserSession.getInstance().getUserData().getLastHouseStatus() != null) {

            House house = UserSession.getInstance().getUserData().getLastHouseStatus();
            // The address reads estate name, a space, group, building and cell joined with no
            // separators, another space, then the house name.
            String address = house.getEstateName() + " " +
                    house.getGroupName() + house.getBuildingName() + house.getCellName() + " " +
                    house.getHouseName();
            Map<String, String> param = new HashMap<>();
            param.put("mobile", UserSession.getInstance().getUserData().getMobile());
            param.put("address", address);
            param.put("estate", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateName());
            param.put("name", serviceName);
            // The parameter map is logged as JSON before it is sent to the analytics SDK.
            Log.e("埋点---->", "佳家邦:" + JsonUtils.toJson(param));
            MobclickAgent.onEvent(context, eventName, param);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        serviceId = getIntent().getIntExtra("id", -1);
        Log.d(pageName, serviceId + ":" + serviceName);
        // The estate is read from the session once here, and loadServiceDetail uses this copy.
        estate = UserSession.getInstance().getEstate();
        setupWebView();
        loadServiceDetail();
        // The picker depends only on today's date, not on the detail response, so it can be built
        // while that request is still running.
        buildDatePicker();
        setupSubmitButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base class is done, releasing its resources when the
        // activity ends.
        binding.webView.destroy();
    }
}
