/*
 * Shows one hot-spring booking, fetched by the id passed in the intent, and lets the user cancel
 * it or request re-entry. initView wires the title bar, starts loadDetail, enables pull-to-refresh
 * and attaches the action button. loadDetail stores the response in detail and renders it through
 * showDetail, showStatus and showUseInfo. The status code sets the button's label and visibility
 * in showStatus and decides what a click does in onActionClick, so those two switches must stay in
 * step. A successful cancel or re-entry posts an event with code 3 and closes the screen.
 */
package com.example.skuo.yuezhan.module.hotspring;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.skuo.yuezhan.APIServices.HotSpringAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.hotspring.AccompanyUsers;
import com.example.skuo.yuezhan.entity.hotspring.BookDetailInfo;
import com.example.skuo.yuezhan.entity.hotspring.RemoveBookBody;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.util.DateUtil;
import com.example.skuo.yuezhan.util.EventBusUtils;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.example.skuo.yuezhan.util.ResultEnum;
import com.example.skuo.yuezhan.util.TypedValue;
import com.example.skuo.yuezhan.widget.CustomDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.TitleRefreshBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class AppointmentDetailActivity extends BaseBindingActivity<TitleRefreshBinding> {
    private int bookId;
    UserSession userSession;
    private BookDetailInfo detail;

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; every refresh reuses the same id.
        bookId = intent.getIntExtra("id", 0);

        userSession = UserSession.getInstance();

        if (userSession.getUserData() != null && userSession.getUserData().getLastHouseStatus() != null) {
            userSession.getUserData().getLastHouseStatus().getHouseId();
        }

        binding.titleBar.setLeftClickListener(v -> {
            onBackClick(v);
        });
        loadDetail(bookId);
        initRefresh();

        initActionButton();
    }

    /**
     * Clicks do nothing before the first successful load, because detail is only assigned on
     * success.
     */
    private void initActionButton() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    onActionClick(detail);
                }
            }
        });
    }

    /**
     * Serves both the first load and pull-to-refresh. Success, server failure and error all end
     * with refreshLayout.finishRefresh(), so keep that call on every path.
     */
    private void loadDetail(int bookId) {
        // The request runs on the io scheduler and the response is delivered on the main thread,
        // where the views are updated.
        RetrofitFactory.createAppApi(HotSpringAPI.class)
                .bookdetailAPI(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<BookDetailInfo>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<BookDetailInfo> basicResponse) {
                        if (HttpHandleUtils.isSuccess(basicResponse)) {
                            Log.e("book详情===", "" + JsonUtils.toJson(basicResponse.getData()));
                            // detail keeps the last successful response, so a later failed refresh
                            // leaves the earlier one in place for the action button.
                            detail = basicResponse.getData();
                            showDetail(basicResponse.getData());
                        } else {
                            // A non-success response leaves the screen as it was and only shows
                            // the server message as a toast.
                            ToastUtils.show("" + basicResponse.getMessage());
                        }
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

    /**
     * Several views show fields that do not match their names: dateText gets the booker,
     * remarkText the phone, statusText the address, and priceText the code in parentheses. When
     * changing the layout, go by the getter, not the view name.
     */
    private void showDetail(BookDetailInfo data) {
        binding.dateText.setText(data.getBookUser());

        binding.remarkText.setText(data.getBookMobile());

        binding.statusText.setText(data.getAddress());

        binding.priceText.setText("(" + data.getBookCode() + ")");

        // Both times come from the server in seconds and are multiplied by 1000 to get
        // milliseconds, so a value of 90 becomes 90000.
        binding.phoneText.setText("预约时间：" + DateUtil.formatDate(data.getBookTime() * 1000, "yyyy年MM月dd日"));
        binding.timeText.setText("下单时间：" + DateUtil.formatDate(data.getActionTime() * 1000, "yyyy-MM-dd HH:mm"));

        showStatus(data.getStatus());

        showUseInfo(data);
    }

    /**
     * Type 1 lists each companion by name and ID, and type 2 shows only a head count. Any other
     * type leaves countText, nameText and contentLayout as the layout or an earlier load left
     * them.
     */
    private void showUseInfo(BookDetailInfo data) {
        if (data.getBookType() == 1) {
            binding.countText.setText("使用人员：");
            binding.nameText.setVisibility(View.VISIBLE);
            if (data.getAccompanyUsers() == null || data.getAccompanyUsers().size() == 0) {
                binding.nameText.setText("无");
            } else {
                String str = "";
                for (int i = 0; i < data.getAccompanyUsers().size(); i++) {
                    AccompanyUsers accompan = data.getAccompanyUsers().get(i);

                    if (i == data.getAccompanyUsers().size() - 1) {
                        // The regex keeps the first six and last four word characters and replaces
                        // the middle with ****, so 123456789012345678 becomes 123456****5678. IDs
                        // of ten or fewer word characters do not match and are shown in full. Only
                        // the last entry has no trailing newline.
                        str += accompan.getAccompanyUserName() + " | " + accompan.getAccompanyUserIdCode().replaceAll("(\\w{6})(\\w+)(\\w{4})", "$1****$3");
                    } else {
                        str += accompan.getAccompanyUserName() + " | " + accompan.getAccompanyUserIdCode().replaceAll("(\\w{6})(\\w+)(\\w{4})", "$1****$3") + "\n";
                    }

                }
                binding.nameText.setText(str);
            }

            // Re-entry times are converted from seconds to milliseconds and separated by a blank
            // line. The block is hidden when the list is null or empty.
            if (data.getApplyAgainTime() == null || data.getApplyAgainTime().size() == 0) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                String value = "";
                for (int i = 0; i < data.getApplyAgainTime().size(); i++) {
                    long accompan = data.getApplyAgainTime().get(i);

                    if (i == data.getApplyAgainTime().size() - 1) {
                        value += DateUtil.formatDate(accompan * 1000, "yyyy年MM月dd日 HH:mm") + " 申请再入场";
                    } else {
                        value += DateUtil.formatDate(accompan * 1000, "yyyy年MM月dd日 HH:mm") + " 申请再入场\n\n";
                    }
                }
                binding.addressText.setText(value);
            }
        } else if (data.getBookType() == 2) {
            binding.countText.setText("使用人数：" + data.getAccompanyUserCounts() + "名");
            binding.nameText.setVisibility(View.GONE);
            // Renders re-entry times the same way as the type 1 branch, so keep the two in sync.
            if (data.getApplyAgainTime() == null || data.getApplyAgainTime().size() == 0) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                String value = "";
                for (int i = 0; i < data.getApplyAgainTime().size(); i++) {
                    long accompan = data.getApplyAgainTime().get(i);

                    if (i == data.getApplyAgainTime().size() - 1) {
                        value += DateUtil.formatDate(accompan * 1000, "yyyy年MM月dd日 HH:mm") + " 申请再入场";
                    } else {
                        value += DateUtil.formatDate(accompan * 1000, "yyyy年MM月dd日 HH:mm") + " 申请再入场\n\n";
                    }
                }
                binding.addressText.setText(value);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift between
     * statuses. An unlisted status changes neither the status text nor the button, leaving
     * whatever the previous load set.
     */
    private void showStatus(int status) {
        switch (status) {
            case 0:
                binding.amountText.setText("已预约");
                binding.actionButton.setText("取消预约");
                binding.actionButton.setVisibility(View.VISIBLE);
                // Each visible state sets its own background, because a refresh can switch between
                // the outline and gradient styles.
                binding.actionButton.setBackgroundResource(R.drawable.shape_round_outline);
                break;
            case 1:
                binding.amountText.setText("已取消");
                binding.actionButton.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.amountText.setText("已过期");
                binding.actionButton.setVisibility(View.INVISIBLE);
                break;
            case 3:
            case 4:
                binding.amountText.setText("已使用");
                binding.actionButton.setText("再入场");
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setBackgroundResource(R.drawable.shape_round_gradient);
                break;
            case 5:
                binding.amountText.setText("已完成");
                binding.actionButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Reloads the same bookId that initView read.
                loadDetail(bookId);
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }


    /**
     * Status 0 asks for confirmation before cancelling, while 3 and 4 send the re-entry request at
     * once with no dialog. Other statuses do nothing, which matches showStatus hiding the button
     * for them.
     */
    private void onActionClick(BookDetailInfo data) {
        switch (data.getStatus()) {
            case 0:
                //取消预约
                CustomDialog.Builder builder = new CustomDialog.Builder(this.context);
                builder.setTitle(R.string.tip);
                builder.setMessage("因个人原因取消本次预约");
                builder.setPositiveButtonText(R.string.yes);
                builder.setNegativeButtonText(R.string.no);
                builder.setNegativeButton((dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setPositiveButton((dialog, which) -> {
                    onCancelConfirmed(data, dialog, which);
                });

                builder.create();
                break;
            case 3:
            case 4:
                //再入场
                applyAgainIn(data.getBookId());
                break;
        }
    }

    private void onCancelConfirmed(BookDetailInfo data, DialogInterface dialog, int which) {
        // The dialog is dismissed before the request starts, so any failure shows up as a toast
        // with no dialog left open.
        dialog.dismiss();

        removeBook(data.getBookId());
    }

    private void removeBook(int bookId) {
        RemoveBookBody body = new RemoveBookBody(bookId);
        RetrofitFactory.createAppApi(HotSpringAPI.class)
                .removeBookAPI(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<Object> basicResponse) {
                        if (HttpHandleUtils.isSuccess(basicResponse)) {
                            ToastUtils.show("取消成功");
                            // Code 3 is the event BookListActivity listens for to reload its list;
                            // finish() then closes this screen.
                            EventBusUtils.post(new TypedValue<>(3));
                            finish();
                        } else {
                            ToastUtils.show("" + basicResponse.getMessage());
                        }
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

    private void applyAgainIn(int bookId) {
        // The re-entry request reuses RemoveBookBody, which is built from the booking id alone.
        RemoveBookBody body = new RemoveBookBody(bookId);
        RetrofitFactory.createAppApi(HotSpringAPI.class)
                .applyAgainInAPI(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<Object> basicResponse) {
                        if (HttpHandleUtils.isSuccess(basicResponse)) {
                            Log.e("book申请重新进===", "" + JsonUtils.toJson(basicResponse.getData()));
                            // ResultActivity gets the result type and the booking id under "id".
                            // The list is then told to reload and this screen closes, so going
                            // back from the result screen does not return to this detail view.
                            Intent intent = new Intent(context, ResultActivity.class);
                            intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.HOTSPRING_AgainIn);
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", bookId);
                            intent.putExtras(bundle);
                            startActivity(intent);

                            EventBusUtils.post(new TypedValue<>(3));

                            finish();
                        } else {
                            ToastUtils.show("" + basicResponse.getMessage());
                        }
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
}
