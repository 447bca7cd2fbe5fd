/*
 * Lists the user's hot-spring bookings in a vertical RecyclerView and opens
 * AppointmentDetailActivity for a tapped item. The list loads once in initView, again on each
 * pull-to-refresh, and again whenever an event with code 3 arrives, which
 * AppointmentDetailActivity posts after a successful cancel or re-entry request. Each request's
 * Disposable goes into a CompositeDisposable that is cleared in onDestroy.
 */
package com.example.skuo.yuezhan.module.hotspring;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.HotSpringAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.hotspring.BookListInfo;
import com.example.skuo.yuezhan.module.hotspring.adapter.BookListAdapter;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.example.skuo.yuezhan.util.TypedValue;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.binding.EmptyRecyclerBinding2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class BookListActivity extends BaseBindingActivity<EmptyRecyclerBinding2> {
    @Override
    protected void initView() {
        super.initView();
        getIntent();

        binding.titleInclude.extraView.setVisibility(View.GONE);
        binding.titleInclude.titleText.setText("预约记录");
        binding.titleInclude.leftImage.setVisibility(View.VISIBLE);
        binding.titleInclude.leftImage.setOnClickListener(v -> {
            onBackClick(v);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter must be set up before loadBookList runs, since onNext writes into it.
        adapter = new BookListAdapter(this.context);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BookListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, BookListInfo item) {
                Intent intent = new Intent(BookListActivity.this, AppointmentDetailActivity.class);
                Bundle bundle = new Bundle();
                // The id is put under "id", the key AppointmentDetailActivity reads, which falls
                // back to 0 if absent.
                bundle.putInt("id", item.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        initRefresh();
        loadBookList();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Codes other than 3 are ignored. A reload started here replaces the adapter's data just like
     * a manual refresh.
     */
    @Override
    protected void onEventMessage(TypedValue event) {
        if (event.getCode() == 3) {
            loadBookList();
        }
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadBookList();
            }
        });
    }

    private void loadBookList() {
        RetrofitFactory.createAppApi(HotSpringAPI.class)
                .getBookList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<BookListInfo>>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Tracked so that onDestroy can cancel a response still in flight.
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<ArrayList<BookListInfo>> basicResponse) {
                        if (HttpHandleUtils.isSuccess(basicResponse)) {
                            Log.e("book列表===", "" + JsonUtils.toJson(basicResponse.getData()));
                            // Null data on a successful response changes neither the list nor the
                            // empty view, so the previous contents stay visible.
                            if (basicResponse.getData() != null) {
                                adapter.setBookList(basicResponse.getData());

                                // The empty view is only toggled by successful non-null data; a
                                // failed request leaves it as it was.
                                if (basicResponse.getData().size() == 0) {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.show("" + basicResponse.getMessage());
                        }
                        // Ends the pull-to-refresh spinner on every path, including the first load
                        // and event-triggered reloads where no refresh is running.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                        e.printStackTrace();
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private BookListAdapter adapter;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        // clear() disposes pending requests before the base class tears down, so a late response
        // cannot reach the adapter or views. Unlike dispose(), it leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }

    private void onBackClick(View v) {
        finish();
    }

}
