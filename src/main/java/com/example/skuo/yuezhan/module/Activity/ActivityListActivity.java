/*
 * Shows the current estate's activities in a vertical pull-to-refresh list, and opens each
 * activity, or the signup list, in a web view. initView sets up the toolbar, list and adapter,
 * then loads once; each pull-down calls loadActivities(true). Requests run on an IO thread and
 * deliver on the main thread, where the shared activities list is replaced in place, so the
 * adapter holding that same list only needs notifying. Tapping an item opens its detail page, then
 * records an analytics event built from the session's last house.
 */
package com.example.skuo.yuezhan.module.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.ActivityAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.activity.ActivityEntity;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.module.Activity.adapter.ActivityAdapter;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.example.skuo.yuezhan.widget.SpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import org.brarivio.happyvalley.binding.RefreshRecyclerBinding;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

/**
 * Desc 全部活动列表
 */
public class ActivityListActivity extends BaseBindingActivity<RefreshRecyclerBinding> {

  private ActivityAdapter adapter;
  /**
   * Shared by reference with the adapter; it is cleared and refilled, never reassigned, so the
   * adapter always sees the current data.
   */
  private ArrayList<ActivityEntity> activities = new ArrayList<>();

  /**
   * Toolbar right-text click handler that opens the signup list page in WebViewActivity, passing
   * the page address as the url extra.
   */
  private void openOrderList(View v) {
    Intent intent = new Intent(this, WebViewActivity.class);
    Bundle bundle = new Bundle();
    intent.putExtras(bundle);
    intent.putExtra("url", "https://h5.neighborhood.example/#/activity/order/list");
    startActivity(intent);
  }

  /**
   * Needs no extras because the estate is read from UserSession when loading.
   */
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, ActivityListActivity.class);
    activity.startActivity(intent);
  }

  /**
   * refresh is true only for pull-down calls and decides whether the refresh indicator is stopped;
   * the initial load passes false. With no estate or no estate id it returns before any request,
   * leaving the list and empty view as they are.
   */
  private void loadActivities(boolean refresh) {
    Estate estate = UserSession.getInstance().getEstate();
    if (estate == null) {
      return;
    }
    if (estate.getId() == null) {
      return;
    }

    // The request runs on the IO scheduler and callbacks on the main thread, which is required
    // because they touch views and the adapter's list.
    RetrofitFactory.createAppApi(ActivityAPI.class)
        .activityListAPI(estate.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BasicResponse<ArrayList<ActivityEntity>>>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
          }

          @Override
          public void onNext(@NonNull BasicResponse<ArrayList<ActivityEntity>> response) {
            // finishRefresh is also called in onComplete, so both paths stop the pull-down
            // indicator.
            if (refresh) {
              binding.refreshLayout.finishRefresh();
            }
            if (HttpHandleUtils.isSuccess(response)) {
              ArrayList<ActivityEntity> newActivities = response.getData();
              // Clearing before adding makes a refresh replace rather than append; a successful
              // response with null data leaves the list empty.
              activities.clear();

              if (newActivities != null) {
                activities.addAll(newActivities);
              }
              adapter.notifyDataSetChanged();

            } else {
              // On a failed status the list was not cleared, so the previous items stay visible
              // alongside the toast.
              ToastUtils.show(response.getMessage());
            }

            // Runs for both success and failure, so the empty view tracks whatever the list holds
            // now.
            updateEmptyView();
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // A network or parsing error keeps the previous items; the error is logged and handed
            // to HttpHandleUtils before the indicator and empty view are updated as in onNext.
            Log.e(pageName, "onError" + e.getMessage());
            HttpHandleUtils.handleException(e);
            if (refresh) {
              binding.refreshLayout.finishRefresh();
            }
            updateEmptyView();
          }

          @Override
          public void onComplete() {
            if (refresh) {
              binding.refreshLayout.finishRefresh();
            }
          }
        });
  }

  /**
   * Shows the placeholder only when no activity is held, e.g. after a successful response with
   * empty or null data.
   */
  private void updateEmptyView() {
    if (activities.isEmpty()) {
      binding.emptyView.setVisibility(View.VISIBLE);
    } else {
      binding.emptyView.setVisibility(View.GONE);
    }
  }

  /**
   * 用户打开公告或者活动是，需要触发的友盟点击事件
   */
  private void trackActivityClick(String eventId, String title, String id) {
    // Tracking is skipped without user data or a last house, because the address and estate
    // attributes come from that house.
    if (UserSession.getInstance().getUserData() == null || UserSession.getInstance().getUserData().getLastHouseStatus() == null) {
      return;
    }
    House userLastHouse = UserSession.getInstance().getUserData().getLastHouseStatus();
    // Estate, a space, group, building and cell joined without spaces, a space, then house name;
    // e.g. parts "E","G","B","C","H" give "E GBC H".
    String address = userLastHouse.getEstateName() + " " + userLastHouse.getGroupName()+ userLastHouse.getBuildingName() + userLastHouse.getCellName() + " " + userLastHouse.getHouseName();
    Map<String, String> map = new HashMap<>();
    map.put("mobile", UserSession.getInstance().getUserData().getMobile());
    map.put("address", address);
    map.put("estate", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateName());
    map.put("name", title);
    map.put("ID", id);
    Log.e("埋点---->", "公告/活动:" + JsonUtils.toJson(map));
    // Sends the event under eventId with mobile, address, estate, name and ID attributes.
    MobclickAgent.onEvent(context, eventId, map);
  }

  @Override
  protected void initView() {
    super.initView();

    setToolbarTitle("全部活动", binding.toolbar.toolbarTitle, binding.toolbar.toolbar);
    binding.toolbar.toolbarRightText.setText("我的报名");
    binding.toolbar.toolbarRightText.setVisibility(View.VISIBLE);
    binding.toolbar.toolbarRightText.setOnClickListener(this::openOrderList);

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(new SpacingItemDecoration(24f, 0, 16f, 16f, 24f, 24f));

    // The adapter receives this same list instance, which is why loadActivities mutates it in
    // place instead of replacing it.
    ActivityAdapter adapter = new ActivityAdapter(context, activities);
    this.adapter = adapter;
    adapter.setOnItemClickListener(new ActivityAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Indexes the shared list with the position the adapter passes in.
        ActivityEntity activityEntity = activities.get(position);
        Intent intent = new Intent(ActivityListActivity.this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // The detail page address ends with the activity id.
        intent.putExtra("url", "https://h5.neighborhood.example/#/activity/detail/" + activityEntity.getId());
        startActivity(intent);
        // Tracking happens after the web view is started; concatenating with "" turns the id into
        // a String.
        trackActivityClick("click_activity", activityEntity.getTitle(), "" + activityEntity.getId());
      }
    });
    binding.recyclerView.setAdapter(adapter);

    // 拉取活动
    loadActivities(false);

    // 下拉触发的刷新
    binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Passing true makes the response callbacks stop the refresh indicator.
        loadActivities(true);
      }
    });
    // Only pull-down refresh is used; the request takes just the estate id, so there is no further
    // page to load.
    binding.refreshLayout.setEnableLoadMore(false);
  }
}
