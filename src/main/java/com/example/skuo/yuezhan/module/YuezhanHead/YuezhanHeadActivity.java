/*
 * Shows the notice list for the current user's estate in a refreshable list view. initView sets
 * the title and issues the first request. The result arrives on the main thread in the notices
 * field, and onNoticesLoaded applies it according to loadMode: 0 builds the adapter, 1 replaces
 * the adapter's contents after a pull-to-refresh, and 2 appends a further page. Every subscription
 * goes into one CompositeDisposable that onDestroy disposes, so callbacks stop once the screen is
 * gone.
 */
package com.example.skuo.yuezhan.module.YuezhanHead;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.example.skuo.yuezhan.APIServices.NoticeAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.notice.Notice;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.brarivio.happyvalley.binding.EmptyListBinding4;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class YuezhanHeadActivity extends BaseBindingActivity<EmptyListBinding4>  {
    @Override
    protected String getPageName() {
        return this.toString();
    }

    UserSession userSession;

    /**
     * Opens this screen on top of the given activity.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, YuezhanHeadActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        userSession = UserSession.getInstance();
        String title = "禾安公告";
        setToolbarTitle(title,binding.titleBar.toolbarTitle,binding.titleBar.toolbar);

        loadData();

        // Load-more is switched off on the layout, so after the first load only pull-to-refresh
        // triggers requests.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for another page only while the items loaded so far are fewer than totalCount. For
        // example, page 1, pageSize 10 and totalCount 25 gives 10 < 25 and loads page 2, while
        // totalCount 0 just closes the load-more spinner.
        if(page * pageSize < totalCount){
            loadNextPage();
        }else{
            binding.refreshLayout.finishLoadMore();
        }
    }


    private YueHeadLinesAdapter adapter;
    private List<Notice> notices;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Chooses how onNoticesLoaded applies a response: 0 is the first load, 1 a refresh, 2 the next
     * page.
     */
    private int loadMode = 0;
    int page = 1;
    int pageSize = 10;
    int totalCount = 0;


    private void loadNextPage() {
        page = page+1;
        loadMode = 2;
        loadData();
    }

    private void onNoticesLoaded() {
        switch (loadMode) {
            case 0:
                // The adapter keeps this very list, so later clearData calls empty it in place.
                this.adapter = new YueHeadLinesAdapter(context, notices);
                binding.listView.setAdapter(adapter);
                binding.refreshLayout.finishRefresh();

                break;
            case 1:
                // The old rows are cleared before the new list is copied in, so the result
                // replaces the display rather than extending it.
                adapter.clearData();
                adapter.addData(notices);
                binding.refreshLayout.finishRefresh();
                break;
            case 2:
                adapter.addData(adapter.getDatas().size(),notices);
                binding.refreshLayout.finishLoadMore();
                break;
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Before any successful response there is no list, so the empty view keeps its current
        // state.
        if(notices == null){
            return;
        }
        if (notices.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    void requestNotices() {

        // Nothing is requested without a user, an estate and an estate id. The list stays as it
        // was and any running refresh is finished.
        if ( userSession.getUserData() == null || userSession.getEstate() == null || userSession.getEstate().getId() == null ) {
            binding.refreshLayout.finishRefresh();
            return;
        }

        NoticeAPI noticeAPI = RetrofitFactory.createAppApi(NoticeAPI.class);
        noticeAPI.noticeListAPI(userSession.getEstate().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<List<Notice>>>() {

                    @Override
                    public void onNext(BasicResponse<List<Notice>> noticeListResponse) {
                        // On a failed response the message is toasted and notices keeps its
                        // previous value. onNoticesLoaded still runs, which ends the spinner.
                        if(HttpHandleUtils.isSuccess(noticeListResponse)){
                            notices = noticeListResponse.getData();
                        }else{
                            ToastUtils.show(noticeListResponse.getMessage());
                        }
                        onNoticesLoaded();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network or parse errors only stop the refresh spinner and update the
                        // empty view; the list is left as it was.
                        HttpHandleUtils.handleException(throwable);
                        binding.refreshLayout.finishRefresh();
                        updateEmptyView();
                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Registering the subscription lets onDestroy cancel a request that is
                        // still in flight.
                        disposables.add(disposable);

                    }
                });


    }

    void loadData() {

        requestNotices();
    }

    public void refresh() {
        // Resets to the first page. Rows are cleared at once, so the list is empty while the
        // request runs.
        page = 1;
        // Without an adapter there is nothing to clear, so the response is applied as a first load.
        loadMode = adapter == null ? 0 : 1;
        if (adapter != null) {
            adapter.clearData();
        }
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super keeps pending callbacks from touching the binding of a destroyed
        // screen.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
