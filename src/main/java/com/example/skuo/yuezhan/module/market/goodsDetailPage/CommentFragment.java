/*
 * Lists the comments for one goods item under one rating filter, ten at a time, with
 * pull-to-refresh and load-more. The arguments supply the filter index under "position" and the
 * goods id under "id". initAllMembersView reads both, attaches the adapter and loads the first
 * page. The filter index is passed to the request as its type. Refresh clears the list and
 * restarts at page 1, load-more advances the page and appends, and a failure steps the page back.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsDetailPage;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.API.GoodsCommentsAPI;
import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GoodsComment;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentFragment extends BaseFragment {
    @BindView(R.id.lv_goodsCommentlist)
    ListView listView;
    @BindView(R.id.emptyView)
    RelativeLayout rl_empty;
    @BindView(R.id.materialRefreshLayout_goodsComment)
    MaterialRefreshLayout materialRefreshLayout;

    private GoodsCommentOutterAdapter goodsCommentOutterAdapter;
    private List<GoodsComment.RowsBean> list;
    /**
     * Goods id from the arguments. It defaults to 0 when absent.
     */
    private int id;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Filter index from the arguments. CommentListActivity sets it from the tab order, 0 to 3.
     */
    int position;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected String getTAG() {
        return null;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // Requires an arguments bundle; both values default to 0 when their keys are missing.
        position = getArguments().getInt("position", 0);
        id = getArguments().getInt("id", 0);
        list = new ArrayList<>();
        goodsCommentOutterAdapter = new GoodsCommentOutterAdapter(list, mContext);
        listView.setEmptyView(rl_empty);
        listView.setAdapter(goodsCommentOutterAdapter);
        // The first page is requested as soon as the list and adapter are wired up.
        loadData(position);

        // Returning true consumes every touch on the empty view, so those touches are not handled
        // by the views behind it.
        rl_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                list.clear();
                goodsCommentOutterAdapter.notifyDataSetChanged();
                page = 1;
                loadData(position);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                page++;
                loadData(position);
            }
        });
    }

    /**
     * `type` is the rating filter, and the callbacks run on the main thread. On success the
     * refresh animations stop in onCompleted, which follows onNext. On failure onError stops them
     * itself.
     */
    public void loadData(int type) {
        RetrofitClient.createService(GoodsCommentsAPI.class)
                .httpGetGoodsCommentRx(type, id, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GoodsComment>>() {
                    @Override
                    public void onCompleted() {
                        materialRefreshLayout.finishRefreshLoadMore();
                        materialRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "!!!!!!!!!!!!!!!!!!!!!!: " + e.toString());
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                        // Rolls back the load-more increment so the failed page is requested
                        // again. Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        materialRefreshLayout.finishRefreshLoadMore();
                        materialRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseEntity<GoodsComment> goodsCommentBaseEntity) {
                        if (goodsCommentBaseEntity.getCode() == 0){
                            // When the server reports success with null rows, the list is left as
                            // it is. An empty list of rows simply appends nothing.
                            if (goodsCommentBaseEntity.getData().getRows() != null){
                                list.addAll(goodsCommentBaseEntity.getData().getRows());
                                goodsCommentOutterAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(mContext, goodsCommentBaseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
