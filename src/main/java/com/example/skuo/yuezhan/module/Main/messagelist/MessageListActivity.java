/*
 * Shows the user's message list, loads it from the message API and opens the screen that matches a
 * tapped message's type. Every refresh path goes through reloadMessages: pull-to-refresh, a push
 * broadcast, a successful mark-read and the first view set-up. reloadMessages empties the shared
 * messages list and then calls loadMessages, which appends the server's list. A generation counter
 * lets only the newest request's response fill the list. Marking one message or all messages read
 * reloads the list and then notifies the static callback, if one is set.
 */
package com.example.skuo.yuezhan.module.Main.messagelist;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jpush.android.api.NotificationMessage;

import com.example.skuo.yuezhan.APIServices.MessageAPI;
import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.broadcast.MessageBroadcastReceiver;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.message.MarkRead;
import com.example.skuo.yuezhan.entity.message.Message;
import com.example.skuo.yuezhan.module.Jiajiabang.JiajiabangOrderDetailActivity;
import com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish.RentCellDetailActivity;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderList.GoodsOrderListActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundlist.GoodsRefundListActivity;
import com.example.skuo.yuezhan.module.msg.MsgDetailActivity;
import com.example.skuo.yuezhan.module.serviceorder.ServiceOrderDetailActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.binding.EmptyListBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

/**
 * 消息列表页面
 */
public class MessageListActivity extends BaseFragment<EmptyListBinding> implements MessageAdapter.OnItemClickListener {

    /**
     * Backing list handed to the adapter. reloadMessages clears it and only loadMessages adds to
     * it, so it holds at most one response's data.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private MessageBroadcastReceiver receiver;
    /**
     * Static, so one callback is shared by every instance and outlives this screen. setCallback
     * replaces it, and passing null turns the notification off.
     */
    private static MessagesReadCallback callback;
    /**
     * Counts loadMessages calls. Each request captures its own number, and its onNext drops the
     * response if a newer request has started since. Example: two quick reloads get generations 1
     * and 2, so when response 1 arrives loadGeneration is already 2 and that response is ignored.
     */
    private int loadGeneration;

    private void initRefresh() {
        // Only pull-to-refresh is used, because messageListAPI takes no page argument and returns
        // the whole list at once.
        binding.refreshLayout.setEnableLoadMore(false);
        // 刷新数据
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner started here is stopped in loadMessages, in either onNext or
                // onError.
                MessageListActivity.this.reloadMessages();
            }
        });
    }

    /**
     * 所有消息都标为已读
     * @param o 省略参数
     */
    private void markAllRead(Unit o) throws Throwable {
        // The Unit argument is the click event from RxView and is not used. The method declares
        // Throwable so that it fits RxJava's Consumer lambda at the subscribe call in initViews.
        RetrofitFactory.createAppApi(MessageAPI.class)
                .messageMarkReadAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<MarkRead>>() {
                    @Override
                    // 当接收到onSubscribe传送过来的Disposable时，调用
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                    }
                    @Override
                    // 当被观察者生产Item时，会调用
                    public void onNext(BasicResponse<MarkRead> response) {
                        // On success the list is reloaded so that read flags come from the server,
                        // and then the callback is told. On a failed response only the server's
                        // message is toasted and the list is left as it is.
                        if(HttpHandleUtils.isSuccess(response)) {
                            reloadMessages();
                            if (callback != null) {
                                callback.onMessagesRead();
                            }
                        } else {
                            ToastUtils.show(response.getMessage());
                        }
                    }
                    @Override
                    // 当发射Error事件时，调用，同时事件队列终结
                    public void onError(Throwable e) {
                        LogUtils.logDebug(e.toString());
                        // A network or parsing error is logged and passed to the shared handler;
                        // the list is not reloaded.
                        HttpHandleUtils.handleException(e);
                    }
                    @Override
                    // 当发射Complete事件时，调用，同时事件队列终结
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callers register here to hear when messages have been marked read on the server.
     */
    public static void setCallback(MessagesReadCallback callback) {
        MessageListActivity.callback = callback;
    }

    /**
     * Clear first, because loadMessages only appends and would otherwise duplicate entries. The
     * adapter is notified of the clear at once and again when the response arrives.
     */
    public void reloadMessages() {
        messages.clear();
        adapter.notifyDataSetChanged();
        loadMessages();
    }

    /**
     * Call once per instance: the receiver field holds only the latest receiver, and onDestroy
     * unregisters just that one.
     */
    public void registerMessageReceiver() {
        // 注册推送消息广播，收到后刷新列表
        this.receiver = new MessageBroadcastReceiver();
        this.receiver.setListener(new MessageBroadcastReceiver.MessageListener() {
            @Override
            public void onNotificationArrived(NotificationMessage message) {
                reloadMessages();
            }
        });

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(MessageBroadcastReceiver.notifyAction);
        // From Android 14 on a receiver registered at run time must say whether other apps may
        // reach it; the push arrives from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this.receiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this.receiver, mFilter);
        }
    }

    /**
     * Marks a single message read by its id and handles the result the same way markAllRead does:
     * reload and callback on success, toast on failure.
     */
    void markRead(int notificationId) {
        RetrofitFactory.createAppApi(MessageAPI.class)
                .messageMarkReadAPI(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<MarkRead>>() {
                    @Override
                    // 当接收到onSubscribe传送过来的Disposable时，调用
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                    }
                    @Override
                    // 当被观察者生产Item时，会调用
                    public void onNext(BasicResponse<MarkRead> response) {
                         if(HttpHandleUtils.isSuccess(response)) {
                             reloadMessages();
                             if (callback != null) {
                                 callback.onMessagesRead();
                             }
                        } else {
                             ToastUtils.show(response.getMessage());
                        }
                    }
                    @Override
                    // 当发射Error事件时，调用，同时事件队列终结
                    public void onError(Throwable e) {
                        LogUtils.logDebug(e.toString());
                        HttpHandleUtils.handleException(e);
                    }
                    @Override
                    // 当发射Complete事件时，调用，同时事件队列终结
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        Message message = adapter.getMessages().get(position);
        // Messages that are already read skip the request. The request is asynchronous, so the
        // navigation below happens at once without waiting for the server.
        if(!message.isRead()) {
            markRead(message.getId());
        }
        // contentId may be null. The branches that open a detail screen by id do nothing when it
        // is missing, while Orders, AfterSale and SystemNotify open without it. A type that
        // matches no branch is only marked read.
        Integer contentId = message.getContentId();
        int messageType = message.getType();
        if(messageType == Constant.MESSAGE_TYPES.Complaint.getValue()) {
            // 如果是投诉的话，页面跳转，附上contentId
            if(contentId != null) {
                Intent intent = new Intent(this.context, ServiceOrderDetailActivity.class);
                // Complaint and Repair both open ServiceOrderDetailActivity, and this type extra
                // tells it which kind of order the id belongs to.
                intent.putExtra("type", Constant.SERVICE_ORDER_TYPES.Complaint.getValue());
                intent.putExtra("id", contentId);
                startActivity(intent);
            }
        } else if (messageType == Constant.MESSAGE_TYPES.Repair.getValue()) {
            if(contentId != null) {
                Intent intent = new Intent(this.context, ServiceOrderDetailActivity.class);
                intent.putExtra("type", Constant.SERVICE_ORDER_TYPES.Repair.getValue());
                intent.putExtra("id", contentId);
                startActivity(intent);
            }
        } else if (messageType == Constant.MESSAGE_TYPES.JiaJiaBang.getValue()){
            if(contentId != null) {
                Intent intent = new Intent(this.context, JiajiabangOrderDetailActivity.class);
                intent.putExtra("id", contentId);
                startActivity(intent);
            }
        } else if (messageType == Constant.MESSAGE_TYPES.Orders.getValue()){
            Intent intent = new Intent(this.context, GoodsOrderListActivity.class);
            startActivity(intent);
        } else if (messageType == Constant.MESSAGE_TYPES.SystemNotify.getValue()){
            Intent intent = new Intent(this.context, MsgDetailActivity.class);
            Bundle bundle = new Bundle();
            // SystemNotify passes the whole Message as a Serializable extra instead of an id.
            bundle.putSerializable("message", message);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (messageType == Constant.MESSAGE_TYPES.AfterSale.getValue()){
            Intent intent = new Intent(this.context, GoodsRefundListActivity.class);
            startActivity(intent);
        } else if (messageType == Constant.MESSAGE_TYPES.HouseOrder.getValue()){
            if(contentId != null) {
                Intent intent = new Intent(this.context, RentCellDetailActivity.class);
                intent.putExtra("id", contentId);
                startActivity(intent);
            }
        }
    }


    @Override
    protected void initViews() {
        // 再标题栏添加响应事件
        setToolbarTitle(
                "消息列表",
                binding.titleBar.titleText,
                binding.titleBar.toolbar);
        binding.titleBar.rightText.setText("全部已读");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        // throttleFirst lets the first click through and drops further clicks for
        // Constant.DefaultAmountMedium milliseconds, so repeated taps send one mark-all-read
        // request per window.
        RxView.clicks(binding.titleBar.rightText).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(o -> markAllRead(o));
        // 设置消息列表的垂直线性布局
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter must exist before registerMessageReceiver and reloadMessages run below,
        // because both paths end in adapter.notifyDataSetChanged.
        this.adapter = new MessageAdapter(context, messages);
        binding.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
        Log.i("tag", "initView: addItemDecoration");
        initRefresh();
        // The receiver is registered before the first load, so a push that arrives while the
        // screen is being set up also triggers a reload.
        registerMessageReceiver();
        reloadMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in registerMessageReceiver, using the same context it was
        // registered with.
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void loadMessages(){
        // The pre-increment gives this request a fresh number and makes it the current one before
        // the request is sent.
        final int generation = ++loadGeneration;
        RetrofitFactory.createAppApi(MessageAPI.class)
                .messageListAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<Message>>>() {
                    @Override
                    // 当接收到onSubscribe传送过来的Disposable时，调用
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                    }
                    @Override
                    // 当被观察者生产Item时，会调用
                    public void onNext(BasicResponse<ArrayList<Message>> response) {
                        // Runs on the main thread because of observeOn, as the increments do, so
                        // both read the same counter without racing.
                        if (generation != loadGeneration) {
                            return;
                        }
                        if(HttpHandleUtils.isSuccess(response)) {
                            // A success with null data adds nothing, so after a reload the empty
                            // view is shown.
                            if(response.getData() != null) {
                                messages.addAll(response.getData());
                            }
                        } else {
                            // A failed response adds nothing. Because reloadMessages cleared the
                            // list, the empty view then becomes visible.
                            ToastUtils.show(response.getMessage());
                        }
                        // 根据是否有数据显示空视图
                        binding.refreshLayout.finishRefresh();
                        // Visibility depends on the whole list, not on this response alone.
                        if(messages.size() > 0) {
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    // 当发射Error事件时，调用，同时事件队列终结
                    public void onError(Throwable e) {
                        LogUtils.logDebug(e.toString());
                        HttpHandleUtils.handleException(e);
                        // Only the spinner is stopped here. The list emptied by reloadMessages
                        // stays empty, and the empty view keeps whatever visibility it had before.
                        binding.refreshLayout.finishRefresh();
                    }
                    @Override
                    // 当发射Complete事件时，调用，同时事件队列终结
                    public void onComplete() {

                    }
                });
    }

}
