/*
 * Shows one goods order: its receiver, store, price lines, item list and a bottom action chosen by
 * the order status the server returns. The order id and an initial status come from the intent
 * extras "id" and "status" (0 if absent). loadData runs from onCreate and again on every onStart;
 * each run replaces the list and adapter and cancels the previous request, so only the latest
 * response fills the screen. A successful load stores goodsOrderDetail and, for status 3, builds
 * alertDialog; the bottom button's handler reads both. Cancelling, paying or confirming receipt
 * calls the server, then finishes the screen or reloads it.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.GoodsOrderAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.CommitGoodsOrder;
import com.example.skuo.yuezhan.Entity.Market.GoodsOrderDetail;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Market.GoodsListPage.GoodsListActivity;
import com.example.skuo.yuezhan.Module.Payment.ZhifuBao;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.IntentUtils;
import com.example.skuo.yuezhan.Util.ListViewFitParent;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One order line for re-submitting an unpaid order, built in payOrder from each loaded line;
     * the JSON logged there uses these field names as keys.
     */
    public static class RecommitOrderModule {
        int GoodsId;
        int Quantity;

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
            GoodsId = goodsId;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.tv_goodsorder_detail_person)
    TextView tv_name;
    @BindView(R.id.tv_goodsorder_detail_phone)
    TextView tv_phone;
    @BindView(R.id.tv_goodsorder_detail_address)
    TextView tv_address;
    @BindView(R.id.tv_goodsorder_detail_dianpu)
    TextView tv_dianpu;
    @BindView(R.id.lv_goodsorder_detail)
    ListView listView;
    @BindView(R.id.tv_goodsoder_detail_peisong)
    TextView tv_peisong;
    @BindView(R.id.tv_goodsorder_detail_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.tv_goodsorder_detail_sale)
    TextView tv_sale;
    @BindView(R.id.tv_goodsorder_detail_pay)
    TextView tv_pay;
    @BindView(R.id.tv_goodsorder_detail_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.tv_goodsorder_detail_orderTime)
    TextView tv_time;
    @BindView(R.id.tv_goodsorder_detail_empty)
    TextView tv_empty;
    @BindView(R.id.rl_goodsorder_detail_alignButtom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_goodsorder_detail_button)
    TextView tv_button;
    @BindView(R.id.tv_goodsorder_detail_canclebutton)
    TextView tv_button_cancle;
    @BindView(R.id.iv_goodsorderdetail)
    ImageView iv_bg;


    /**
     * Freight text from the last loaded order, handed to the adapter after each load.
     */
    private String feight = "";
    /**
     * Built only when a load returns status 3; onClick shows it in that same status.
     */
    private AlertDialog.Builder alertDialog;
    /**
     * Null until the first successful load; onClick and payOrder read it.
     */
    private GoodsOrderDetail goodsOrderDetail;
    private String url = "";
    private int goodsId = 0;
    private int orderId;
    /**
     * Starts as the intent extra and is passed to each new adapter; confirmGoods sets it to 4
     * before reloading.
     */
    private int status;
    private List<GoodsOrderDetail.GoodsOrderDetailsBean> list;
    private GoodsOrderDetailListAdapter adapter;
    /**
     * The running detail request, kept so a new load or onDestroy can cancel it.
     */
    private Subscription loadSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order_detail;
    }

    @Override
    protected String getTAG() {
        // Object.toString, so the log tag holds the class name plus an identity hash and differs
        // per instance.
        return this.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
        initToolbar();
        // onStart follows straight after and calls loadData again, which cancels this first
        // request before starting its own.
        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a late response from touching views after the activity is gone.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void loadData() {
        // A fresh empty list and adapter on every load, so the rows stay empty until the response
        // arrives or if it fails.
        list = new ArrayList<>();
        adapter = new GoodsOrderDetailListAdapter(list, mContext, status);
        // tv_empty is shown while the adapter has no rows.
        listView.setEmptyView(tv_empty);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        // The request runs on the io scheduler and its callbacks on the main thread, because
        // onNext writes to views.
        loadSubscription = RetrofitClient.createService(GoodsOrderAPI.class).httpGetGoodsOrderDetailListRx(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GoodsOrderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.toString());
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity<GoodsOrderDetail> goodsOrderDetailBaseEntity) {
                        // Code 0 marks success. Any other code toasts the server message; the
                        // header views keep their old text while the list stays empty.
                        if (goodsOrderDetailBaseEntity.getCode() == 0) {
                            goodsOrderDetail = goodsOrderDetailBaseEntity.getData();
                            initView(goodsOrderDetailBaseEntity);
                            list.clear();
                            list.addAll(goodsOrderDetailBaseEntity.getData().getGoodsOrderDetails());
                            feight = (goodsOrderDetail.getFreight());
                            // The status from the server replaces the intent status the adapter
                            // was built with.
                            adapter.orderStatus = goodsOrderDetail.getOrderSatus();
                            adapter.setFeight(feight);
                            adapter.notifyDataSetChanged();
                            // Sizes the list view from its children, so it has to run after the
                            // rows are added and notifyDataSetChanged is called.
                            ListViewFitParent.setListViewHeightBasedOnChildren(listView);
                        } else {
                            Toast.makeText(mContext, goodsOrderDetailBaseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initView(BaseEntity<GoodsOrderDetail> goodsOrderDetail) {
        final GoodsOrderDetail detail = goodsOrderDetail.getData();
        tv_name.setText(detail.getReceriver());
        tv_phone.setText(detail.getPhoneNo());
        tv_address.setText("收货地址：" + detail.getRecAddress());
        tv_dianpu.setText(detail.getEstateName());
        tv_peisong.setText(detail.getDeliveryTypeText());
        tv_yunfei.setText("￥" + detail.getFreight());
        tv_sale.setText("-￥" + detail.getPreferentialAmount());
        tv_pay.setText("￥" + detail.getAmount());
        tv_orderNum.setText("订单编号：" + detail.getOrderCode());
        tv_time.setText("下单时间" + cutCharAfterPoint(detail.getOrderTime()));

        iv_bg.setImageResource(getBgRes(detail.getOrderSatus()));

        // Tapping the store name opens its goods list, passing the store id and name as extras.
        tv_dianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                intent.putExtra("storeId", detail.getEstateId());
                intent.putExtra("storeName", detail.getEstateName());
                mContext.startActivity(intent);
            }
        });
        tv_button_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder();
            }
        });
        // The main button routes to this activity's onClick, which switches on the status of the
        // last loaded order.
        tv_button.setOnClickListener(this);
        // Status 1 shows pay plus cancel, 2 and 8 only relabel the button, and 3 also builds the
        // confirm dialog. Statuses 4 to 7 hide the bar, and other values leave its visibility
        // unchanged. onClick has no branch for 8, so tapping that label does nothing.
        switch (detail.getOrderSatus()) {
            case 1:
                rl_bottom.setVisibility(View.VISIBLE);
                tv_button.setText("付款");
                tv_button_cancle.setVisibility(View.VISIBLE);
                break;
            case 2:
                rl_bottom.setVisibility(View.VISIBLE);
                tv_button.setText("提醒发货");
                break;
            case 3:
                rl_bottom.setVisibility(View.VISIBLE);
                tv_button.setText("确认收货");
                generateConfirmDialog();
                break;
            case 4:
                rl_bottom.setVisibility(View.GONE);
                break;
            case 5:
                rl_bottom.setVisibility(View.GONE);
                break;
            case 6:
                rl_bottom.setVisibility(View.GONE);
                break;
            case 7:
                rl_bottom.setVisibility(View.GONE);
                break;
            case 8:
                rl_bottom.setVisibility(View.VISIBLE);
                tv_button.setText("评价");
                break;
        }
    }

    private void deleteOrder() {
        // Arguments go as user id then order id. On success the activity finishes; otherwise the
        // server message or a network error is toasted.
        RetrofitClient.createService(GoodsOrderAPI.class).httpCancelOrder(UserSingleton.USERINFO.getID(),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode()==0){
                            Toast.makeText(mContext,"取消成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(mContext,baseEntity.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The positive button sends the confirmation before dismissing; the negative one only
     * dismisses.
     */
    private void generateConfirmDialog() {
        alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setMessage("是否确认收货？");
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmGoods();
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create();
    }

    private void confirmGoods() {
        // Arguments go as order id then user id, the reverse of httpCancelOrder. On code 0 the
        // status becomes 4 and the screen reloads; any failure toasts the same message.
        RetrofitClient.createService(GoodsOrderAPI.class).httpGoodsComfirmRx(orderId, UserSingleton.USERINFO.getID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.toString());
                        Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.i(TAG, "onNext: " + baseEntity.toString());
                        if (baseEntity.getCode() == 0) {
                            Toast.makeText(mContext, "确认收货成功", Toast.LENGTH_SHORT).show();
                            status = 4;
                            loadData();
                        } else {
                            Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    private void initToolbar() {
        // The toolbar's own title is blanked because the centred TextView carries the title. The
        // home item handled in onOptionsItemSelected finishes the activity.
        toolbar.setTitle("");
        tv_tittle.setText("订单详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns every "T" into a space, then drops everything from the last dot on. For example,
     * "12T34.56" becomes "12 34"; a string without a dot keeps its full length.
     */
    public String cutCharAfterPoint(String s) {
        String s1 = s.replaceAll("T", " ");
        if (s1.contains(".")) {
            int p = s1.lastIndexOf(".");
            s1 = s1.substring(0, p);
        }
        return s1;
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only in initView, after goodsOrderDetail is assigned, so it is
        // non-null here. For status 3, alertDialog was built by that same initView pass.
        switch (goodsOrderDetail.getOrderSatus()) {
            case 1:
                payOrder();
                break;
            case 2:
                Log.i(TAG, "onClick: " + goodsOrderDetail.getStorePhone());
                // Status 2 dials the store's phone instead of calling the server.
                IntentUtils.callPhone(mContext, goodsOrderDetail.getStorePhone());
                break;
            case 3:
                alertDialog.show();
                break;
        }
    }

    private void payOrder() {
        // Rebuilds the order lines from the last loaded order. An empty list sends an empty array.
        List<GoodsOrderDetail.GoodsOrderDetailsBean> lines = new ArrayList<>(goodsOrderDetail.getGoodsOrderDetails());
        // One module per loaded line, in list order. For example, two lines (id 7, qty 2) and (id
        // 9, qty 1) give a two-element array.
        RecommitOrderModule[] recommitOrderModules = new RecommitOrderModule[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            recommitOrderModules[i] = new RecommitOrderModule();
            recommitOrderModules[i].setGoodsId(lines.get(i).getGoodsID());
            recommitOrderModules[i].setQuantity(lines.get(i).getQuantity());
        }
        // The JSON string is only logged; the request itself carries the array.
        String module = new Gson().toJson(recommitOrderModules);
        Log.i(TAG, "payOrder: " + module);
        RetrofitClient.createService(GoodsOrderAPI.class).httpReCommitGoodsOrder(orderId, recommitOrderModules)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<CommitGoodsOrder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(mContext, "网络异常");
                        Log.i(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity<CommitGoodsOrder> commitGoodsOrderBaseEntity) {
                        if (commitGoodsOrderBaseEntity.getCode() == 0) {
                            final CommitGoodsOrder commitGoodsOrder = commitGoodsOrderBaseEntity.getData();
                            Log.i(TAG, new Gson().toJson(commitGoodsOrderBaseEntity));

                            // A pay amount of 0 needs no payment step: the screen toasts, finishes
                            // and opens the order list. Otherwise the payment info goes to the
                            // payment client, and its callback status 0 does the same finish and
                            // open.
                            if (Double.valueOf(commitGoodsOrder.getPayMoney()) == 0) {
                                Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
                                finish();
                                startActivity(new Intent(mContext,GoodsOrderActivity.class));
                            } else {
                                ZhifuBao zhifuBao = new ZhifuBao(mContext);
                                double price = Double.parseDouble(commitGoodsOrder.getPayMoney());
                                DecimalFormat df = new DecimalFormat("######0.00");
                                zhifuBao.callZhifuBao(commitGoodsOrder.getPaymentInfo());
                                zhifuBao.setOnPayStatusListener(new ZhifuBao.OnPayStatusListener() {
                                    @Override
                                    public void onPayStatusCallback(int status) {
                                        if (status == 0) {
                                            finish();
                                            startActivity(new Intent(mContext,GoodsOrderActivity.class));
                                        } else {
                                            ToastUtils.showToast(mContext, "支付失败请重新支付");
                                        }
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(mContext, commitGoodsOrderBaseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Statuses 1, 2 and 3 each have their own image and 5 to 7 share one. 4, 8 and any other value
     * fall back to the default set first.
     */
    private int getBgRes(int orderStatus) {
        int resId = R.drawable.deal_complete;
        switch (orderStatus) {
            case 1:
                resId = R.drawable.waitingforpay;
                break;
            case 2:
                resId = R.drawable.buyer_haspayed;
                break;
            case 3:
                resId = R.drawable.saler_hasposted;
                break;
            case 5:
            case 6:
            case 7:
                resId = R.drawable.deal_closed;
                break;
        }
        return resId;
    }
}
