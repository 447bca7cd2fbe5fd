/*
 * Shows the signed-in account's saved goods as a paged list with pull-to-refresh and load-more.
 * onCreate sets up the toolbar, then initView builds the adapter over list_collection, and only
 * then does loadData request the page held in `page`. The list is shared with the adapter and
 * filled by the network callback. Refresh resets the page to 1 and empties the list before
 * reloading, and load-more advances the page and appends to it. A failed load-more steps the page
 * back, so the same page is asked for again next time.
 */
package com.example.skuo.yuezhan.Module.Market.CollectionPage;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.API.GoodsCollectionAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GoodsCollection;
import net.garrobex.RetrofitFactory;
import com.example.skuo.yuezhan.Base.UserSession;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;

    @BindView(R.id.lv_goods_collection)
    ListView listview;
    @BindView(R.id.MaterialRefreshLayout_goods_collection)
    MaterialRefreshLayout materialRefreshLayout;
    @BindView(R.id.tv_goodscollection_empty)
    TextView tv_empty;

    /**
     * Backing list handed by reference to GoodsCollectionAdapter. Rows are appended here and the
     * adapter is then notified, so this list must not be replaced after initView.
     */
    private List<GoodsCollection.RowsBean> list_collection;
    private GoodsCollectionAdapter adapter;
    /**
     * One-based page number sent with each request. Each page asks for 10 rows.
     */
    private int page = 1;
    private String TAG = "collection";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected String getPageName() {
        return toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        tv_title.setText("收藏夹");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar on the line
        // above, so these calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        // initView must run before loadData, because the response callback writes into
        // list_collection and the adapter, and both are created there.
        initView();
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.i(TAG, "onOptionsItemSelected: ");
        // The toolbar's up arrow closes the screen. Every other item falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests page `page` of 10 rows for the current account on an IO thread. The result is
     * delivered on the main thread, where the list and refresh layout may be touched. Both the
     * success and error callbacks stop the refresh and load-more animations.
     */
    private void loadData() {
        RetrofitFactory.createAppApi(GoodsCollectionAPI.class)
                .httpsGetGoodsCollectionRx(UserSession.getInstance().getAccountId(), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GoodsCollection>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "加载异常", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onError: " + e.toString());
                        // Undoes the increment made by onRefreshLoadMore, so the next load-more
                        // asks for the same page. For example, a failure on page 3 leaves page at
                        // 2, while page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        materialRefreshLayout.finishRefresh();
                        materialRefreshLayout.finishRefreshLoadMore();
                    }

                    @Override
                    public void onNext(BaseEntity<GoodsCollection> goodsCollectionBaseEntity) {
                        // Code 0 means success. Any other code shows the server's message and
                        // leaves the list unchanged.
                        if (goodsCollectionBaseEntity.getCode() == 0) {
                            GoodsCollection goodsCollection = goodsCollectionBaseEntity.getData();
                            List<GoodsCollection.RowsBean> list = goodsCollection.getRows();
                            list_collection.addAll(list);
                            adapter.notifyDataSetChanged();
                            // An empty page after the first means nothing more was found. The page
                            // is not stepped back here, so if page 3 came back empty, the next
                            // load-more asks for page 4.
                            if (page > 1 && list.size() == 0) {
                                Toast.makeText(DeviceConfig.context, "没有更多啦", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(DeviceConfig.context, goodsCollectionBaseEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        materialRefreshLayout.finishRefresh();
                        materialRefreshLayout.finishRefreshLoadMore();
                    }
                });

    }

    private void initView() {
        list_collection = new ArrayList<>();
        adapter = new GoodsCollectionAdapter(list_collection, context);
        listview.setAdapter(adapter);
        listview.setEmptyView(tv_empty);

        // Turns on the pull-up gesture that calls onRefreshLoadMore.
        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The page is reset before reloading so the request asks for page 1. Notifying
                // right after clearing lets the empty view show while the reload runs.
                page = 1;
                list_collection.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                Log.i(TAG, "onRefreshLoadMore: ");
                // The next page's rows are appended after those already shown.
                page++;
                loadData();
            }
        });
    }
}
