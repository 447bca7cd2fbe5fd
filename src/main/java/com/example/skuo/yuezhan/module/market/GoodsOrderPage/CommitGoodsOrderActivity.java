/*
 * Builds the order-confirmation screen from a cart-to-order JSON passed in the launching intent.
 * Each order row becomes a CommitOrderModule, and the array of these is later sent as the request
 * body. Rows are shown through CommitOrderOuterAdapter, which shares the same module array. A
 * row's delivery-way click opens a bottom popup whose two options rewrite that row's delivery
 * type, freight and pay amount, then recompute the total. The confirm button posts the array and,
 * depending on the returned pay money, either goes straight to the order list or starts the
 * ZhifuBao payment flow.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.GoodsOrderAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.CommitGoodsOrder;
import com.example.skuo.yuezhan.Entity.Market.CommitOrderModule;
import com.example.skuo.yuezhan.Entity.Market.GoodsCoupon;
import com.example.skuo.yuezhan.Entity.Market.ShoppingcarToOrder;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Payment.ZhifuBao;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.ListViewFitParent;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommitGoodsOrderActivity extends BaseActivity {

    @BindView(R.id.lv_commitOrder)
    ListView listView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.tv_commit_order_person)
    TextView tv_person;
    @BindView(R.id.tv_commitOrder_address)
    TextView tv_address;
    @BindView(R.id.tv_commit_order_phone)
    TextView tv_phone;
    @BindView(R.id.rl_commitOrder_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_commitOrder_sum)
    TextView tv_sum;
    @BindView(R.id.tv_commitOrder_btn)
    TextView tv_comfirm_btn;
    /**
     * Copy of the parsed rows handed to the adapter for display; the popup's price recalculation
     * reads rows from shoppingcarToOrder instead.
     */
    private List<ShoppingcarToOrder.RowsBean> list;
    private CommitOrderOuterAdapter adapter;
    private PopupWindow ppw_sendWay;
    private PopupWindow ppw_coupon;
    private boolean isPPWshowing = false;
    private TextView tv_sendWay_close, tv_coupon_close;
    private RelativeLayout rl_sendWay_self, rl_sendWay_send;
    private ImageView iv_sendWay_self, iv_sendWay_send;
    /**
     * Holder of the row whose delivery popup is open, captured in onSendWayClick so the popup's
     * option handlers can update that row's labels.
     */
    CommitOrderOuterAdapter.ViewHolder viewHolder;
    /**
     * Index into commitOrderModule and the parsed rows for the row whose popup is open; stays -1
     * until the first delivery-way click, and the popup is only shown after that click sets it.
     */
    private int position = -1;
    /**
     * One entry per parsed row, in the same index order; the adapter edits it and the confirm
     * button serializes the whole array as the submit body.
     */
    private CommitOrderModule[] commitOrderModule;
    private ShoppingcarToOrder shoppingcarToOrder;
    private ShoppingcarToOrder.RowsBean shoppingCarToOrder_rowsBean;
    private Gson gson = new Gson();
    /**
     * Window attributes reused by setBackgroundAlpha; assigned in initListview, which runs before
     * any popup can be shown.
     */
    WindowManager.LayoutParams lp;
    private Window window;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_goods_order;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra named jsonString carries the serialized ShoppingcarToOrder; initModule reads
        // shoppingcarToOrder without a null check, so callers must supply it.
        Intent mIniten = getIntent();
        Gson gson = new Gson();
        if (mIniten.getStringExtra("jsonString") != null) {
            shoppingcarToOrder = gson.fromJson(mIniten.getStringExtra("jsonString"), ShoppingcarToOrder.class);
            list = new ArrayList<ShoppingcarToOrder.RowsBean>();
            list.addAll(shoppingcarToOrder.getRows());
        }
        // Order matters: inintView wires the button, initModule fills commitOrderModule and the
        // total, and initListview passes that array to the adapter and then builds the popup that
        // needs the adapter.
        initToolBar();
        inintView();
        initModule();
        initListview();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a default module for each row: delivery type 1 with zero freight, the row's own pay
     * amount, preferential id and type, and receiver, phone, estate and address taken from the
     * logged-in user. Each of the row's order slavers becomes one goods-info entry carrying goods
     * id, price, BarginPrice, cart id and quantity. Ends by computing the initial total from these
     * pay amounts.
     */
    private void initModule() {
        commitOrderModule = new CommitOrderModule[shoppingcarToOrder.getRows().size()];
        for (int i = 0; i < shoppingcarToOrder.getRows().size(); i++) {
            ShoppingcarToOrder.RowsBean rowsBean = shoppingcarToOrder.getRows().get(i);
            commitOrderModule[i] = new CommitOrderModule();
            commitOrderModule[i].setPayAmount(rowsBean.getPayAmount());
            commitOrderModule[i].setDeliverType(1);
            commitOrderModule[i].setPreferentialId(rowsBean.getPreferentialID());
            commitOrderModule[i].setPreferentialType(rowsBean.getPreferentialType());
            commitOrderModule[i].setFeight(0.00);
            commitOrderModule[i].setEstateId(UserSingleton.USERINFO.getEstateID());
            commitOrderModule[i].setPhone(UserSingleton.USERINFO.getPhone());
            commitOrderModule[i].setReceiver(UserSingleton.USERINFO.getUserName());
            commitOrderModule[i].setRemark("");
            commitOrderModule[i].setAmount(rowsBean.getAmount());
            commitOrderModule[i].setRecAddress(UserSingleton.USERINFO.getAddress());
            List<CommitOrderModule.SubmitGoodsOrder_GoodsInfos> list_goodsInfo = new ArrayList<CommitOrderModule.SubmitGoodsOrder_GoodsInfos>();
            for (int j = 0; j < rowsBean.getOrderSlavers().size(); j++) {
                ShoppingcarToOrder.RowsBean.OrderSlaversBean orderSlaversBean = rowsBean.getOrderSlavers().get(j);
                CommitOrderModule.SubmitGoodsOrder_GoodsInfos goodsInfo = new CommitOrderModule.SubmitGoodsOrder_GoodsInfos();
                goodsInfo.setBraginPrice(orderSlaversBean.getBarginPrice());
                goodsInfo.setGoodsId(orderSlaversBean.getGoodsId());
                goodsInfo.setPrice(orderSlaversBean.getPrice());
                goodsInfo.setShopCartId(orderSlaversBean.getShopCartID());
                goodsInfo.setQuantity(orderSlaversBean.getQuantity());
                list_goodsInfo.add(goodsInfo);
            }
            commitOrderModule[i].setSubmitGoodsOrder_GoodsInfo(list_goodsInfo);
        }
        calculatePriceSum();
    }

    /**
     * Creates the adapter over the same module array and window attributes, so edits the adapter
     * makes are visible to calculatePriceSum and to the submit body.
     */
    private void initListview() {
        lp = getWindow().getAttributes();
        window = getWindow();
        adapter = new CommitOrderOuterAdapter(list, mContext,rl_bottom,lp,window,commitOrderModule);
        // Any price change reported by the adapter re-sums every module into the bottom total.
        adapter.setOnPriceChangeListener(new CommitOrderOuterAdapter.OnPriceChangeListener() {
            @Override
            public void onPriceChange() {
                calculatePriceSum();
            }
        });
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ListViewFitParent.setListViewHeightBasedOnChildren(listView);
        // Must follow adapter creation because initSendWayPPW registers the send-way listener on
        // it.
        initSendWayPPW();
    }


    /**
     * Inflates the delivery-way popup once and reuses it for every row. The row it acts on is
     * decided by the position, viewHolder and row bean saved in onSendWayClick just before it is
     * shown.
     */
    private void initSendWayPPW() {
        View sendWay = LayoutInflater.from(mContext).inflate(R.layout.layout_ppw_sendway, null);
        rl_sendWay_self = (RelativeLayout) sendWay.findViewById(R.id.rl_ppw_commitOrder_sendWay_bySelf);
        rl_sendWay_send = (RelativeLayout) sendWay.findViewById(R.id.rl_ppw_commitOrder_sendWay_send);
        iv_sendWay_self = (ImageView) sendWay.findViewById(R.id.iv_ppw_commitOrder_sendway_self);
        iv_sendWay_send = (ImageView) sendWay.findViewById(R.id.iv_ppw_commitOrder_sendway_send);
        tv_sendWay_close = (TextView) sendWay.findViewById(R.id.rl_ppw_commitOrder_close);
        // First option: delivery type 1 with no freight. The row's price is rebuilt from scratch
        // as pay amount minus preferential amount, minus the coupon stored as a tag on the row's
        // sale label if one is set; for example pay 50, preferential 5, coupon 10 gives 35. The
        // result is written to the module and the row, then the total is re-summed.
        rl_sendWay_self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sendWay_self.setImageResource(R.drawable.chose_btn_sel);
                iv_sendWay_send.setImageResource(R.drawable.chose_btn);
                ppw_sendWay.dismiss();
                if (viewHolder != null) {
                    viewHolder.tv_sendWay.setText("自提");
                }
                commitOrderModule[position].setDeliverType(1);
                commitOrderModule[position].setFeight(0.00);
                double sum = getPayAmount(shoppingcarToOrder.getRows().get(position).getPayAmount(), shoppingcarToOrder.getRows().get(position).getPreferentialAmount());
                if (viewHolder.tv_sale.getTag() != null) {
                    double cut = ((GoodsCoupon.RowsBean) viewHolder.tv_sale.getTag()).getFaceValue();
                    sum = calculatePrice(false, sum, cut);
                }
                commitOrderModule[position].setPayAmount(String.valueOf(sum));
                viewHolder.tv_sum.setText("￥" + sum);
                calculatePriceSum();
            }
        });

        // Second option: delivery type 2 with the row's freight price. Freight is added before the
        // coupon is subtracted, so pay 50, preferential 5, freight 8, coupon 10 gives 45 + 8 = 53,
        // then 43. Because calculatePrice clamps at zero after each step, a coupon larger than the
        // freighted sum yields 0.
        rl_sendWay_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sendWay_send.setImageResource(R.drawable.chose_btn_sel);
                iv_sendWay_self.setImageResource(R.drawable.chose_btn);
                ppw_sendWay.dismiss();
                if (viewHolder != null) {
                    viewHolder.tv_sendWay.setText("送货上门");
                }
                commitOrderModule[position].setDeliverType(2);
                commitOrderModule[position].setFeight(Double.parseDouble(shoppingCarToOrder_rowsBean.getFreightPrice()));
                double fee = Double.valueOf(shoppingcarToOrder.getRows().get(position).getFreightPrice());
                double sum = getPayAmount(shoppingcarToOrder.getRows().get(position).getPayAmount(), shoppingcarToOrder.getRows().get(position).getPreferentialAmount());

                if (viewHolder.tv_sale.getTag() != null) {
                    double cut = ((GoodsCoupon.RowsBean) viewHolder.tv_sale.getTag()).getFaceValue();
                    sum = calculatePrice(true, sum, fee);
                    sum = calculatePrice(false, sum, cut);
                }else {
                    sum = calculatePrice(true, sum, fee);
                }
                commitOrderModule[position].setPayAmount(String.valueOf(sum));
                viewHolder.tv_sum.setText("￥" + sum);
                calculatePriceSum();
            }
        });
        tv_sendWay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ppw_sendWay.dismiss();
            }
        });
        // Full width and content height; focusable and outside-touchable with a background set, so
        // a touch outside dismisses it, which runs the dismiss listener that restores full window
        // alpha.
        ppw_sendWay = new PopupWindow(sendWay, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ppw_sendWay.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        ppw_sendWay.setOutsideTouchable(true);
        ppw_sendWay.setFocusable(true);
        ppw_sendWay.setBackgroundDrawable(new ColorDrawable());

        ppw_sendWay.setAnimationStyle(R.style.take_photo_anim);
        // Before showing, the two option icons are set from the row's current delivery label: any
        // text other than the pickup label marks the second option and shows the row's freight,
        // otherwise the first option is marked and freight shows as zero. The row's holder, index
        // and bean are then saved for the option handlers, and the window is dimmed to half alpha.
        adapter.setOnSendWayClickListener(new CommitOrderOuterAdapter.OnSendWayClickListener() {
            @Override
            public void onSendWayClick(CommitOrderOuterAdapter.ViewHolder vh, ShoppingcarToOrder.RowsBean rowsBean, int position) {
                if (!vh.tv_sendWay.getText().equals("自提")) {
                    iv_sendWay_send.setImageResource(R.drawable.chose_btn_sel);
                    iv_sendWay_self.setImageResource(R.drawable.chose_btn);
                    vh.tv_yunfei.setText("￥" + rowsBean.getFreightPrice());
                } else {
                    iv_sendWay_send.setImageResource(R.drawable.chose_btn);
                    iv_sendWay_self.setImageResource(R.drawable.chose_btn_sel);
                    vh.tv_yunfei.setText("￥0.00");
                }
                viewHolder = vh;
                CommitGoodsOrderActivity.this.position = position;
                shoppingCarToOrder_rowsBean = rowsBean;
                ppw_sendWay.showAtLocation(rl_bottom, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            }
        });
    }


    /**
     * Fills the receiver block from the logged-in user and wires order submission.
     */
    private void inintView() {
        tv_person.setText("收货人：" + UserSingleton.USERINFO.getUserName());
        tv_address.setText(UserSingleton.USERINFO.getAddress());
        tv_phone.setText(UserSingleton.USERINFO.getPhone());

        tv_comfirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, gson.toJson(commitOrderModule));
                // Posts the whole module array with the user ID on an IO thread and handles the
                // reply on the main thread.
                RetrofitClient.createService(GoodsOrderAPI.class)
                        .httpCommitGoodsOrder(UserSingleton.USERINFO.getID(), commitOrderModule)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseEntity<CommitGoodsOrder>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i(TAG, "onError: "+e.toString());
                                // A network or parsing failure only shows a toast; the screen
                                // stays open so the user can submit again.
                                Toast.makeText(mContext, "订单提交失败，请重新提交", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(BaseEntity<CommitGoodsOrder> commitGoodsOrderBaseEntity) {
                                // Code 0 means the order was accepted; any other code shows the
                                // server's message and keeps the screen open.
                                if (commitGoodsOrderBaseEntity.getCode() == 0) {
                                    CommitGoodsOrder commitGoodsOrder = commitGoodsOrderBaseEntity.getData();
                                    Log.i(TAG, gson.toJson(commitGoodsOrderBaseEntity));
                                    // A pay money of zero needs no payment step, so the user goes
                                    // straight to the order list and this screen closes.
                                    if (Double.valueOf(commitGoodsOrder.getPayMoney()) == 0.00) {
                                        Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(mContext, GoodsOrderActivity.class));
                                        finish();
                                    } else {
                                        // Otherwise the returned payment info starts ZhifuBao.
                                        // When it reports back, the order list is opened either
                                        // way, and this screen finishes only for a non-zero
                                        // status, remaining open for status 0.
                                        ZhifuBao zhifuBao = new ZhifuBao(mContext);
                                        double money = Double.parseDouble(commitGoodsOrder.getPayMoney());
                                        DecimalFormat df = new DecimalFormat("######0.00");
                                        zhifuBao.callZhifuBao(commitGoodsOrder.getPaymentInfo());
                                        zhifuBao.setOnPayStatusListener(new ZhifuBao.OnPayStatusListener() {
                                            @Override
                                            public void onPayStatusCallback(int status) {
                                                startActivity(new Intent(mContext, GoodsOrderActivity.class));
                                                if (status == 0) {

                                                } else {
                                                    finish();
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
        });
    }

    /**
     * Hides the toolbar's own title in favour of the separate title view and enables the back
     * arrow, which onOptionsItemSelected maps to finish.
     */
    private void initToolBar() {
        toolbar.setTitle("");
        tv_tittle.setText("提交订单");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.i(getTAG(), "onOptionsItemSelected: ");
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getTAG() {
        return this.toString();
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed: " + isPPWshowing);
        // Closes the screen unless isPPWshowing is true, in which case back only logs.
        if (isPPWshowing) {
            Log.i(TAG, "dismiss: ");
        } else {
            Log.i(TAG, "finish: ");
            finish();
        }
    }

    /**
     * Sets the whole window's alpha: 0.5 dims the screen behind an open popup and 1.0 restores it
     * on dismiss.
     */
    public void setBackgroundAlpha(float code) {
        lp.alpha = code;
        getWindow().setAttributes(lp);
    }

    /**
     * @param isAdd 是否为相加
     * @param d1    操作的数
     * @param d2    操作的数
     */
    private double calculatePrice(boolean isAdd, double d1, double d2) {
        // Does the add or subtract in BigDecimal, rounds half up to two decimals, then clamps
        // negatives to zero. For example, 10.00 minus 12.50 gives 0, and 0.1 plus 0.2 gives 0.3
        // instead of the plain double result 0.30000000000000004.
        double price_sum;
        BigDecimal bd1 = new BigDecimal(d1);
        bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal bd2 = new BigDecimal(d2);
        if (isAdd) {
            price_sum = bd1.add(bd2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            price_sum = bd1.subtract(bd2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        if (price_sum < 0) {
            price_sum = 0;
        }

        return price_sum;
    }

    /**
     * Re-sums every module's pay amount string through calculatePrice, so each partial sum is
     * rounded to two places; pay amounts "12.5" and "3.20" show as ￥15.7. Parsing throws
     * NumberFormatException if any pay amount is not numeric.
     */
    private void calculatePriceSum() {
        double price_sum = 0;
        for (int i = 0; i < commitOrderModule.length; i++) {
            double price = Double.parseDouble(commitOrderModule[i].getPayAmount());
            price_sum = calculatePrice(true, price_sum, price);
        }
        tv_sum.setText("￥" + price_sum);
    }

    /**
     * Row price before freight and coupon. A null preferential amount returns the pay amount as
     * is; otherwise the difference is clamped to zero, so "30.00" and "5.00" give 25.0, while
     * "3.00" and "5.00" give 0.
     */
    public double getPayAmount(String PayAmoumt, String PreferentialAmount) {
        double price;
        if (PreferentialAmount != null) {
            price = calculatePrice(false, Double.valueOf(PayAmoumt), Double.valueOf(PreferentialAmount));
            if (price >= 0) {

            } else {
                price = 0;
            }
        } else {
            price = Double.valueOf(PayAmoumt);
        }
        return price;
    }
}
