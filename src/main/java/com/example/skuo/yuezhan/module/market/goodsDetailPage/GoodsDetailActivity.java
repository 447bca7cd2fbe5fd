/*
 * Shows one shop item's detail screen. initView maps binding views to fields, sets up the
 * description WebView and click handlers, then loadGoodsDetail fetches the item. The response
 * fills the image banner, price, title, cart badges, safeguard tags, latest review, HTML
 * description and coupon bar. Two bottom popups are built lazily from that data: a SKU popup for
 * choosing a variant and quantity, and a coupon popup for claiming coupons. The SKU popup's
 * buttons add to the cart or create a pending order and open the order screen. Opening either
 * popup dims the window through the shared windowParams, and dismissing it restores the window.
 */
package com.example.skuo.yuezhan.module.market.goodsDetailPage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skuo.yuezhan.APIServices.CouponAPI;
import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.coupon.CouponGoodsItem;
import com.example.skuo.yuezhan.entity.coupon.CouponItemBase;
import com.example.skuo.yuezhan.entity.coupon.CouponReceiveParam;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.entity.shop.CartAddParam;
import com.example.skuo.yuezhan.entity.shop.CartItem;
import com.example.skuo.yuezhan.entity.shop.CartToWaitParam;
import com.example.skuo.yuezhan.entity.shop.Evaluate;
import com.example.skuo.yuezhan.entity.shop.GoodsDetail;
import com.example.skuo.yuezhan.entity.shop.PayOrderWait;
import com.example.skuo.yuezhan.entity.shop.Sku;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderCommit.CommitGoodsOrderActivity;
import com.example.skuo.yuezhan.module.market.commentList.CommentListActivity;
import com.example.skuo.yuezhan.module.market.shoppingCarPage.ShoppingCarActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.IntRangeFilter;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.example.skuo.yuezhan.util.CouponFormatKt;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.to.aboomy.pager2banner.Banner;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.HouseDetailBinding4;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

/**
 * Screen state lives in fields: view references mapped in initView, views created inside the
 * popups, and the loaded item with its SKUs, coupons, selection, quantity and cart count.
 */
public class GoodsDetailActivity extends BaseBindingActivity<HouseDetailBinding4> {
    /**
     * Read from the "id" intent extra, and 0 when the extra is absent. It is sent with the detail
     * request and the add-to-cart call, and passed to the comments screen.
     */
    private int goodsId;
    /**
     * Null until the detail request succeeds. addToCart, receiveCoupon and buyNow dereference it;
     * they can only be reached from popups that are built after it is set.
     */
    private GoodsDetail goodsDetail;
    private LayoutInflater inflater;

    /**
     * Created once by initCouponPopup, and only when the item has coupons. showCouponPopup does
     * nothing while it is null.
     */
    private PopupWindow couponPopup;
    TextView couponSection;

    /**
     * Created once by initSkuPopup when SKUs are bound. Until then showBuyPopup does nothing, and
     * the popup-owned views such as quantityText and cartBadgeText stay null.
     */
    private PopupWindow buyPopup;
    TextView priceText;  // 商品价格
    TextView titleText;  // 标题
    RecyclerView safeguardList;  // 商品标签
    LinearLayout anchorLayout;
    WebView descriptionWebView;
    TextView expressPriceText;  // 运费
    LinearLayout commentLayout;
    RelativeLayout evaluateLayout;
    TextView noEvaluateText;
    ImageView evaluatorAvatar;  // 点评人的头像
    TextView evaluatorName; // 点评人的名字
    TextView evaluateTime;  // 点评时间
    TextView evaluateContentText;  // 点评内容
    TextView evaluateCountText; // 多少人点评
    LabelAdapter thumbAdapter;  // 保障服务的适配器
    /**
     * Backing list shared by reference with thumbAdapter. bindSafeguard refills it in place and
     * then notifies the adapter.
     */
    ArrayList<String> safeguardTags = new ArrayList<>();  // 保障服务
    private TextView addCartButton;
    private TextView buyNowButton;
    private ImageView closeButton;
    /**
     * Kept across SKU switches. Only the minus handler enforces the lower bound of 1.
     */
    private int quantity = 1; //商品数量
    /**
     * Upper bound given to the IntRangeFilter installed on the popup's quantity text.
     */
    private int maxQuantity = 9999; //商品最多数量
    private TextView cartBadgeText; // 购物车数字的红点
    Banner bannerView;
    private ImageView skuImageView;  // SKU装图片的ImageView
    private TextView popupPriceText; // SKU价格
    private TextView popupSkuNameText;  // SKU名称
    TextView specSection;  // spec区
    private RecyclerView skuList;
    LinearLayout specLayout;
    private ImageView plusButton;
    private ImageView minusButton;
    private SkuAdapter skuAdapter;
    private TextView quantityText;
    private RelativeLayout popupCartLayout; // 全屏Popup里面的购物车布局
    /**
     * Filled by bindImages before setSkus runs, so initSkuPopup can use the first URL as the popup
     * header image.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    TextView skuNameText;  // Sku name
    /**
     * Index into skus. setSkus resets it to 0, and the SKU adapter's click callback changes it.
     * addToCart and buyNow read it to choose the SKU they send.
     */
    private int selectedSkuIndex;
    /**
     * Count shown on both cart badges. It is replaced by the detail response, by the add-to-cart
     * response and by the cart screen's result.
     */
    private int cartCount;
    /**
     * A single list instance handed to SkuAdapter, so setSkus changes it in place instead of
     * assigning a new list.
     */
    private ArrayList<Sku> skus = new ArrayList<>();
    /**
     * Taken from the session's last house in initView. It stays 0 when there is none, and it is
     * sent with every coupon claim.
     */
    private int houseId;
    /**
     * True while a buy-now request is in flight. buyNow returns early while it is set, so repeated
     * taps don't send several order requests.
     */
    private boolean isOrdering = false;
    /**
     * The same LayoutParams object returned by getWindow().getAttributes(). dimWindow and
     * restoreWindowAlpha change its alpha and reapply it.
     */
    WindowManager.LayoutParams windowParams;
    RelativeLayout cartLayout;
    /**
     * Shared by reference with CouponAdapter. receiveCoupon reads the coupon id at the clicked
     * position from this list.
     */
    private ArrayList<CouponGoodsItem> coupons = new ArrayList<>();

    public void back(View view) {
        onBackPressed();
    }

    private void onCouponClicked(View view10) {
        showCouponPopup();
    }

    /**
     * Loads the rewritten description with a base URL, so relative image paths in the HTML resolve
     * against it, and declares UTF-8 content.
     */
    private void loadHtml(String html) {
        descriptionWebView.loadDataWithBaseURL("https://app.mall.example/", html, "text/html", "utf-8", null);
    }

    /**
     * Used by the coupon popup's dismiss listener to undo the dimming applied in showCouponPopup.
     */
    private void onPopupDismissed() {
        restoreWindowAlpha(windowParams);
    }

    private void dismissCouponPopup(View v11) {
        couponPopup.dismiss();
    }

    private void onCartClicked(Unit s) throws Throwable {
        openCart();
    }

    private void onCouponSectionClicked(Unit s) throws Throwable {
        showBuyPopup();
    }

    private void onSpecSectionClicked(Unit s) throws Throwable {
        showBuyPopup();
    }

    private void onCommentsClicked(Unit s) throws Throwable {
        openComments();
    }

    private void onCommentsBarClicked(Unit s) throws Throwable {
        openComments();
    }

    /**
     * Closes the popup before ordering, so it does not stay open over the order screen that buyNow
     * opens on success.
     */
    private void onBuyNowClicked(Unit s) throws Throwable {
        buyPopup.dismiss();
        buyNow();
    }

    private void onAddCartClicked(Unit s) throws Throwable {
        addToCart();
    }

    private void onSkuClicked(Unit s) throws Throwable {
        showBuyPopup();
    }

    private void onPopupCloseClicked(Unit s) throws Throwable {
        buyPopup.dismiss();
    }

    private void onPopupCartClicked(Unit s) throws Throwable {
        buyPopup.dismiss();
        openCart();
    }

    private void onBuyPopupDismissed() {
        restoreWindowAlpha(windowParams);
    }

    /**
     * Raises the count by one. refreshSkuInfo copies the new count into the page's spec row, and
     * the popup text is updated right after.
     */
    private void onPlusClicked(Unit s) throws Throwable {
        quantity += 1;
        refreshSkuInfo();
        quantityText.setText(String.valueOf(quantity));
    }

    /**
     * At 1 the count stays unchanged and a toast warns, so quantity never drops below 1. Both
     * texts are refreshed either way.
     */
    private void onMinusClicked(Unit s) throws Throwable {
        if (quantity == 1) {
            ToastUtils.show("商品数量不得小于1");
        } else {
            quantity -= 1;
        }
        refreshSkuInfo();
        quantityText.setText(String.valueOf(quantity));
    }

    /**
     * 从服务器加载商品数据
     */
    private void loadGoodsDetail() {
        showLoading();  // show loading
        // The request runs on the io scheduler and the observer runs on the main thread, so every
        // view update in onNext happens on the UI thread.
        RetrofitFactory.createAppApi(ShopAPI.class).getGoodsDetail(goodsId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasicResponse<GoodsDetail>>() {
            @Override
            public void onNext(@NonNull BasicResponse<GoodsDetail> goodsDetailBasicResponse) {
                dismissLoading();  // dismiss loading
                if (HttpHandleUtils.isSuccess(goodsDetailBasicResponse)) {  // success?
                    goodsDetail = goodsDetailBasicResponse.getData();
                    // The binding order below matters. bindImages fills imageUrls before setSkus
                    // builds the SKU popup that reads them. setSkus creates cartBadgeText before
                    // refreshCartBadge writes to it.
                    if (goodsDetail != null) {  // not null?
                        //加载商品图片
                        bindImages(goodsDetail.getGoodsImages());
                        //绑定标题和价格
                        priceText.setText(goodsDetail.getPrice());
                        titleText.setText(goodsDetail.getTitle());
                        //绑定购物车的数字
                        cartCount = Integer.parseInt(goodsDetail.getShopCarCount());
                        //绑定全屏的SKU pop-up
                        setSkus(goodsDetail.getSkus());

                        //绑定运费
                        expressPriceText.setText(goodsDetail.getExpressPrice());
                        //绑定购物车红点
                        refreshCartBadge();
                        //绑定保障服务
                        bindSafeguard(goodsDetail.getSafeguard());
                        //绑定点评
                        bindEvaluate(goodsDetail.getEvaluate());
                        //绑定图文详情
                        loadDescription(goodsDetail.getDescription());
                        //绑定商品优惠券信息
                        bindCoupons(goodsDetail.getGoodsCoupon());
                    } else {
                        // A success response with no data leaves the page unbound and both popups
                        // uncreated.
                        ToastUtils.show("商品数据为空");
                    }
                } else {  // not success
                    ToastUtils.show(goodsDetailBasicResponse.getMessage());  // toast message
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // On failure goodsDetail stays null, so openCart ignores taps and both popup
                // openers keep doing nothing.
                throwable.printStackTrace();
                dismissLoading();  // dismiss loading
                HttpHandleUtils.handleException(throwable);  // handle exception
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
        });
    }

    /**
     * Updates the badge on the page and the badge inside the SKU popup. A count of 0 hides both
     * with INVISIBLE, which keeps their layout space; a count of 3 shows "3". The popup badge is
     * created in initSkuPopup, so this must run after setSkus.
     */
    private void refreshCartBadge() {
        // 首页显示的购物车数字
        binding.priceText.setVisibility(cartCount > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.priceText.setText(String.valueOf(cartCount));

        // 全屏popup的购物车数字
        cartBadgeText.setVisibility(cartCount > 0 ? View.VISIBLE : View.INVISIBLE);
        cartBadgeText.setText(String.valueOf(cartCount));
    }

    /**
     * Shows the single review carried in the detail response. When there is none, it hides the
     * review block, sets the count text to (0) and shows the empty placeholder. The displayed
     * count comes from goodsDetail, not from the review object.
     */
    private void bindEvaluate(Evaluate evaluate) {
        if (evaluate != null) {
            noEvaluateText.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.VISIBLE);
            evaluateCountText.setText(String.valueOf(goodsDetail.getEvaluateCount()));
            commentLayout.setVisibility(View.VISIBLE);

            // 加载头像
            if (evaluate.getHeaderLogo() != null && !evaluate.getHeaderLogo().isEmpty()) {
                // The appended query asks for a copy resized to a height of 80. The default avatar
                // shows while loading and on failure, and CircleCrop renders the image as a
                // circle.
                Glide.with(context).load(evaluate.getHeaderLogo() + "?x-oss-process=image/resize,h_80,m_lfit").error(R.mipmap.avatar).placeholder(R.mipmap.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(evaluatorAvatar);
            } else {
                evaluatorAvatar.setImageResource(R.mipmap.avatar);
            }

            //绑定评价内容
            evaluateContentText.setVisibility(View.VISIBLE);
            String content = evaluate.getContent();
            // Null or empty review text falls back to a fixed placeholder sentence, so the content
            // line is never blank.
            if (content != null && !content.equals("")) {
                evaluateContentText.setText(content);
            } else {
                evaluateContentText.setText("此用户没有填写评价");
            }

            // 绑定渲染名字
            evaluatorName.setText(evaluate.getName());
            //绑定时间
            if (evaluate.getTime() != null) {
                // The review time is treated as seconds and multiplied into milliseconds before
                // formatting, so a value of 5 becomes 5000 ms. With no time, the previous text
                // remains.
                evaluateTime.setText(TimeUtils.millis2String(evaluate.getTime() * 1000, "yyyy/MM/dd"));
            }

        } else {
            evaluateLayout.setVisibility(View.GONE);
            evaluateCountText.setText("（0）");
            noEvaluateText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires skus to contain selectedSkuIndex. It writes the selected SKU's name and the current
     * quantity to the page's spec row, not to the popup.
     */
    private void refreshSkuInfo() {
        Sku sku = skus.get(selectedSkuIndex);
        skuNameText.setText(sku.getName());
        binding.phoneText.setText(String.valueOf(quantity));
    }

    /**
     * Refills coupons in place from the response. With no coupons, the list is left empty and the
     * coupon bar is not made visible. Otherwise the texts are joined with a full-width semicolon
     * placed only between entries, so three coupons give A；B；C, and the popup is created on first
     * use.
     */
    private void bindCoupons(ArrayList<CouponGoodsItem> com) {
        // 确保优惠券数组已创建
        if (coupons == null) {
            coupons = new ArrayList<>();
        }

        // 每次渲染都清除优惠券数组
        if (coupons.size() > 0) {
            coupons.clear();
        }

        if (com != null && com.size() > 0) {
            coupons.addAll(com);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleContainer.setVisibility(View.VISIBLE);

            // 动态渲染优惠券
            StringBuilder couponStrings = new StringBuilder();
            for (int i = 0; i < com.size(); i++) {
                CouponItemBase couponItemBase = com.get(i);
                // The minimum amount is truncated to an int before formatting, so 99.9 is passed
                // as 99.
                String couponString = CouponFormatKt.formatCouponText(couponItemBase.getCouponType(), couponItemBase.getMinAmount().intValue(), couponItemBase.getValue());
                couponStrings.append(couponString);
                if (i < com.size() - 1) {
                    couponStrings.append("；");
                }
            }
            binding.subtitleText.setText(couponStrings);
            // Only items that have coupons get this click handler, which opens the coupon popup.
            binding.titleContainer.setOnClickListener(v -> onCouponClicked(v));
            initCouponPopup();
        }
    }

    /**
     * Appends to imageUrls and then sets a new banner adapter over that list. A null or empty list
     * leaves the banner without an adapter.
     */
    private void bindImages(ArrayList<String> imgs) {
        // 加载商品图片
        if (imgs != null && imgs.size() > 0) {
            imageUrls.addAll(imgs);
            GoodsImageAdapter imageAdapter = new GoodsImageAdapter(imageUrls, context);
            bannerView.setAdapter(imageAdapter);
        }
    }

    /**
     * Splits the comma-separated string into tags, so "a,b,c" becomes three labels in the
     * horizontal list; null or empty hides the list. It relies on thumbAdapter, which
     * setupListeners creates before the request starts.
     */
    private void bindSafeguard(String safeguard) {
        if (safeguard != null && !TextUtils.isEmpty(safeguard)) {
            safeguardTags.clear();
            Collections.addAll(safeguardTags, safeguard.split(","));
            thumbAdapter.notifyDataSetChanged();
            safeguardList.setVisibility(View.VISIBLE);
        } else {
            safeguardList.setVisibility(View.GONE);
        }

    }

    private void loadDescription(String description) {
        try {
            Document doc = Jsoup.parse(description);
            // 图片宽度铺满、高度自适应
            for (Element element : doc.select("img")) {
                element.attr("width", "100%");
                element.attr("height", "auto");
            }
            String html = doc.toString();
            // runOnUiThread runs the action at once when called on the main thread, which is the
            // case inside the observer.
            runOnUiThread(() -> loadHtml(html));
        } catch (Exception e) {
            // Any exception while parsing is only printed, and the WebView stays blank.
            e.printStackTrace();
        }
    }

    /**
     * A null list is treated as empty. The existing list is cleared only when the new one has
     * entries, so an empty input keeps any SKUs already held. The selection resets to the first
     * SKU, the popup is built on the first call, and refreshSelectedSku then renders it; with no
     * SKUs, that render is skipped.
     */
    private void setSkus(ArrayList<Sku> skus) {
        if (skus == null) {
            skus = new ArrayList<>();
        }
        if (skus.size() > 0) {
            this.skus.clear();
        }
        this.skus.addAll(skus);
        selectedSkuIndex = 0;
        initSkuPopup();
        // 根据选中的sku渲染全屏页面
        refreshSelectedSku();
    }

    /**
     * Builds the coupon popup only once. Later calls keep the existing popup and adapter, which
     * still read the shared coupons list.
     */
    private void initCouponPopup() {
        if (couponPopup == null) {
            View couponPopupContent = inflater.inflate(R.layout.component_coupon_popup, null);
            couponPopup = new PopupWindow(couponPopupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Combined with setOutsideTouchable and setFocusable below, so a tap outside or the
            // back key closes the popup and fires the dismiss listener.
            couponPopup.setBackgroundDrawable(new ColorDrawable());
            couponPopup.setAnimationStyle(R.style.popWindow_photo_anim);
            couponPopup.setOnDismissListener(() -> onPopupDismissed());
            couponPopup.setOutsideTouchable(true);
            couponPopup.setFocusable(true);

            // 添加优惠券按钮点击事件，用来退出优惠券popup
            LinearLayout backContainer = couponPopupContent.findViewById(R.id.backContainer);
            backContainer.setOnClickListener(v11 -> dismissCouponPopup(v11));
            // 优惠券列表
            RecyclerView couponsListView = couponPopupContent.findViewById(R.id.couponsListView);
            couponsListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            couponsListView.addItemDecoration(new com.example.skuo.yuezhan.widget.ItemSpacingDecoration(16.0F, 0.0F, 16.0F, 16.0F, 16.0F, 16.0F));
            // 渲染优惠券列表
            CouponAdapter couponAdapter = new CouponAdapter(context, coupons);
            couponAdapter.setCallback(new CouponAdapter.Callback() {
                // 添加优惠券的监听事件
                @Override
                public void onCouponClick(int position, String name, int id) {
                    // Each tap both starts a claim and sends the analytics event. The event is
                    // sent whether or not the claim later succeeds.
                    receiveCoupon(position);
                    trackCouponEvent("event_receive_coupon", name, "" + id);
                }
            });
            couponsListView.setAdapter(couponAdapter);
        }
    }

    /**
     * JavaScript is disabled, so scripts in the description HTML do not run. Pinch zoom is
     * available without on-screen zoom buttons.
     */
    private void initWebView() {
        descriptionWebView.getSettings().setJavaScriptEnabled(false);
        descriptionWebView.getSettings().setBuiltInZoomControls(true);
        descriptionWebView.getSettings().setDisplayZoomControls(false);
        descriptionWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        descriptionWebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        // 允许加载网络图片
        descriptionWebView.getSettings().setBlockNetworkImage(false);
        // 允许混合内容
        descriptionWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

    }

    // 设置点击事件
    private void setupListeners() {

        RxView.clicks(cartLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onCartClicked); // 购物车
        // The coupon row and the spec row both open the SKU popup, not the coupon popup.
        RxView.clicks(couponSection).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onCouponSectionClicked);
        RxView.clicks(specSection).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onSpecSectionClicked);  // spec section
        RxView.clicks(evaluateLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onCommentsClicked);  // comments section
        RxView.clicks(commentLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onCommentsBarClicked);  // comments bar

        LinearLayoutManager manager1 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        safeguardList.setLayoutManager(manager1);
        thumbAdapter = new LabelAdapter(context, safeguardTags);
        safeguardList.setAdapter(thumbAdapter);
    }

    /**
     * The body runs only on the first call. It looks up the popup views that refreshSelectedSku,
     * refreshCartBadge and the quantity handlers later write to, so none of those may run before
     * it.
     */
    private void initSkuPopup() {
        if (buyPopup == null) {
            View popupView = inflater.inflate(R.layout.component_popup_window, null);
            buyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buyPopup.setBackgroundDrawable(new ColorDrawable());
            skuImageView = popupView.findViewById(R.id.headerImage);
            popupPriceText = popupView.findViewById(R.id.priceText);
            popupSkuNameText = popupView.findViewById(R.id.popupSkuNameText);
            LinearLayout anchorView = popupView.findViewById(R.id.anchorLayout);
            skuList = popupView.findViewById(R.id.skuList);
            plusButton = popupView.findViewById(R.id.plusButton);
            minusButton = popupView.findViewById(R.id.minusButton);
            quantityText = popupView.findViewById(R.id.quantityText);
            buyNowButton = popupView.findViewById(R.id.buyNowButton);
            addCartButton = popupView.findViewById(R.id.addCartButton);
            closeButton = popupView.findViewById(R.id.closeButton);
            popupCartLayout = popupView.findViewById(R.id.cartLayout);
            cartBadgeText = popupView.findViewById(R.id.cartBadgeText);

            // 设置图片
            if (!imageUrls.isEmpty() && imageUrls.get(0) != null && !imageUrls.get(0).isEmpty()) {
                Glide.with(context).load(imageUrls.get(0) + "?x-oss-process=image/resize,h_160,m_lfit").into(skuImageView);
            } else {
                skuImageView.setImageDrawable(null);
            }

            // 创建流式布局
            FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            manager.setAlignItems(AlignItems.CENTER);
            skuList.setLayoutManager(manager);

            // The adapter receives the shared skus list and starts with position 0 selected,
            // matching the reset of selectedSkuIndex in setSkus.
            skuAdapter = new SkuAdapter(skus, 0, this);
            skuAdapter.setListener(new SkuAdapter.OnSkuClickListener() {
                @Override
                public void onSkuClick(View caller, int position) {
                    // The selection is stored in the adapter for the highlight and in
                    // selectedSkuIndex for addToCart and buyNow. The full rebind redraws which
                    // chip is highlighted.
                    skuAdapter.setSelectedPosition(position);
                    selectedSkuIndex = position;
                    skuAdapter.notifyDataSetChanged();
                    refreshSelectedSku();
                }
            });
            skuList.setAdapter(skuAdapter);

            RxView.clicks(plusButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onPlusClicked);
            RxView.clicks(minusButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onMinusClicked);
            RxView.clicks(buyNowButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onBuyNowClicked);
            RxView.clicks(addCartButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onAddCartClicked);
            // The page's spec row is subscribed here rather than in setupListeners, so tapping it
            // does nothing until SKUs have been bound.
            RxView.clicks(specLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onSkuClicked);
            RxView.clicks(closeButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onPopupCloseClicked);
            RxView.clicks(popupCartLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onPopupCartClicked);

            buyPopup.setAnimationStyle(R.style.popWindow_photo_anim);
            buyPopup.setOnDismissListener(() -> onBuyPopupDismissed());
            buyPopup.setOutsideTouchable(true);
            buyPopup.setFocusable(true);
        }

    }


    /**
     * Sends the estate, goods id, selected SKU and current quantity. On success the returned
     * integer becomes the badge count directly; it is not added to the old count.
     */
    private void addToCart() {
        showLoading(); //显示loading
        // 创建参数
        CartAddParam cartAddParam = new CartAddParam();
        cartAddParam.setEstateId(goodsDetail.getEstateId());
        cartAddParam.setCount(quantity);
        cartAddParam.setGoodsId(goodsId);
        cartAddParam.setSkuId(skus.get(selectedSkuIndex).getSkuId());
        RetrofitFactory.createAppApi(ShopAPI.class).addShoppingCar(HttpHandleUtils.toJsonRequestBody(cartAddParam)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasicResponse<Integer>>() {
            @Override
            public void onNext(@NonNull BasicResponse<Integer> integerBasicResponse) {
                dismissLoading(); //disable loading
                if (HttpHandleUtils.isSuccess(integerBasicResponse)) {
                    ToastUtils.show(R.string.addCartSuccess);
                    // 设置购物车的数字
                    cartCount = integerBasicResponse.getData();
                    refreshCartBadge();
                } else {
                    // Any non-success response shows a fixed failure string instead of the server
                    // message.
                    ToastUtils.show(R.string.addCartFail);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
                dismissLoading(); //disable loading
                HttpHandleUtils.handleException(throwable);  // 处理异常
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
        });
    }

    /**
     * position indexes coupons, which holds the adapter's items in the same order. The claim
     * carries the estate, coupon id, item id and houseId.
     */
    private void receiveCoupon(int position) {
        showLoading();  //显示loading
        // 创建参数
        CouponReceiveParam receiveParam = new CouponReceiveParam(goodsDetail.getEstateId(), coupons.get(position).getCouponId(), goodsDetail.getId(), houseId);
        RetrofitFactory.createAppApi(CouponAPI.class).couponReceive(receiveParam).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasicResponse<Boolean>>() {
            @Override
            public void onNext(@NonNull BasicResponse<Boolean> booleanBasicResponse) {
                dismissLoading();  // dismiss Loading
                if (HttpHandleUtils.isSuccess(booleanBasicResponse)) {  // success
                    ToastUtils.show("领取成功");
                } else {
                    ToastUtils.show(booleanBasicResponse.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
                dismissLoading(); //disable loading
                HttpHandleUtils.handleException(throwable);  // 处理异常
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
        });
    }

    /**
     * Sends only when the session has user data and a last house. The address joins the estate,
     * then the group, building and cell with no spaces between them, then the house, so E, G, B, C
     * and H give "E GBC H". The payload is logged as JSON and then sent as an analytics event
     * under the given action name.
     */
    private void trackCouponEvent(String action, String name, String id) {
        if (UserSession.getInstance().getUserData() != null) {
            if (UserSession.getInstance().getUserData().getLastHouseStatus() != null) {
                House house = UserSession.getInstance().getUserData().getLastHouseStatus();
                String housePlace = house.getEstateName() + " " + house.getGroupName() + house.getBuildingName() + house.getCellName() + " " + house.getHouseName(); //拼接房屋地址
                HashMap<String, String> params = new HashMap<>(); //新建map存储数据
                params.put("mobile", UserSession.getInstance().getUserData().getMobile());
                params.put("address", housePlace);
                params.put("estate", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateName());
                params.put("name", name);
                params.put("ID", id);
                Log.e("埋点---->", "公告/活动:" + JsonUtils.toJson(params));
                MobclickAgent.onEvent(context, action, params);
            }
        }
    }

    /**
     * Builds a one-item order from the selected SKU's price and id and the current quantity, then
     * posts it. On success it passes the returned pending order and the estate id to the order
     * commit screen.
     */
    private void buyNow() {
        if (this.isOrdering) return;
        showLoading();
        this.isOrdering = true;
        // 创建购物车对象
        CartToWaitParam waitParam = new CartToWaitParam();
        CartItem item = new CartItem();
        // Both the item id and the goods id are set from goodsDetail.getId(), and the shop name
        // goes into the estate name field.
        item.setId(goodsDetail.getId());
        item.setEstateId(goodsDetail.getEstateId());
        item.setEstateName(goodsDetail.getShopName());
        item.setGoodsId(goodsDetail.getId());
        Sku sku = skus.get(selectedSkuIndex);
        item.setPrice(sku.getPrice());
        item.setSkuId(sku.getSkuId());
        item.setCount(quantity);

        ArrayList<CartItem> cartItems = new ArrayList<>();
        cartItems.add(item);

        waitParam.setPayInfo(cartItems);
        // 发送网络请求
        RetrofitFactory.createAppApi(ShopAPI.class).goodsCartToOrder(HttpHandleUtils.toJsonRequestBody(waitParam)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BasicResponse<PayOrderWait>>() {
                    @Override
                    public void onNext(@NonNull BasicResponse<PayOrderWait> objectBasicResponse) {
                        dismissLoading();
                        if (HttpHandleUtils.isSuccess(objectBasicResponse)) {  //返回成功，跳转提交订单
                            PayOrderWait data = objectBasicResponse.getData(); //得到待支付清单
                            Intent intent = new Intent(context, CommitGoodsOrderActivity.class); //提交订单页面
                            Bundle bundle = new Bundle(); //方便传值
                            bundle.putSerializable("order", data);
                            bundle.putInt("shopId", goodsDetail.getEstateId());
                            intent.putExtras(bundle);
                            startActivity(intent);

                        } else {  //不成功，Toast message
                            ToastUtils.show(objectBasicResponse.getMessage());
                        }
                        // isOrdering is cleared after success, after a server failure and in
                        // onError, so the next tap can send a new request.
                        isOrdering = false; // reset
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        isOrdering = false;
                        // 禁用loading对话框并处理异常
                        dismissLoading();
                        HttpHandleUtils.handleException(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    /**
     * 打开评论页面
     */
    private void openComments() {
        // The comments screen receives goodsId under the same "id" key that this screen reads from
        // its own intent.
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("id", goodsId);
        startActivity(intent);
    }

    /**
     * Ignored before the detail has loaded, because the shop id comes from it. Request code 123
     * must match the check in onActivityResult.
     */
    private void openCart() {
        if (goodsDetail != null) {
            Intent intent = new Intent(context, ShoppingCarActivity.class);
            intent.putExtra("shopId", goodsDetail.getEstateId());
            startActivityForResult(intent, 123);
        }
    }

    /**
     * 当卖点pop-up受到refresh的时候重新渲染卖点pop-up内容
     */
    private void refreshSelectedSku() {
        // Guards against an empty list, so setSkus with no SKUs does not index into it.
        if (skus != null && skus.size() > 0) {  // 有SKU？
            Sku sku = skus.get(selectedSkuIndex);
            refreshSkuInfo();
            // 更新价格
            Double price = sku.getPrice();
            // The SKU price also replaces the page price, so after a switch both show the chosen
            // variant's price as formatted by formatMoney.
            popupPriceText.setText(CouponFormatKt.formatMoney(price));
            priceText.setText(CouponFormatKt.formatMoney(price)); //页面商品价格也更新
            // 更新名字
            if (sku.getName() != null) {
                popupSkuNameText.setText(sku.getName());
            }
            // 更新数量
            quantityText.setText(String.valueOf(quantity));
            // The range filter is built with 1 and maxQuantity as its bounds, and it is installed
            // again on every SKU refresh.
            quantityText.setFilters(new InputFilter[]{new IntRangeFilter(1, maxQuantity)});  // 最大最小值输入

        }
    }

    /**
     * Anchored at the bottom of the page's anchor layout, after which the window behind is dimmed
     * to alpha 0.5.
     */
    private void showCouponPopup() {
        if (couponPopup != null) {
            couponPopup.showAtLocation(anchorLayout, Gravity.BOTTOM, 0, 0);
            dimWindow(windowParams);
        }
    }

    private void showBuyPopup() {
        if (buyPopup != null) {
            buyPopup.showAtLocation(anchorLayout, Gravity.BOTTOM, 0, 0); // 显示卖点pop-up
            dimWindow(windowParams);  // 背景透明度
        }
    }

    /**
     * Views are mapped first, then the WebView and listeners are set up, and only then does the
     * detail request start, because its response writes to those views and to thumbAdapter.
     */
    @Override
    protected void initView() {
        super.initView();

        UserData data = UserSession.getInstance().getUserData();
        if (data != null && data.getLastHouseStatus() != null) {
            houseId = data.getLastHouseStatus().getHouseId();
        }

        priceText = binding.statusText;
        bannerView = binding.bannerView;
        evaluateLayout = binding.priceContainer;
        noEvaluateText = binding.titleText;
        expressPriceText = binding.areaText;
        anchorLayout = binding.infoContainer;
        specLayout = binding.tagContainer;
        couponSection = binding.roomText;
        specSection = binding.floorText;
        descriptionWebView = binding.webView;
        titleText = binding.typeText;
        TextView labelText = binding.agentText;
        cartLayout = binding.headerLayout;
        commentLayout = binding.detailContainer;
        evaluatorAvatar = binding.coverImage;
        evaluatorName = binding.ageText;
        evaluateContentText = binding.orientationText;
        evaluateTime = binding.districtText;
        evaluateCountText = binding.addressText;
        skuNameText = binding.actionText;
        TextView tipText = binding.contactText;
        safeguardList = binding.recyclerView;
        goodsId = getIntent().getIntExtra("id", 0);
        inflater = LayoutInflater.from(context);
        // Kept as one shared object, so the dim and restore calls both change the same params.
        windowParams = getWindow().getAttributes();
        initWebView();
        setupListeners();
        loadGoodsDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果从购物车返回，则刷新购物车的红点数字
        if (requestCode == 123 && resultCode == 2) {
            if (data != null) {
                cartCount = data.getIntExtra("cartSize", 0);
                refreshCartBadge();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The description WebView is destroyed before the superclass teardown runs.
        descriptionWebView.destroy();
        super.onDestroy();
    }

    /**
     * 恢复界面
     */
    public void restoreWindowAlpha(WindowManager.LayoutParams lp) {

        // Sets alpha back to fully opaque on the shared params and reapplies them. Both popup
        // dismiss listeners call this.
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 变暗
     */
    public void dimWindow(WindowManager.LayoutParams lp) {

        // Half alpha darkens the screen behind a popup. setAttributes is needed because changing
        // the params object alone does not update the window.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }
}
