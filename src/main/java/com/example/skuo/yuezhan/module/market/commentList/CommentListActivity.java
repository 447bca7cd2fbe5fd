/*
 * Displays the reviews of one goods item in a ListView that has an empty-state view and
 * pull-to-refresh. The goods id comes from the "id" extra and defaults to 0. Each fetch appends
 * its results to the comments list, which GoodsCommentOutterAdapter shares, so a refresh clears
 * that list before it reloads. Image taps travel from CommentImageAdapter through the outer
 * adapter's callback to this screen, which opens an ImagePreviewDialog for the URL. The request
 * carries only the goods id, so each load asks for the same full list.
 */
package com.example.skuo.yuezhan.module.market.commentList;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.shop.CommentListItem;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.widget.ImagePreviewDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import com.hjq.toast.ToastUtils;
import net.garrobex.RetrofitFactory;
import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.binding.ListRefreshBinding2;

public class CommentListActivity extends BaseBindingActivity<ListRefreshBinding2> {
    ListView listView;
    RelativeLayout emptyView;
    private GoodsCommentOutterAdapter commentAdapter;
    private ArrayList<CommentListItem> comments;
    private int goodsId;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        emptyView = binding.headerBinding.container;
        listView = binding.listView;
        refreshLayout = binding.refreshLayout;
        Intent intent = this.getIntent();
        // With no extra, the id 0 is sent to the server.
        goodsId = intent.getIntExtra("id", 0);
        setToolbarTitle("商品评价", binding.toolbarBinding.titleView, binding.toolbarBinding.toolbar);
        comments = new ArrayList<>();
        // The adapter keeps this exact list, so the list is only ever mutated and never replaced.
        commentAdapter = new GoodsCommentOutterAdapter(comments, context);
        // This must be set before any row with images is bound, because the outer adapter calls it
        // without a null check.
        commentAdapter.setCallback(new GoodsCommentOutterAdapter.ImageClickCallback() {
            @Override
            public void onImageClick(String url) {
                new ImagePreviewDialog(context, url).show();
            }
        });
        // The ListView shows the empty view by itself whenever the adapter count is zero.
        listView.setEmptyView(emptyView);
        listView.setAdapter(commentAdapter);
        loadComments();
        // Returning true consumes every touch on the empty view, so touches do not pass through to
        // views behind it.
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Load more is off, so only pull-to-refresh triggers loadComments. Its fetch takes no page
        // argument, so a load-more would repeat the same request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before reloading because loadComments appends. The adapter
                // is notified right away, so the list never lays out rows that are gone.
                comments.clear();
                commentAdapter.notifyDataSetChanged();
                loadComments();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadComments();
            }
        });
    }

    //    获取评论列表
    public void loadComments() {
        // The indicator is hidden again in onNext or in onError.
        showLoading();
        RetrofitFactory.createAppApi(ShopAPI.class).getGoodsCommentList(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<CommentListItem>>>() {
                    @Override
                    public void onNext(@NotNull BasicResponse<ArrayList<CommentListItem>> response) {
                        dismissLoading();
                        // On a failed response, only a toast is shown and the current comments
                        // stay as they are.
                        if (HttpHandleUtils.isSuccess(response)) {
                            ArrayList<CommentListItem> items = response.getData();
                            if (items != null) {
                                // Results are appended rather than replacing the list, which is
                                // why the refresh handler clears the list first.
                                comments.addAll(items);
                                commentAdapter.notifyDataSetChanged();

                            }
                        } else {
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable disposable) {
                        // The subscription is handed to the base activity's addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        HttpHandleUtils.handleException(t);
                        // Both indicators are stopped because this request can come from a refresh
                        // or from a load-more. On success the stop happens in onComplete, after
                        // onNext has filled the list.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
