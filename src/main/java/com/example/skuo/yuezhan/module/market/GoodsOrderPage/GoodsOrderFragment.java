/*
 * Shows one tab of the user's goods orders as a paged, pull-to-refresh list, filtered by the
 * status index passed in the "position" argument. initAllMembersView reads that index and builds
 * the list and adapter through initView, then getDataList turns the index into a loadData call
 * whose replies append rows to the shared list and report back through the Handler. The Handler
 * counts successes against successMsgNum before it ends the refresh animation and redraws; a
 * failure ends the refresh and steps the page back. Cancel, re-pay and confirm-receipt actions
 * raised by the adapter each call the server and, on success, reset page, list and successSum and
 * reload from page 1.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.API.GoodsOrderAPI;
import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.CommitGoodsOrder;
import com.example.skuo.yuezhan.Entity.Market.GoodsOrderList;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Payment.ZhifuBao;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsOrderFragment extends BaseFragment {

    @BindView(R.id.materialRefreshLayout_goodsorder)
    MaterialRefreshLayout materialRefreshLayout;
    @BindView(R.id.lv_goodsorderlist)
    ListView lv_goodsOrder;
    @BindView(R.id.emptyView)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * The adapter is built on this same list object, so loads append to it and refreshes clear it
     * in place, and notifyDataSetChanged is needed before the ListView shows a change; it stays
     * null until initView runs.
     */
    private List<GoodsOrderList.RowsBean> list;
    private GoodsOrderListAdapter goodsOrderListAdapter;
    /**
     * Tab index read from the fragment arguments; 0 to 4 are sent to the server as the order
     * status, and any other value loads nothing.
     */
    private int position;

    /**
     * 1-based page number sent with each request; load-more raises it before asking, and a failed
     * request lowers it again (never below 1) so the next load-more asks for the same page.
     */
    private int page = 1;
    private int pageSize = 10; // 默认每页显示10条
    /**
     * getSuccessMsgNum gives 1 for every index 0 to 4, so a single successful reply completes a
     * load.
     */
    private int successMsgNum = 0; // 需要成功返回的请求数
    /**
     * Successful replies counted since the last reset; every reload path sets it back to 0 first
     * so the equality test in the Handler can match once per load.
     */
    private int successSum = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 0 is sent by loadData for a reply with code 0; what 1 is sent for a network
            // error or a non-zero code.
            switch (msg.what) {
                case 0: // 成功回调
                    successSum++;
                    // With successMsgNum 1, the first success makes successSum 1, which matches,
                    // so the refresh stops and the list redraws; a second success without a reset
                    // makes it 2 and does nothing.
                    if (successSum == successMsgNum) {
                        finishRefresh();
                        goodsOrderListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1: // 失败回调
                    finishRefresh();
                    successSum = 0;
                    // Example: load-more moves page from 2 to 3, the request fails, and page goes
                    // back to 2.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(mContext, "数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取内容布局的ID
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_goods_order;
    }

    /**
     * 获取标识
     */
    @Override
    protected String getTAG() {
        // The tag is this fragment's toString, so each instance logs under its own tag.
        return toString();
    }

    /**
     * 初始化所有控件
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //初始化各种变量
        successSum = 0;
        // Needs an arguments bundle; when the key is absent getInt yields 0, the all-orders tab.
        position = getArguments().getInt("position");
        successMsgNum = getSuccessMsgNum(position);

        Log.i(getTAG(), "initAllMembersView: " + position);

        // initView has to come first because it creates the list and adapter that the reply
        // handler in loadData fills.
        initView();
        getDataList();
    }

    private void getDataList() {
        // Each handled index is passed on unchanged as the status code; the case comments name the
        // tab.
        switch (position) {
            case 0: // 全部订单
                loadData(0);
                break;
            case 1: // 待付款
                loadData(1);
                break;
            case 2: // 待配送
                loadData(2);
                break;
            case 3: // 待收货
                loadData(3);
                break;
            case 4: // 已完结
                loadData(4);
                break;
            default:
                break;
        }
    }

    /**
     * 获取需要加载类别的数目（大的方面）
     */
    private int getSuccessMsgNum(int position) {
        // An index outside 0 to 4 returns 0.
        int num = 0;
        switch (position) {
            case 0:
                num = 1;
                break;
            case 1:
                num = 1;
                break;
            case 2:
                num = 1;
                break;
            case 3:
                num = 1;
                break;
            case 4:
                num = 1;
                break;
        }
        return num;
    }

    /**
     * 加载数据
     */
    private void loadData(int status) {
        // Sends the user ID, status, page and page size; the request runs on an IO thread and the
        // callbacks on the main thread, so they can touch the list and views directly.
        RetrofitClient.createService(GoodsOrderAPI.class)
                .httpGetGoodsOrderListRx(UserSingleton.USERINFO.getID(), status, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GoodsOrderList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.sendEmptyMessage(1);
                        Log.i(getTAG(), "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity<GoodsOrderList> goodsOrderListBaseEntity) {
                        if (goodsOrderListBaseEntity.getCode() == 0) {
                            // Rows are appended, not replaced: two pages of 10 give 20 rows, and
                            // only the refresh paths clear the list first.
                            list.addAll(goodsOrderListBaseEntity.getData().getRows());
                            //列表为空时显示提示
                            if (list.size() == 0) {
                                tv_empty.setText("暂无数据");
                            }
                            Log.i(getTAG(), "position" + position + "list: " + list.size());
                            handler.sendEmptyMessage(0);
                        } else
                            handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * 结束刷新和加载
     */
    private void finishRefresh() {
        // Ending both animations means callers need not know whether a pull-to-refresh or a
        // load-more started the request.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
    }


    private void initView() {
        //设置刷新加载更多
        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //执行刷新数据操作
                successSum = 0;
                page = 1;
                list.clear();
                goodsOrderListAdapter.notifyDataSetChanged();
                //重新获取数据
                getDataList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The page is raised before the request so the server returns the next page, which
                // loadData appends after the rows already shown.
                page++;
                //重新获取数据
                successSum = 0;
                getDataList();
            }
        });
        //设置列表
        list = new ArrayList<>();
        goodsOrderListAdapter = new GoodsOrderListAdapter(list, mContext);
        lv_goodsOrder.setAdapter(goodsOrderListAdapter);
        //设置为空时候的效果
        lv_goodsOrder.setEmptyView(rl_empty);
        //更新数据
        goodsOrderListAdapter.notifyDataSetChanged();
        //拦截空视图上的触摸事件
        rl_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        //设置回调接口
        //设置取消订单的回调接口
        goodsOrderListAdapter.setOncancelOrderClickListener(new GoodsOrderListAdapter.OnCancelOrderClickListener() {
            @Override
            public void onCancelOrderClick(final int orderId) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setMessage("是否取消订单");
                alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //执行取消订单的操作
                        cancelOrder(orderId);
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
                alertDialog.show();
            }
        });
        //设置订单按钮的回调接口
        goodsOrderListAdapter.setOnOrderButtonClickListener(new GoodsOrderListAdapter.OnOrderButtonClickListener() {
            @Override
            public void onOrderbuttonClick(final int position, int status) {
                if (status == 1) {  //执行付款的操作
                    //执行重新支付的操作
                    payOrder(position, status);
                }
                if (status == 3) {   //执行确认收货的操作
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setMessage("是否确认收货");
                    alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The order ID is read from the current list when the user presses
                            // confirm, so the row must still be at that index.
                            final int confirmOrderId = list.get(position).getOrderId();
                            RetrofitClient.createService(GoodsOrderAPI.class)
                                    .httpGoodsComfirmRx(
                                            confirmOrderId,
                                            UserSingleton.USERINFO.getID()
                                    )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<BaseEntity>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.i(getTag(), "onError: " + e.toString());
                                            Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onNext(BaseEntity baseEntity) {
                                            Log.i(getTag(), "onNext: " + baseEntity.toString());
                                            if (baseEntity.getCode() == 0) {
                                                //确认收货成功
                                                int orderId = confirmOrderId;
                                                //提示确认收货成功
                                                Toast.makeText(mContext, "确认收货成功", Toast.LENGTH_SHORT).show();
                                                //更新数据源
                                                page = 1;
                                                list.clear();
                                                successSum = 0;
                                                getDataList(); // 获取最新的订单列表
                                                //跳转到订单详情页面
                                                Intent intent = new Intent(mContext, GoodsOrderDetailActivity.class);
                                                intent.putExtra("id", orderId);
                                                intent.putExtra("status", 4);
                                                startActivity(intent);
                                            } else {
                                                //确认收货失败
                                                Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                            // The dialog closes right after the request is subscribed, without
                            // waiting for the reply.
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
                    alertDialog.show();
                }
            }
        });

    }


    /**
     * 重新提交订单
     */
    private void payOrder(int position, int status) {
        // Builds one goods ID and quantity entry per detail line of the chosen order, in the same
        // order, to resubmit under the same order ID.
        GoodsOrderList.RowsBean rowsBean = list.get(position);
        List<GoodsOrderList.RowsBean.DetailsBean> detailsBeen = rowsBean.getDetails();
        GoodsOrderDetailActivity.RecommitOrderModule[] recommitOrderModules =
                new GoodsOrderDetailActivity.RecommitOrderModule[detailsBeen.size()];
        for (int i = 0; i < detailsBeen.size(); i++) {
            recommitOrderModules[i] = new GoodsOrderDetailActivity.RecommitOrderModule();
            recommitOrderModules[i].setGoodsId(detailsBeen.get(i).getGoodsId());
            recommitOrderModules[i].setQuantity(detailsBeen.get(i).getQuantity());
        }
        Log.i(getTAG(), "payOrder: " + new Gson().toJson(recommitOrderModules));

        RetrofitClient.createService(GoodsOrderAPI.class)
                .httpReCommitGoodsOrder(
                        list.get(position).getOrderId(),
                        recommitOrderModules
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<CommitGoodsOrder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(mContext, "网络异常");
                        Log.i("getTag()", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity<CommitGoodsOrder> commitGoodsOrderBaseEntity) {
                        Log.i(getTAG(), new Gson().toJson(commitGoodsOrderBaseEntity));
                        // Only a code-0 reply goes on to payment; otherwise the server's message
                        // is shown and the list is left as it is.
                        if (commitGoodsOrderBaseEntity.getCode() == 0) {
                            //执行支付操作
                            final CommitGoodsOrder commitGoodsOrder = commitGoodsOrderBaseEntity.getData();
                            //判断是否需要支付
                            if (Double.valueOf(commitGoodsOrder.getPayMoney()) == 0) {
                                //直接购买成功
                                Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
                                //刷新订单列表
                                page = 1;
                                list.clear();
                                successSum = 0;
                                getDataList();
                            } else {
                                // Starts the payment with the server's payment info and listens
                                // for its result.
                                ZhifuBao zhifuBao = new ZhifuBao(mContext);
                                double money = Double.parseDouble(commitGoodsOrder.getPayMoney());
                                DecimalFormat df = new DecimalFormat("######0.00");
                                zhifuBao.callZhifuBao(commitGoodsOrder.getPaymentInfo());
                                zhifuBao.setOnPayStatusListener(new ZhifuBao.OnPayStatusListener() {
                                    @Override
                                    public void onPayStatusCallback(int status) {
                                        // Status 0 from the payment callback is success and
                                        // reloads from page 1; any other status shows a retry
                                        // toast and keeps the current list.
                                        if (status == 0) {
                                            //支付成功，刷新订单列表
                                            page = 1;
                                            list.clear();
                                            successSum = 0;
                                            getDataList();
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
     * 取消订单
     */
    private void cancelOrder(int orderId) {
        // Cancels by user ID and order ID; a network error is only logged, while a code-0 reply
        // reloads from page 1 and any other code shows the server's message.
        RetrofitClient.createService(GoodsOrderAPI.class)
                .httpCancelOrder(UserSingleton.USERINFO.getID(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("getTag()", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                            page = 1;
                            list.clear();
                            successSum = 0;
                            getDataList();
                        } else {
                            Toast.makeText(context, baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
