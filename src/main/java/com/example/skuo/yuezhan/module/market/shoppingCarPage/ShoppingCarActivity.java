/*
 * Shows one shop's shopping cart and lets the user select items, change a line's quantity or SKU
 * in a bottom popup, see a server-calculated coupon discount in a second popup, and then either
 * delete the selected lines or submit them as an order. Items arrive through loadCart, which
 * appends them to cartItems. restoreSelection then re-marks the ids kept in selectedIds and calls
 * refreshTotals. refreshTotals sums the selected lines locally and then asks the server for
 * discount figures through applyDiscount. Every server-side change (count, SKU, delete) ends in
 * reloadCart, which clears the list and fetches it again. All network replies are observed on the
 * main thread, so they only touch views after initView has built both popups.
 */
package com.example.skuo.yuezhan.module.market.shoppingCarPage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.coupon.CouponUse;
import com.example.skuo.yuezhan.entity.shop.CartItem;
import com.example.skuo.yuezhan.entity.shop.CartToWaitParam;
import com.example.skuo.yuezhan.entity.shop.CartUpdateParam;
import com.example.skuo.yuezhan.entity.shop.DeleteCartListParam;
import com.example.skuo.yuezhan.entity.shop.DiscountCalculateParam;
import com.example.skuo.yuezhan.entity.shop.DiscountCalculateResult;
import com.example.skuo.yuezhan.entity.shop.GoodsDetail;
import com.example.skuo.yuezhan.entity.shop.PayOrderWait;
import com.example.skuo.yuezhan.entity.shop.Sku;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderCommit.CommitGoodsOrderActivity;
import com.example.skuo.yuezhan.module.market.goodsDetailPage.SkuAdapter;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.CouponFormatKt;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.IntRangeFilter;
import com.example.skuo.yuezhan.util.MoneyCalc;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RefreshPageBinding;
import com.jakewharton.rxbinding4.view.RxView;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

/**
 * The binding is a generic refresh-page layout, so its views are reassigned to cart roles in
 * initView. All list and selection state lives in this activity's fields and is shared by
 * reference with the adapters.
 */
public class ShoppingCarActivity extends BaseBindingActivity<RefreshPageBinding> {
    RecyclerView cartRecycler;
    private ShoppingCartAdapter cartAdapter;
    /**
     * The same list instance is handed to ShoppingCartAdapter, so it is only ever mutated in place
     * (clear/addAll/set) and never reassigned.
     */
    private ArrayList<CartItem> cartItems = new ArrayList<>();
    /**
     * Page number sent to getShopCartList. It is reset to 1 by reloadCart and incremented only by
     * the load-more listener.
     */
    private int pageNo = 1;
    private boolean allSelected = false;
    /**
     * True when the current load came from a refresh or reload, so finishRefresh must be called on
     * the refresh layout. The load-more listener sets it to false.
     */
    private boolean refreshing = true;
    /**
     * Read by checkoutSelected: true means the bottom action deletes the selected lines, false
     * means it submits them as an order.
     */
    private boolean editMode = false;
    private int shopId;
    private PopupWindow skuPopup;
    private ImageView skuImage;
    private TextView skuPriceView;
    private TextView skuNameView;
    private RecyclerView skuSpecRecycler;
    private TextView countView;
    private PopupWindow couponPopup;
    /**
     * Upper bound given, together with 1, to the IntRangeFilter on the SKU popup's count field.
     */
    private int maxCount = 9999;
    /**
     * Shared by reference with SkuAdapter; updateSkus refills it in place for each goods detail
     * load.
     */
    private ArrayList<Sku> skus = new ArrayList<>();
    LayoutInflater inflater;
    private Sku selectedSku;
    /**
     * Index into cartItems of the line whose SKU popup or count was last opened or changed.
     * updateSkus and onSkuConfirmClick read it to find the line being edited.
     */
    private int selectedIndex = 0;
    /**
     * Ids of selected cart lines, kept apart from the item objects so that a selection survives
     * reloadCart, which replaces every CartItem.
     */
    private Set<Integer> selectedIds = new HashSet<>();

    SmartRefreshLayout refreshLayout;
    TextView payTotalView;
    LinearLayout deleteBar;
    ImageView selectAllIcon;
    LinearLayout bottomBar;
    private SkuAdapter skuAdapter;
    /**
     * Quantity currently shown in the SKU popup. It is seeded from the cart line when the popup
     * opens and sent as the new count on confirm.
     */
    private int buyCount;
    /**
     * Captured once in initView; dimWindow and restoreWindowAlpha change its alpha and re-apply it
     * to the window.
     */
    WindowManager.LayoutParams windowParams;

    private CouponUseAdapter couponAdapter;
    private CartImageAdapter goodsDiscountAdapter;
    private TextView discountTotalView;
    /**
     * Sum over the selected lines, rebuilt from zero on each refreshTotals call. clearDiscount
     * shows it as the amount to pay when no discount applies.
     */
    double totalPrice = 0.00;
    private ArrayList<CartItem> discountGoods = new ArrayList<>();
    private ArrayList<CouponUse> userCoupons = new ArrayList<>();

    /**
     * Re-applies remembered selections to freshly loaded items. Example: with selectedIds {3, 7}
     * and a reload returning ids 3 and 5, item 3 is marked selected and 7 is dropped from the set.
     * Stale ids are collected first and removed after the loop, because removing from a HashSet
     * while iterating it would throw ConcurrentModificationException. When the cart is empty the
     * set is left untouched, but totals are still refreshed, which resets them to zero.
     */
    private void restoreSelection() {
        if(cartItems.size() > 0){
            ArrayList<Integer> unchoose = new ArrayList<>();
            for (int selectedId : selectedIds) {
                boolean exist = false;
                for (int i = 0; i < cartItems.size(); i++) {
                    CartItem item = cartItems.get(i);
                    if(selectedId == item.getId()){
                        item.setSelected(true);
                        cartItems.set(i, item);
                        exist = true;
                    }
                }
                if(!exist){
                    unchoose.add(selectedId);
                }
            }
            for (int i : unchoose) {
                selectedIds.remove(i);
            }
            unchoose.clear();
        }
        refreshTotals();
    }


    /**
     * The int argument is boxed, so Set.remove removes the value itself. Removing an absent id
     * simply does nothing.
     */
    private void removeSelectedId(int id) {
        boolean exist = false;
        for (int selectedId : selectedIds) {
            if(selectedId == id){
                exist = true;
            }
        }
        if(exist){
            selectedIds.remove(id);
        }
    }

    /**
     * Fetches the goods detail for a cart line's goods id. On success it refills the SKU list and
     * shows the SKU popup; an empty payload or a failed response only shows the server message,
     * and the popup stays closed.
     */
    private void loadGoodsDetail(int id) {
        RetrofitFactory.createAppApi(ShopAPI.class).getGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<GoodsDetail>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<GoodsDetail> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            GoodsDetail res = response.getData();
                            if (res != null) {

                                updateSkus(res.getSkus());
                                showSkuPopup();
                            } else {
                                ToastUtils.show(response.getMessage());
                            }
                        } else {
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Rebuilds selectedIds from scratch so it holds exactly the ids of every current item, then
     * redraws and recomputes totals.
     */
    private void selectAll() {
        selectedIds.clear();
        for (int i = 0; i < cartItems.size(); i++) {
            CartItem item = cartItems.get(i);
            if(!item.getSelected()){
                item.setSelected(true);
            }
            selectedIds.add(item.getId());
        }
        cartAdapter.notifyDataSetChanged();
        refreshTotals();
    }

    /**
     * Refills the shared SKU list, then looks for the SKU that the cart line at selectedIndex
     * already uses. When it is found, that position is highlighted and its price and name are
     * shown; when none matches, no position is set and selectedSku keeps whatever value it had. A
     * null list leaves everything as it was.
     */
    private void updateSkus(ArrayList<Sku> skus) {
        if (skus != null) {
            this.skus.clear();
            this.skus.addAll(skus);
            skuAdapter.notifyDataSetChanged();
            //这里根据 skuId 找出来，设置当前选中的。
            for (int i = 0; i < skus.size(); i++) {
                // cartItems.get(selectedIndex) depends on selectedIndex having been set by the
                // adapter callback before loadGoodsDetail ran.
                if (Objects.equals(cartItems.get(this.selectedIndex).getSkuId(), skus.get(i).getSkuId())) {
                    skuAdapter.setSelectedPosition(i);
                    this.showSkuDetail(i);
                    break;
                }
            }
        }
    }

    /**
     * Loads the image with a resize query appended to the path. A null or empty path clears the
     * view, so the previous item's picture is not left showing.
     */
    private void loadSkuImage(String path) {
        if (path != null && !path.isEmpty()) {
            Glide.with(context)
                    .load(path + "?x-oss-process=image/resize,h_160,m_lfit")
                    .into(skuImage);
        } else {
            skuImage.setImageDrawable(null);
        }
    }


    private void updateTitle() {
        int size = cartItems != null ? cartItems.size() : 0;
        // Uses the number of loaded lines, not the number of selected lines; refreshTotals writes
        // the selected count separately.
        binding.titleBar.setTitle("购物车（" + size + "）");
    }

    private void showCouponPopup() {
        if (this.couponPopup != null) {
            // Anchored at the bottom and raised 48dp, presumably to sit above the bottom bar.
            // Unlike showSkuPopup, it does not dim the window.
            this.couponPopup.showAtLocation(binding.leftLayout, Gravity.BOTTOM, 0, SizeUtils.dp2px(48.0F));
        }
    }

    /**
     * Same effect as Set.add on its own; the loop only decides whether add is called.
     */
    private void addSelectedId(int id) {
        boolean exist = false;
        for (int selectedId : selectedIds) {
            if(selectedId == id){
                exist = true;
            }
        }
        if(!exist){
            selectedIds.add(id);
        }

    }


    /**
     * Dims the window to half alpha while the popup is shown; onSkuDismiss restores full alpha.
     */
    private void showSkuPopup() {
        if (skuPopup != null) {
            skuPopup.showAtLocation(binding.leftLayout, Gravity.BOTTOM, 0, 0);
            dimWindow(windowParams);
        }
    }

    /**
     * Collects the ids of the selected lines and sends them in one delete request. With no
     * selection, no request is sent and nothing is shown. The loading indicator is dismissed on
     * both the success and the error path, and a successful delete reloads the whole cart.
     */
    private void deleteSelectedCarts() {
        ArrayList<Integer> selectedCartIds = new ArrayList<>();
        for (CartItem cartItem : cartItems) {
            if(cartItem.getSelected()){
                selectedCartIds.add(cartItem.getId());
            }
        }
        DeleteCartListParam deleteCartListParam = new DeleteCartListParam();
        deleteCartListParam.setShopCarId(selectedCartIds);
        if(selectedCartIds.size() > 0){
            showLoading();

            RetrofitFactory.createAppApi(ShopAPI.class).cartDeletelist(HttpHandleUtils.toJsonRequestBody(deleteCartListParam))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BasicResponse<Boolean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull BasicResponse<Boolean> response) {
                            dismissLoading();
                            if (HttpHandleUtils.isSuccess(response)) {
                                reloadCart();
                                ToastUtils.show("删除成功");
                            } else {
                                ToastUtils.show(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            dismissLoading();
                            HttpHandleUtils.handleException(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }


    /**
     * Only flips the flag and the title bar and bottom label texts. The effect of the mode is
     * applied later, when checkoutSelected reads editMode.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        if (editMode) {
            binding.titleBar.setRightText("完成");
            binding.titleText.setText("删除所选（");
        } else {
            binding.titleBar.setRightText("管理");
            binding.titleText.setText("去结算（");
        }
    }

    /**
     * Shows the price and name of the SKU at pos and records it as selectedSku for
     * onSkuConfirmClick. pos must be a valid index whenever the list is non-empty; an empty list
     * returns early and leaves selectedSku unchanged.
     */
    private void showSkuDetail(int pos) {
        if (skus == null || skus.size() <= 0) {
            return;
        }
        selectedSku = skus.get(pos);
        double price = selectedSku.getPrice();

        skuPriceView.setText(CouponFormatKt.formatMoney(price));
        // A null name leaves the previously shown name in place.
        if (selectedSku.getName() != null) {
            skuNameView.setText(selectedSku.getName());
        }
    }

    /**
     * Clears the item flags and the id set together, so restoreSelection will not bring the
     * selections back after a reload.
     */
    private void deselectAll() {
        for (int i = 0; i < cartItems.size(); i++) {
            CartItem item = cartItems.get(i);
            if(item.getSelected()){
                item.setSelected(false);
            }

        }
        cartAdapter.notifyDataSetChanged();
        selectedIds.clear();
        refreshTotals();
    }

    /**
     * Fallback when the server returns no coupon figures: the discount shows as zero, the payable
     * amount equals the local totalPrice, and both coupon popup lists are emptied.
     */
    private void clearDiscount() {
        binding.nCountText.setText(CouponFormatKt.formatMoney(0.0));
        payTotalView.setText(CouponFormatKt.formatMoney(totalPrice));
        discountGoods.clear();
        goodsDiscountAdapter.notifyDataSetChanged();
        userCoupons.clear();
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * Recomputes everything that depends on the selection. totalPrice accumulates price and count
     * of each selected line through MoneyCalc.adjustAmount. The "all selected" flag turns false as
     * soon as one line is unselected or the cart is empty. Example: lines A (selected) and B
     * (unselected) give selectedSize 1, allSelected false, and an orange bottom bar. Every call
     * also sends a new discount request, so each selection change means one network call.
     */
    private void refreshTotals() {
        totalPrice = 0;
        int selectedSize = 0;
        boolean all = true;
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                CartItem item = cartItems.get(i);
                if(item.getSelected()){
                    double price = item.getPrice();
                    int count = item.getCount();
                    selectedSize++;
                    totalPrice = MoneyCalc.adjustAmount(true, totalPrice, price, count);
                }else {
                    all = false;
                }
            }
        } else {
            all = false;
        }
        binding.subtitleText.setText(String.valueOf(selectedSize));

        // The bottom bar is coloured only when at least one line is selected.
        bottomBar.setBackgroundColor(selectedSize > 0 ? getResources().getColor(R.color.main_orange) : getResources().getColor(R.color.transparent));
        // discountTotalView is created in initCouponPopup; this works only because initCouponPopup
        // runs in initView before any selection change or cart reply reaches here.
        discountTotalView.setText(CouponFormatKt.formatMoney(totalPrice));
        allSelected = all;
        selectAllIcon.setImageResource(allSelected ? R.drawable.ic_check_selected : R.drawable.ic_check_unselected);
        //刷新优惠券信息
        applyDiscount();
    }

    /**
     * Builds the coupon popup once; later calls return immediately. The -1 and -2 sizes are the
     * platform's MATCH_PARENT width and WRAP_CONTENT height. The goods and coupon lists are backed
     * by discountGoods and userCoupons, which applyDiscount and clearDiscount refill in place.
     */
    private void initCouponPopup() {
        if (couponPopup == null) {
            View contentView = inflater.inflate(R.layout.coupon_dialog, null);
            couponPopup = new PopupWindow(contentView, -1, -2);
            couponPopup.setBackgroundDrawable(new ColorDrawable());
            couponPopup.setAnimationStyle(R.style.BottomDialog);
            couponPopup.setOnDismissListener(this::onCouponDismiss);
            couponPopup.setOutsideTouchable(true);
            couponPopup.setFocusable(true);
            LinearLayout panelLayout = contentView.findViewById(R.id.panelLayout);
            // throttleFirst passes the first tap and drops repeats within the window, so a double
            // tap cannot fire an action twice.
            RxView.clicks(panelLayout).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(this::onCouponPanelClick);
            RxView.clicks(contentView.findViewById(R.id.closeLayout)).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(this::onCouponCloseClick);
            RxView.clicks(contentView.findViewById(R.id.doneLayout)).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(this::onCouponDoneClick);
            // The select control inside the popup toggles the cart's select-all state, which in
            // turn triggers a new discount calculation.
            RxView.clicks(contentView.findViewById(R.id.selectLayout)).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(this::onSelectAllClick);
            RxView.clicks(contentView.findViewById(R.id.couponConfirmLayout)).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(this::onCouponConfirmClick);
            discountTotalView = contentView.findViewById(R.id.totalPriceView);
            RecyclerView couponListRecycler = contentView.findViewById(R.id.couponListRecyclerView);
            couponListRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            goodsDiscountAdapter = new CartImageAdapter(discountGoods, context);
            couponListRecycler.setAdapter(goodsDiscountAdapter);

            RecyclerView couponUseRecycler = contentView.findViewById(R.id.couponUseRecyclerView);
            couponUseRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            couponAdapter = new CouponUseAdapter(context, userCoupons);
            couponUseRecycler.setAdapter(couponAdapter);
        }
    }

    /**
     * Not guarded like initCouponPopup, so it must be called only once; initView does this. The
     * spec list is drawn by a flexbox layout manager over the shared skus list, and tapping a spec
     * highlights it and shows its price and name.
     */
    private void initSkuPopup() {
        View contentView = inflater.inflate(R.layout.goods_sku_dialog, null);
        skuPopup = new PopupWindow(contentView, -1, -2);
        skuPopup.setBackgroundDrawable(new ColorDrawable());
        skuImage = contentView.findViewById(R.id.imageView);
        skuPriceView = contentView.findViewById(R.id.priceView);
        skuNameView = contentView.findViewById(R.id.goodsNameView);
        skuSpecRecycler = contentView.findViewById(R.id.specView);
        ImageView increaseView = contentView.findViewById(R.id.increaseView);
        ImageView decreaseView = contentView.findViewById(R.id.decreaseView);
        countView = contentView.findViewById(R.id.countView);
        Button confirmButton = (Button) contentView.findViewById(R.id.confirmButton);
        ImageView closeButton = (ImageView) contentView.findViewById(R.id.closeButton);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, 0);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        skuSpecRecycler.setLayoutManager(flexboxLayoutManager);
        skuAdapter = new SkuAdapter(skus, 0, this);
        skuAdapter.setListener(new SkuAdapter.OnSkuClickListener() {
            @Override
            public void onSkuClick(View view, int position) {
                skuAdapter.setSelectedPosition(position);
                skuAdapter.notifyDataSetChanged();
                showSkuDetail(position);
            }
        });
        skuSpecRecycler.setAdapter(skuAdapter);
        // Only the count text is filtered; the increase button changes buyCount without passing
        // through this filter.
        countView.setFilters(new InputFilter[]{new IntRangeFilter(1, maxCount)});

        RxView.clicks(increaseView).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::onSkuCountIncrease);
        RxView.clicks(decreaseView).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::onSkuCountDecrease);
        RxView.clicks(closeButton).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::dismissSkuPopup);
        RxView.clicks(confirmButton).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::onSkuConfirmClick);
        skuPopup.setAnimationStyle(R.style.BottomDialog);
        skuPopup.setOnDismissListener(this::onSkuDismiss);
        skuPopup.setOutsideTouchable(true);
        skuPopup.setFocusable(true);
    }

    /**
     * allSelected is the value last computed by refreshTotals, so this decision reflects the state
     * after the most recent selection change.
     */
    private void toggleSelectAll() {
        if (allSelected) {
            deselectAll();
        } else {
            selectAll();
        }
    }

    /**
     * A single entry point for the bottom action and the coupon popup's confirm button; editMode
     * decides whether the selected lines are deleted or sent to checkout.
     */
    private void checkoutSelected() {
        if (editMode) {
            deleteSelectedCarts();
        } else {
            this.submitCartOrder();
        }
    }

    private void onCouponCloseClick(Unit event) throws Throwable {
        couponPopup.dismiss();
    }

    private void onCouponDoneClick(Unit event) throws Throwable {
        couponPopup.dismiss();
    }

    private void onSelectAllClick(Unit event) throws Throwable {
        toggleSelectAll();
    }

    /**
     * Sends the selected lines (id, count, SKU, goods id) to the discount calculation endpoint.
     * With nothing selected it still sends a request, with an empty list. A response that carries
     * a coupon amount fills the discount text, the payable amount and both popup lists; a missing
     * payload or a null coupon amount falls back to clearDiscount. A failed response only shows a
     * toast and leaves the previous figures on screen.
     */
    private void applyDiscount() {
        DiscountCalculateParam param = new DiscountCalculateParam();
        ArrayList<CartUpdateParam> shopCar = new ArrayList<>();
        for (CartItem cartItem : cartItems) {
            if(cartItem.getSelected()){
                CartUpdateParam updateParam = new CartUpdateParam();
                updateParam.setId(cartItem.getId());
                updateParam.setCount(cartItem.getCount());
                updateParam.setSkuId(cartItem.getSkuId());
                updateParam.setGoodsId(cartItem.getGoodsId());
                shopCar.add(updateParam);
            }
        }
        param.setShopCar(shopCar);
        RetrofitFactory.createAppApi(ShopAPI.class)
                .goodsDiscountCalculate(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<DiscountCalculateResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse<DiscountCalculateResult> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            DiscountCalculateResult data = response.getData();
                            if (data != null) {
                                if (data.getCouponAmount() != null) {
                                    binding.nCountText.setText(CouponFormatKt.formatMoney(data.getCouponAmount().doubleValue()));
                                    // Assumes getPayMoneyAmount is non-null whenever
                                    // getCouponAmount is; only the coupon amount is checked.
                                    payTotalView.setText(CouponFormatKt.formatMoney(data.getPayMoneyAmount().doubleValue()));
                                    discountGoods.clear();
                                    discountGoods.addAll(data.getGoods());
                                    goodsDiscountAdapter.notifyDataSetChanged();
                                    userCoupons.clear();
                                    userCoupons.addAll(data.getUserCoupon());
                                    couponAdapter.notifyDataSetChanged();
                                } else {
                                    clearDiscount();
                                }
                            } else {
                                clearDiscount();
                            }
                        } else {
                           ToastUtils.show("优惠券计算错误");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs the checkout or delete before closing the popup. A successful delete or order then
     * works from the live cartItems, not from the lines shown in the popup.
     */
    private void onCouponConfirmClick(Unit event) throws Throwable {
        checkoutSelected();
        couponPopup.dismiss();
    }


    /**
     * Restores full window alpha even though showCouponPopup does not dim the window, so the
     * window always ends at alpha 1.
     */
    private void onCouponDismiss() {
        restoreWindowAlpha(windowParams);
    }

    private void onCouponPanelClick(Unit event) throws Throwable {
        couponPopup.dismiss();
    }

    private void onSkuCountIncrease(Unit event) throws Throwable {
        buyCount++;
        countView.setText(String.valueOf(buyCount));
    }

    /**
     * Keeps the quantity at 1 or above: at 1 it shows a toast and keeps the value. Example: 3
     * becomes 2, while 1 stays 1. The text is rewritten in both cases.
     */
    private void onSkuCountDecrease(Unit event) throws Throwable {
        int num = buyCount;
        if (buyCount == 1) {
            ToastUtils.show("商品数量不得小于1");
        } else {
            buyCount = num - 1;
        }
        countView.setText(String.valueOf(buyCount));
    }

    private void dismissSkuPopup(Unit event) throws Throwable {
        skuPopup.dismiss();
    }

    /**
     * If the chosen SKU matches the line's current one, only the count is sent (modifySku false);
     * otherwise the new SKU id is sent as well. selectedSku is cleared so a later confirm cannot
     * reuse a stale choice. The popup is dismissed even when no SKU was chosen.
     */
    private void onSkuConfirmClick(Unit event) throws Throwable {
        //更新后台购物车数据，然后再刷新。
        if (selectedSku != null) {
            if (Objects.equals(selectedSku.getSkuId(), cartItems.get(selectedIndex).getSkuId())) {
                updateCartItem(selectedIndex, buyCount, selectedSku.getSkuId(), false);
            } else {
                updateCartItem(selectedIndex, buyCount, selectedSku.getSkuId(), true);
            }
            selectedSku = null;
        }
        skuPopup.dismiss();
    }

    private void onSkuDismiss() {
        restoreWindowAlpha(windowParams);
    }

    /**
     * Bound to the bottom bar in initView; it deletes or checks out depending on editMode.
     */
    private void onBottomCheckoutClick(Unit event) throws Throwable {
        this.checkoutSelected();
    }

    private void onBottomSelectClick(Unit event) throws Throwable {
        toggleSelectAll();
    }


    private void onShowCouponClick(Unit event) throws Throwable {
        showCouponPopup();
    }

    /**
     * Requests the given page for this shop and appends the result to cartItems, so callers that
     * want a fresh list must clear it first (reloadCart does). On success with data, the selection
     * is re-applied. On failure or error, the selection is re-applied only during a refresh, and
     * the refresh animation is finished. The title count is updated on every outcome.
     */
    private void loadCart() {
        RetrofitFactory.createAppApi(ShopAPI.class).getShopCartList(pageNo, 9999, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<CartItem>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(BasicResponse<ArrayList<CartItem>> arrayListBasicResponse) {
                        if (HttpHandleUtils.isSuccess(arrayListBasicResponse)) {
                            if (arrayListBasicResponse.getData() != null) {
                                // addAll appends rather than replaces, which is what lets a
                                // load-more page extend the current list.
                                cartItems.addAll(arrayListBasicResponse.getData());
                                restoreSelection();
                            }
                            cartAdapter.notifyDataSetChanged();
                            if (refreshing) {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            if (refreshing) {
                                refreshLayout.finishRefresh();
                                restoreSelection();
                            }
                            //刷新管理数据
                            cartAdapter.notifyDataSetChanged();
                            ToastUtils.show(arrayListBasicResponse.getMessage());
                        }
                        updateTitle();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Log.i(pageName, "onError: " + e.toString());
                        HttpHandleUtils.handleException(e);
                        updateTitle();
                        if(refreshing){
                            refreshLayout.finishRefresh();
                            restoreSelection();
                        }
                        cartAdapter.notifyDataSetChanged(); //刷新管理数据
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Order matters: the list is cleared and the adapter notified before the request, so the
     * RecyclerView never holds positions for items that are gone. pageNo is reset so the first
     * page is loaded again.
     */
    private void reloadCart() {
        refreshing = true;
        cartItems.clear();
        cartAdapter.notifyDataSetChanged();
        pageNo = 1;
        this.loadCart();
    }

    /**
     * Sends every selected line in a single order request; with no selection it does nothing. On
     * success the returned order and this shop's id are passed as extras "order" and "shopId" to
     * CommitGoodsOrderActivity. When the user comes back, onRestart reloads the cart.
     */
    public void submitCartOrder() {
        CartToWaitParam param = new CartToWaitParam();
        ArrayList<CartItem> selectedObj = new ArrayList<>();
        for (CartItem cartItem : cartItems) {
            if(cartItem.getSelected()){
                selectedObj.add(cartItem);
            }
        }
        param.setPayInfo(selectedObj);
        if(param.getPayInfo().size() > 0){
            showLoading();
            RetrofitFactory.createAppApi(ShopAPI.class).goodsCartToOrder(HttpHandleUtils.toJsonRequestBody(param))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BasicResponse<PayOrderWait>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(BasicResponse<PayOrderWait> response) {
                            dismissLoading();
                            if (HttpHandleUtils.isSuccess(response)) {
                                PayOrderWait d = response.getData();
                                Intent intent = new Intent(context, CommitGoodsOrderActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order", d);
                                bundle.putInt("shopId", shopId);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                ToastUtils.show(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoading();
                            HttpHandleUtils.handleException(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }


    /**
     * Sends a count (and, when modifySku is true, a new SKU id) for the line at idx, always
     * including the old SKU id so the server can find the line. The local item is not changed; on
     * success the whole cart is reloaded to pick up the server's state. On failure a toast is
     * shown and the list stays as it was.
     */
    public void updateCartItem(int idx, int count, int skuId, boolean modifySku) {
        CartItem item = cartItems.get(idx);
        CartUpdateParam updateParam = new CartUpdateParam();
        updateParam.setId(item.getId());
        updateParam.setCount(count);
        updateParam.setGoodsId(item.getGoodsId());
        updateParam.setOldSkuId(item.getSkuId());
        if (modifySku) {
            updateParam.setSkuId(skuId);
        }
        RetrofitFactory.createAppApi(ShopAPI.class).updateCartCount(HttpHandleUtils.toJsonRequestBody(updateParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BasicResponse<Boolean> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            reloadCart();
                        } else {
                            ToastUtils.show("修改失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reloads when the activity comes back to the foreground, for example after returning from the
     * order page, so lines that were ordered or changed elsewhere are refreshed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        reloadCart();
    }

    /**
     * Maps the generic binding views to cart roles, reads shopId (-1 when the extra is missing),
     * sets up the cart list and its callbacks, and starts the first load. Both popups are then
     * built in the same call; the load's reply is delivered later on the main thread, after they
     * exist.
     */
    @Override
    protected void initView() {
        cartRecycler = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        payTotalView = binding.actionText;
        deleteBar = binding.rightLayout;
        selectAllIcon = binding.backImage;
        bottomBar = binding.titleLayout;
        LinearLayout backLayout = binding.leftLayout;
        TextView subtitleText = binding.emptyText;

        shopId = getIntent().getIntExtra("shopId", -1);
        inflater = LayoutInflater.from(context);
        windowParams = getWindow().getAttributes();
        binding.titleBar.setTitle("购物车（" + 0 + "）");
        binding.titleBar.setRightText("管理");
        // The right title text toggles edit mode, which switches the bottom action between delete
        // and checkout.
        binding.titleBar.setRightTextClickListener(v -> toggleEditMode());
        binding.titleBar.setLeftClickListener(v -> onBackPressed());
        cartRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        cartAdapter = new ShoppingCartAdapter(context, cartItems);
        cartRecycler.setAdapter(cartAdapter);
        cartAdapter.setListener(new ShoppingCartAdapter.CartActionListener() {


            // Despite its name, this callback opens the SKU popup for the line at idx. It records
            // the index, seeds the count and the image from the line, then loads the goods detail,
            // which fills the specs and shows the popup.
            @Override
            public void onRemove(int idx) {
                selectedIndex = idx;
                CartItem item = cartItems.get(idx);
                countView.setText(String.valueOf(item.getCount()));
                buyCount = item.getCount();
                loadSkuImage(item.getImagePath());
                loadGoodsDetail(item.getGoodsId());

            }

            // Updates both the item flag and selectedIds, so the choice survives the next reload
            // before totals and the discount are recomputed.
            @Override
            public void onSelectChanged(int idx, boolean checked) {
                CartItem item = cartItems.get(idx);
                item.setSelected(checked);
                cartItems.set(idx, item); //更新整个商品
                cartAdapter.notifyDataSetChanged(); //选中。
                if(checked){
                    addSelectedId(item.getId());
                }else {
                    removeSelectedId(item.getId());
                }
                refreshTotals();
            }

            // Sends the new count at once with the line's current SKU; stock and canGreaterStock
            // are not used here. The list refreshes through reloadCart on success.
            @Override
            public void onCountChanged(int idx, int count, int stock, boolean canGreaterStock) {
                selectedIndex = idx;
                //数量变化，调用更新接口
                updateCartItem(idx, count, cartItems.get(idx).getSkuId(), false);
            }
        });
        // The load-more listener below increments pageNo and appends, while loading more is turned
        // off here; pull-to-refresh always reloads from page 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                reloadCart();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                pageNo++;
                loadCart();
            }
        });
        // The bottom bar deletes or checks out depending on editMode, and the right layout toggles
        // select-all.
        RxView.clicks(bottomBar).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(this::onBottomCheckoutClick);
        RxView.clicks(deleteBar).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(this::onBottomSelectClick);
        loadCart();
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMaximumFractionDigits(3);
        initSkuPopup();
        initCouponPopup();
        // The bottom layout opens the coupon popup, which shows the discounted goods and the
        // applicable coupons.
        RxView.clicks(binding.bottomLayout).throttleFirst(Constant.DefaultAmountSmall, TimeUnit.MILLISECONDS).subscribe(this::onShowCouponClick);
    }

    /**
     * Ends the activity with result code 2 and the number of loaded lines in the "cartSize" extra.
     * super.onBackPressed is not called; finish closes the screen directly.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("cartSize", cartItems.size());
        setResult(2, intent);
        finish();

    }

    /**
     * Mutates the shared params object and re-applies it; it is paired with dimWindow through the
     * popup dismiss listeners.
     */
    public void restoreWindowAlpha(WindowManager.LayoutParams windowsParams) {
        windowsParams.alpha = 1f;
        getWindow().setAttributes(windowsParams);
    }

    /**
     * Half alpha dims the whole activity window behind the popup. windowParams is the object
     * captured in initView, so restoreWindowAlpha undoes this exact change.
     */
    public void dimWindow(WindowManager.LayoutParams windowsParams) {
        windowsParams.alpha = 0.5f;
        getWindow().setAttributes(windowsParams);
    }
}
