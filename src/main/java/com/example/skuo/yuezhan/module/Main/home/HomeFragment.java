/*
 * Drives the home screen: it loads the signed-in user, then the user's houses and the home
 * content, and renders them into banners, a module grid, a notice marquee, and activity and news
 * lists. loadUserInfo saves the user into UserSession and then starts loadHouses and loadHomeData
 * side by side. Each of those two sets a loading flag, clears it on completion or error, and posts
 * message 1 to the handler, which hides the loading indicator once both flags are clear.
 * bindHomeData copies HomeContent into the fragment's lists, and each update method toggles
 * visibility and then creates or notifies its adapter.
 */
package com.example.skuo.yuezhan.module.Main.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.skuo.yuezhan.APIServices.HomeAPI;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.activity.ActivityEntity;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.home.Advertise;
import com.example.skuo.yuezhan.entity.home.HomeContent;
import com.example.skuo.yuezhan.entity.home.Module;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.entity.houseExchange.HouseExchange;
import com.example.skuo.yuezhan.entity.news.NewsItem;
import com.example.skuo.yuezhan.entity.notice.Notice;
import com.example.skuo.yuezhan.entity.users.HouseSwitch;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.Activity.ActivityListActivity;
import com.example.skuo.yuezhan.module.AllService.AllServiceActivity;
import com.example.skuo.yuezhan.module.Main.home.adapter.ActivityAdapter;
import com.example.skuo.yuezhan.module.Main.home.adapter.AdvertiseAdapter;
import com.example.skuo.yuezhan.module.Main.home.adapter.HouseAdapter;
import com.example.skuo.yuezhan.module.Main.home.adapter.ModuleAdapter;
import com.example.skuo.yuezhan.module.Main.home.adapter.NewsAdapter;
import com.example.skuo.yuezhan.module.Main.messagelist.MessageListActivity;
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity;
import com.example.skuo.yuezhan.module.YuezhanHead.YuezhanHeadActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.util.AdvertiseRouter;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.EventBusUtils;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.example.skuo.yuezhan.util.NavigateModules;
import com.example.skuo.yuezhan.util.TypedValue;
import com.example.skuo.yuezhan.widget.CustomDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import org.brarivio.happyvalley.R;

import app.callback.HomeHost;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.binding.HomeLayoutBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class HomeFragment extends BaseFragment<HomeLayoutBinding> {
    /**
     * Starts as an empty HomeContent so bindHomeData can run before any response, and its getters
     * may return null, which bindHomeData treats as empty. loadHomeData replaces it only on a
     * successful reply, so a failed reload keeps the previous content.
     */
    private HomeContent homeContent = new HomeContent();
    /**
     * These lists are refilled in place with clear and addAll rather than replaced, because each
     * adapter receives its list object once at creation and later updates only call
     * notifyDataSetChanged.
     */
    private ArrayList<Module> modules = new ArrayList<>();
    private ArrayList<Advertise> advertising = new ArrayList<>();
    private ArrayList<Advertise> banners = new ArrayList<>();
    private ArrayList<Notice> notices = new ArrayList<>();
    private ArrayList<NewsItem> news = new ArrayList<>();
    private ArrayList<ActivityEntity> activities = new ArrayList<>();
    /**
     * loadHouses may replace this reference, unlike the lists above. That is harmless because
     * showHousePopup builds a fresh HouseAdapter from the current list each time it opens.
     */
    private ArrayList<House> houses = new ArrayList<>();

    private HomeHost hostActivity;
    private HomeLayoutBinding bind;
    private Boolean refreshing = false;
    /**
     * housesLoading and homeLoading mark the two requests still in flight, and the handler hides
     * the loading indicator only when both are false.
     */
    private Boolean housesLoading = false;
    private Boolean homeLoading = false;

    UserSession session;
    AdvertiseAdapter advertisingAdapter;
    AdvertiseAdapter bannerAdapter;
    ModuleAdapter moduleAdapter;
    ActivityAdapter activityAdapter;
    NewsAdapter newsAdapter;
    PopupWindow housePopup;
    private ArrayList<View> noticeViews = new ArrayList<>();
    private NavigateModules navigator;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (refreshing) {
                    bind.refreshLayout.finishRefresh();
                }

                // For example, if loadHouses finishes first while homeLoading is still true,
                // nothing is dismissed yet. The message posted when home data completes then finds
                // both flags false and dismisses the indicator.
                if (!(housesLoading || homeLoading)) {
                    housesLoading = false;
                    homeLoading = false;
                    dismissLoading();
                }
            }
        }
    };

    /**
     * Shows the top banner when it has at least one entry and shows closeIcon instead when it has
     * none. The adapter is built once, with autoplay off, and later calls only notify it.
     */
    private void updateBanner() {
        if (banners.size() > 0) {
            bind.bannerTop.setVisibility(View.VISIBLE);
            bind.closeIcon.setVisibility(View.GONE);
        } else {
            bind.bannerTop.setVisibility(View.GONE);
            bind.closeIcon.setVisibility(View.VISIBLE);
        }
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        } else {
            bannerAdapter = new AdvertiseAdapter(banners, context, true);
            bannerAdapter.setOnItemClickListener(this::onBannerClick);
            bind.bannerTop.setAdapter(bannerAdapter);
            bind.bannerTop.setAutoPlay(false);
        }
    }

    /**
     * Inflates one marquee row per notice. The list is cleared and set on the marquee before it is
     * refilled, so the marquee is first given an empty list.
     */
    private void buildNoticeViews() {
        noticeViews.clear();
        bind.noticeMarquee.setViews(noticeViews);
        for (int i = 0; i < notices.size(); i++) {
            LinearLayout nv = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.marquee_text, null);
            TextView notice = nv.findViewById(R.id.notice_text);
            notice.setText(notices.get(i).getTitle());
            notice.setTag(i);
            // A per-iteration copy of i is needed because the click lambda can only capture an
            // effectively final variable.
            int index = i;
            // Repeated taps within Constant.DefaultAmountLarge milliseconds open the notice only
            // once.
            RxView.clicks(notice)
                    .throttleFirst(Constant.DefaultAmountLarge, TimeUnit.MILLISECONDS).
                    subscribe((event) -> onNoticeClick(index, event));
            noticeViews.add(nv);
        }
    }

    /**
     * Copies each HomeContent list into the fragment's lists, treating a null list as empty, then
     * refreshes every section in turn. With the initial empty HomeContent, all lists end up empty
     * and the sections hide.
     */
    private void bindHomeData() {
        modules.clear();
        if (homeContent.getModules() != null) {
            // More than eight modules: show the first seven plus an entry opening the full list
            if (homeContent.getModules().size() > 8) {
                ArrayList<Module> tmp = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    tmp.add(homeContent.getModules().get(i));
                }

                // This placeholder tile uses type -1, which updateModules checks for. With 10
                // modules the grid shows modules 0 to 6 plus this tile: 8 tiles, or two rows of
                // the 4-column grid. Exactly 8 modules are all shown unchanged.
                Module more = new Module();
                more.setId(0);
                more.setName("全部");
                more.setActive(1);
                more.setPermission(true);
                more.setType(-1);
                tmp.add(more);
                modules.addAll(tmp);
            } else {
                modules.addAll(homeContent.getModules());
            }
        }

        advertising.clear();
        advertising.addAll(homeContent.getAdvertising() != null ? homeContent.getAdvertising() : new ArrayList<>());
        banners.clear();
        banners.addAll(homeContent.getBanner() != null ? homeContent.getBanner() : new ArrayList<>());
        notices.clear();
        notices.addAll(homeContent.getNotice() != null ? homeContent.getNotice() : new ArrayList<>());
        news.clear();
        news.addAll(homeContent.getNews() != null ? homeContent.getNews() : new ArrayList<>());
        activities.clear();
        activities.addAll(homeContent.getActivities() != null ? homeContent.getActivities() : new ArrayList<>());
        updateBanner();
        updateModules();
        updateAdvertising();
        updateNotices();
        updateActivities();
        updateNews();
    }

    /**
     * The grid hides when the list is empty. The adapter and its 4-column GridLayoutManager are
     * set only on the first call.
     */
    private void updateModules() {
        if (modules == null || modules.size() == 0) {
            bind.volunteerList.setVisibility(View.GONE);
        } else {
            bind.volunteerList.setVisibility(View.VISIBLE);
        }

        if (moduleAdapter != null) {
            moduleAdapter.notifyDataSetChanged();
        } else {
            bind.volunteerList.setLayoutManager(new GridLayoutManager(context, 4));
            moduleAdapter = new ModuleAdapter(modules, context);
            moduleAdapter.setOnItemClickListener(new ModuleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    // The type -1 tile is the synthetic full-list entry, so it opens
                    // AllServiceActivity with the untruncated module list from homeContent. Every
                    // other tile goes through NavigateModules.
                    if (modules.get(index).getType() == -1) {
                        AllServiceActivity.start(((Activity) context), homeContent.getModules());
                    } else {
                        navigator.openModule(modules.get(index));
                    }
                }
            });
            bind.volunteerList.setAdapter(moduleAdapter);
        }
    }

    private void updateNews() {
        bind.noticeLayout.setVisibility(news.size() > 0 ? View.VISIBLE : View.GONE);
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        } else {
            bind.categoryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            newsAdapter = new NewsAdapter(news, context);
            newsAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index) throws UnsupportedEncodingException {
                    NewsItem news_item = news.get(index);
                    Intent it = new Intent(getActivity(), WebViewActivity.class);
                    // The content type picks the destination. IntFlags.First uses the item's own
                    // target URL and is skipped when that is null or empty; IntFlags.Second builds
                    // a portal detail URL; type 6 takes the advertisement route. Any other type
                    // does nothing on click.
                    if (news_item.getContentType() == Constant.IntFlags.First) {
                        String url = news_item.getTarget();
                        if (url != null && !url.isEmpty()) {
                            it.putExtra("url", url);
                            getActivity().startActivity(it);
                        }
                    } else if (news_item.getContentType() == Constant.IntFlags.Second) {
                        // The title becomes a query parameter, URL-encoded as UTF-8, so for
                        // example "a b" is sent as "a+b" and non-ASCII characters become percent
                        // escapes.
                        String encoded = URLEncoder.encode(news_item.getTitle(), StandardCharsets.UTF_8.toString());
                        String url = "https://h5.portal.example/#/news/detail/" + news_item.getId() + "?title=" + encoded;
                        if (url != null && !url.isEmpty()) {
                            it.putExtra("url", url);
                            getActivity().startActivity(it);
                        }
                    } else if (news_item.getContentType() == 6) {
                        // The news item is copied field by field into an Advertise so that it can
                        // reuse openAdvertise, including its authorization check.
                        Advertise advertise = new Advertise();
                        advertise.setId(news_item.getId());
                        advertise.setContentType(news_item.getContentType());
                        advertise.setTitle(news_item.getTitle());
                        advertise.setTarget(news_item.getTarget());
                        advertise.setImageUrl(news_item.getImage());
                        openAdvertise(advertise);
                    }
                }
            });
            bind.categoryList.setAdapter(newsAdapter);
        }
    }

    /**
     * The marquee is stopped before its rows are rebuilt and restarted only when there are
     * notices. With no notices, the search layout hides and the rows are dropped.
     */
    private void updateNotices() {
        if (notices != null && notices.size() > 0) {
            bind.searchLayout.setVisibility(View.VISIBLE);
            bind.noticeMarquee.stopFlipping();
            buildNoticeViews();
            bind.noticeMarquee.setViews(noticeViews);
            bind.noticeMarquee.startFlipping();
        } else {
            bind.searchLayout.setVisibility(View.GONE);
            bind.noticeMarquee.stopFlipping();
            noticeViews.clear();
        }
    }

    /**
     * Builds the house picker from the current houses list each time it opens. When the session
     * has a last house, the entry with that house's id is highlighted.
     */
    private void showHousePopup() {
        View menuView = LayoutInflater.from(context).inflate(R.layout.app_switch, null, false);
        RecyclerView houseList = menuView.findViewById(R.id.app_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        houseList.setLayoutManager(layoutManager);
        HouseAdapter adapter = new HouseAdapter(context, houses);
        if (session != null && session.getUserData().getLastHouseStatus() != null) {
            adapter.selectHouseById(session.getUserData().getLastHouseStatus().getHouseId());
        }
        adapter.setOnItemClickListener(this::onHouseItemClick);
        houseList.setAdapter(adapter);

        // For example, if getScreenWidth() returns 1080, the width is 691, because the cast truncates 691.2.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.64);
        // Because the popup is focusable and accepts outside touches, touching outside closes it,
        // and the dismiss listener then undims the window.
        housePopup = new PopupWindow(bind.titleLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        housePopup.setContentView(menuView);
        housePopup.setFocusable(true);
        housePopup.setTouchable(true);
        housePopup.setOutsideTouchable(true);
        housePopup.setOnDismissListener(this::onPopupDismiss);
        // The popup drops down under the title text, and the window behind it is dimmed to 0.64
        // alpha until onPopupDismiss resets it to 1.
        housePopup.showAsDropDown(bind.footerText);
        housePopup.setBackgroundDrawable(new ColorDrawable());
        setWindowAlpha(0.64f);
    }

    /**
     * Reports an analytics event only when the session has a user with a last house, since the
     * address and estate fields come from that house; otherwise nothing is sent or logged.
     */
    private void trackEvent(String event, String title, String objectId) {
        if (UserSession.getInstance().getUserData() != null && UserSession.getInstance().getUserData().getLastHouseStatus() != null) {
            House house = UserSession.getInstance().getUserData().getLastHouseStatus();
            // For example, estate "E", group "G", building "B", cell "C" and house "101" give "E
            // GBC 101". Spaces appear only after the estate and before the house name.
            String address = house.getEstateName() + " " + house.getGroupName() + house.getBuildingName() + house.getCellName() + " " + house.getHouseName();
            HashMap map = new HashMap();
            map.put("mobile", UserSession.getInstance().getUserData().getMobile());
            map.put("address", address);
            map.put("estate", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateName());
            map.put("name", title);
            map.put("ID", objectId);
            Log.e("埋点---->", "公告/活动:" + JsonUtils.toJson(map));
            MobclickAgent.onEvent(context, event, map);
        }
    }

    /**
     * A missing user counts as unauthorized. In that case the registration dialog is shown and
     * false is returned, so the caller skips its action.
     */
    private boolean checkAuthorized() {
        UserData user = session.getUserData();
        Boolean authorized = user != null && user.getAuthorized();
        if (!authorized) {
            showAuthDialog();
        }
        return authorized;
    }

    private void showAuthDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.register_dialog_title);
        builder.setMessage(R.string.register_dialog_message);
        builder.setPositiveButton(this::onRegisterConfirm);
        builder.setNegativeButton((dialog, which) -> {
            dialog.dismiss();
        });
        builder.create();
    }

    /**
     * The switch icon shows only with two or more houses, the same condition under which
     * onHouseSwitchClick opens the picker. The title is refreshed because the session estate may
     * have changed.
     */
    private void updateHouseSwitcher() {
        if (houses.size() == 0) {
            bind.menuIcon.setVisibility(View.GONE);
        } else {
            if (houses.size() == 1) {
                bind.menuIcon.setVisibility(View.GONE);
            } else {
                bind.menuIcon.setVisibility(View.VISIBLE);
            }
        }
        updateTitle();
    }
    // Handle events

    private void onRegisterConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        RegisterStepEstateActivity.start((Activity) context);
    }

    /**
     * Bound to title-layout clicks in initViews. With zero or one house there is nothing to switch
     * to, so the click is ignored.
     */
    private void onHouseSwitchClick(Unit e) throws Throwable {
        if (houses.size() > 1) {
            showHousePopup();
        }
    }

    private void onHeadClick(Unit e) throws Throwable {
        YuezhanHeadActivity.start((Activity) context);
    }

    private void onActivityListClick(Unit e) throws Throwable {
        ActivityListActivity.start(getActivity());
    }

    /**
     * Opens the activity's portal detail page by id, then records a click_activity event with its
     * title and id.
     */
    private void onActivityItemClick(int index) {
        ActivityEntity activity = activities.get(index);
        Intent it = new Intent(getActivity(), WebViewActivity.class);
        it.putExtra("url", "https://h5.portal.example/#/activity/detail/" + activity.getId());
        getActivity().startActivity(it);
        trackEvent("click_activity", activity.getTitle(), "" + activity.getId());
    }

    private void onAdvertisingClick(int index) {
        openAdvertise(advertising.get(index));
    }

    private void onBannerClick(int index) {
        openAdvertise(banners.get(index));
    }

    /**
     * Opens the notice's portal detail page by id through the fragment's context, then records a
     * click_notice event.
     */
    private void onNoticeClick(int index, Unit event) throws Throwable {
        String url = "https://h5.portal.example/#/notice/detail/" + notices.get(index).getId();
        Intent it = new Intent(context, WebViewActivity.class);
        it.putExtra("url", url);
        context.startActivity(it);
        trackEvent("click_notice", notices.get(index).getTitle(), "" + notices.get(index).getId());
    }

    private void onPopupDismiss() {
        setWindowAlpha(1.0f);
    }

    /**
     * Dismissing the popup also triggers onPopupDismiss, which restores the window alpha while the
     * switch request runs.
     */
    private void onHouseItemClick(int index) {
        switchHouse(houses.get(index));
        housePopup.dismiss();
    }

    // Internal actions

    private void openAdvertise(Advertise advertise) {
        if (checkAuthorized()) {
            AdvertiseRouter.INSTANCE.openAdvertise(context, advertise);
        }
    }

    /**
     * homeLoading is set first so the handler waits for this request. Without an estate in the
     * session there is nothing to request, so the current content is bound, the flag is cleared
     * and message 1 is posted at once.
     */
    private void loadHomeData() {
        homeLoading = true;
        if (session == null || session.getEstate() == null) {
            bindHomeData();
            homeLoading = false;
            handler.sendEmptyMessage(1);
            return;
        }
        RetrofitFactory.createAppApi(HomeAPI.class)
                .homeDataAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse<HomeContent>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<HomeContent> res) {
                        if (HttpHandleUtils.isSuccess(res)) {
                            homeContent = res.getData();
                            bindHomeData();
                        } else {
                            // An unsuccessful response keeps the previous homeContent and shows a
                            // generic error; onComplete still clears the flag.
                            ToastUtils.show(R.string.common_error);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                        e.printStackTrace();
                        homeLoading = false;
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onComplete() {
                        // The flag is cleared here and in onError, and only one of the two runs,
                        // so each request sends one completion message to the handler.
                        homeLoading = false;
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Replaces the house list and refreshes the switch icon. It sets its flag first and clears it
     * on completion or error, each time followed by message 1.
     */
    private void loadHouses() {
        housesLoading = true;
        RetrofitFactory.createAppApi(HomeAPI.class)
                .housesDataAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse<ArrayList<House>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BasicResponse<ArrayList<House>> res) {
                        if (HttpHandleUtils.isSuccess(res)) {
                            ArrayList<House> list = res.getData();
                            if (list != null) {
                                houses = list;
                            } else {
                                houses.clear();
                            }
                            updateHouseSwitcher();
                        } else {
                            ToastUtils.show(res.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a failed request the list is emptied, so the switch icon hides
                        // instead of offering stale houses.
                        houses.clear();
                        updateHouseSwitcher();
                        e.printStackTrace();
                        HttpHandleUtils.handleException(e);
                        housesLoading = false;
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onComplete() {
                        housesLoading = false;
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Fetches the user's details and, on success, saves them and starts loadHouses and
     * loadHomeData concurrently. It is called by initViews, pull-to-refresh, onEventMessage and a
     * successful house switch. This request is not bound to the fragment lifecycle.
     */
    private void loadUserInfo() {
        RetrofitFactory.createAppApi(UsersAPI.class)
                .usersDetailsAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<UserData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<UserData> res) {
                        if (HttpHandleUtils.isSuccess(res)) {
                            UserData user = res.getData();
                            saveUser(user);
                            // saveUser runs first, so the session already holds the new user and
                            // estate when the HouseExchange event reaches other listeners.
                            EventBus.getDefault().post(new HouseExchange());
                            loadHouses();
                            loadHomeData();
                        } else {
                            // On failure no load is started, so message 1 ends any pending refresh
                            // and the indicator is dismissed directly.
                            handler.sendEmptyMessage(1);
                            dismissLoading();
                            ToastUtils.show(res.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        HttpHandleUtils.handleException(e);
                        // On error only message 1 is posted, and the handler dismisses the
                        // indicator provided neither load flag is set.
                        handler.sendEmptyMessage(1);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes the user into the shared UserSession instance and derives the session estate from the
     * user's last house, copying only its estate id and name.
     */
    private void saveUser(UserData user) {

        UserSession session = UserSession.getInstance();
        session.setUserData(user);
        if (user != null && user.getLastHouseStatus() != null) {
            Estate estate = new Estate();
            estate.setId(user.getLastHouseStatus().getEstateId());
            estate.setName(user.getLastHouseStatus().getEstateName());
            session.setEstate(estate);
            // The code-4 TypedValue carries the last house's getEnableSmart value; with no last
            // house, false is posted instead.
            EventBusUtils.post(new TypedValue<>(4, Boolean.valueOf(user.getLastHouseStatus().getEnableSmart())));
        } else {
            EventBusUtils.post(new TypedValue<>(4, Boolean.FALSE));
        }
    }

    /**
     * Shows a loading indicator, asks the server to make the given house current, and on success
     * reloads user info. Its chained loads later dismiss the indicator through the handler.
     */
    private void switchHouse(House house) {
        showLoading("切换中...");
        RetrofitFactory.createAppApi(UsersAPI.class)
                .switchHouseAPI(HttpHandleUtils.toJsonRequestBody(new HouseSwitch(house.getHouseId())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse res) {
                        if (HttpHandleUtils.isSuccess(res)) {
                            loadUserInfo();
                            // The selected house's flag is posted right away, before the reloaded
                            // user arrives and saveUser posts the value again.
                            EventBusUtils.post(new TypedValue<>(4, Boolean.valueOf(house.getEnableSmart())));
                        } else {
                            ToastUtils.show(res.getMessage());
                            // On rejection or error the indicator is dismissed here, because no
                            // reload follows.
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Aliases the binding, caches the session and navigator, shows a title from any estate already
     * in the session, and starts the first load before wiring up refresh and click handlers.
     */
    @Override
    protected void initViews() {
        bind = binding;
        session = UserSession.getInstance();
        navigator = new NavigateModules(context);
        // The hosting activity must implement HomeHost, or this cast throws ClassCastException.
        hostActivity = (HomeHost) this.getActivity();
        new MessageListActivity();
        Bundle data = getArguments();
        if (data != null) {
            data.getString("action");
        }

        updateTitle();
        loadUserInfo();
        // Pull-to-refresh sets refreshing so the handler finishes the animation, then reloads
        // everything through loadUserInfo. Load-more is switched off.
        bind.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                loadUserInfo();
            }
        });
        bind.refreshLayout.setEnableLoadMore(false);

        //register click events
        RxView.clicks(bind.titleLayout)
                .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onHouseSwitchClick);

        RxView.clicks(bind.noticeIcon)
                .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onHeadClick);

        // Like the title and icon clicks, taps here are throttled by Constant.DefaultAmountMedium
        // milliseconds.
        RxView.clicks(bind.headerLayout)
                .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onActivityListClick);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides both the list and its header when there are no activities. The horizontal adapter is
     * created the first time there is something to show.
     */
    private void updateActivities() {
        if (activities == null || activities.size() == 0) {
            bind.activityList.setVisibility(View.GONE);
            bind.headerLayout.setVisibility(View.GONE);
        } else {
            bind.activityList.setVisibility(View.VISIBLE);
            bind.headerLayout.setVisibility(View.VISIBLE);

            if (activityAdapter != null) {
                activityAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                bind.activityList.setLayoutManager(layoutManager);
                activityAdapter = new ActivityAdapter(activities, context);
                activityAdapter.setOnItemClickListener(this::onActivityItemClick);
                bind.activityList.setAdapter(activityAdapter);
            }
        }
    }

    /**
     * Works like updateBanner for the lower banner, showing shareIcon when there are no
     * advertisements, and logs the count under the page name.
     */
    private void updateAdvertising() {
        Log.d(pageName, "" + advertising.size());
        if (advertising.size() > 0) {
            bind.bannerBottom.setVisibility(View.VISIBLE);
            bind.shareIcon.setVisibility(View.GONE);
        } else {
            bind.bannerBottom.setVisibility(View.GONE);
            bind.shareIcon.setVisibility(View.VISIBLE);
        }

        if (advertisingAdapter != null) {
            advertisingAdapter.notifyDataSetChanged();
        } else {
            advertisingAdapter = new AdvertiseAdapter(advertising, context);
            advertisingAdapter.setOnItemClickListener(this::onAdvertisingClick);
            bind.bannerBottom.setAdapter(advertisingAdapter);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setWindowAlpha(float bgAlpha) {
        // Requires the context to be an Activity. The alpha is set on the window's layout
        // attributes, which are then applied back so the change takes effect.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Shows the session estate's name, or the app name when no estate is known, for example before
     * the first user load finishes.
     */
    public void updateTitle() {
        String title = "";
        if (session != null && session.getEstate() != null) {
            title = session.getEstate().getName();
        } else {
            title = getString(R.string.app_name);
        }
        bind.footerText.setText(title);
    }

    @Override
    protected void onEventMessage(TypedValue msg) {
        // Only code 1 is handled, by reloading the user and then the houses and home data; other
        // codes are ignored.
        if (msg.getCode() == 1) {
            Log.e("收到=======", "eventBus");
            loadUserInfo();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
