/*
 * Lists the items of one order so that each item can start a refund or open its refund detail. The
 * only input is the order code from the intent. loadOrderDetail fetches the order detail on an io
 * thread. On the main thread it replaces the contents of the items list, and the adapter renders
 * that same list instance. The adapter's callbacks index into this list by position. A refund tap
 * opens the type chooser with the order code and the item. A detail tap opens the detail screen
 * with the item's refund code. The list is fetched again in onRestart, so coming back from those
 * screens shows the refund status the server now reports.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refunditems;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.shop.OrderDetail;
import com.example.skuo.yuezhan.entity.shop.OrderItem;
import com.example.skuo.yuezhan.module.market.goodsRefund.GoodsOrderRefundTypeActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.RefundDetailMainActivity;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.brarivio.happyvalley.binding.ListWithIncludeBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class GoodsRefundItemsActivity extends BaseBindingActivity<ListWithIncludeBinding> {

    RefundItemsAdapter adapter;
    /**
     * The adapter holds this same list by reference. It must be changed in place with clear and
     * addAll, not reassigned, or the adapter keeps rendering the old list.
     */
    private ArrayList<OrderItem> items = new ArrayList<>();
    private String orderCode;

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("售后/退款", binding.loadingInclude.centerText, binding.loadingInclude.toolbar);

        orderCode = getIntent().getStringExtra("orderCode");

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RefundItemsAdapter(context, items);
        adapter.setItemClickListener(new RefundItemsAdapter.ItemClickListener() {
            @Override
            public void onRefundClick(int position) {
                Intent intent = new Intent(context, GoodsOrderRefundTypeActivity.class);
                Bundle bundle = new Bundle();
                // Only orderCode and orderItem are passed here, so the chooser reads modify as
                // false.
                bundle.putString("orderCode", orderCode);
                bundle.putSerializable("orderItem", items.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDetailClick(int position) {
                Intent intent = new Intent(context, RefundDetailMainActivity.class);
                intent.putExtra("orderCode", orderCode);
                // The refund code is read from the item at the tapped position. The position was
                // captured when the row was bound, so the list must not change between the bind
                // and the tap.
                intent.putExtra("refundCode", items.get(position).getRefundCode());
                startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        loadOrderDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        loadOrderDetail();
    }

    private void loadOrderDetail(){

        // Every outcome must reach a dismissLoading. Both onNext and onError call it.
        showLoading();
        RetrofitFactory.createAppApi(ShopAPI.class)
                .getOrderDetail(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<OrderDetail>>() {

                    @Override
                    public void onNext(BasicResponse<OrderDetail> mainTypeResponse) {
                        dismissLoading();

                        // On a failed response the previous items stay on screen, and only the
                        // server message is shown.
                        if (HttpHandleUtils.isSuccess(mainTypeResponse)) {

                            // Clearing first makes each reload a full replacement. Items do not
                            // pile up across onRestart reloads.
                            items.clear();
                            items.addAll(mainTypeResponse.getData().getDetails());
                            adapter.notifyDataSetChanged();

                        } else {

                            ToastUtils.show(mainTypeResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // After a network error the dialog is closed, the error is printed and
                        // passed to the shared handler, and the list keeps its current rows.
                        dismissLoading();
                        e.printStackTrace();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }
}
