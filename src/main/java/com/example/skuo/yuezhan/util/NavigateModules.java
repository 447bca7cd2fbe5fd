/*
 * Opens the screen for a tapped home module and records the tap for analytics. openModule first
 * sends a click event built from the current user's last house. It then switches on the module
 * type. Almost every type is refused with a toast unless active is 1. Most then pass an
 * authorization gate, which shows a registration dialog when the user is not authorized and the
 * module is not open to everyone, before starting an activity with the module name as its title.
 * Type 27 is a chain: an agreement request, then a consent dialog if needed, then a deduction
 * request, then the appointment screen. All of this reads the shared UserSession and the stored
 * context.
 */
package com.example.skuo.yuezhan.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.skuo.yuezhan.APIServices.HotSpringAPI;
import com.example.skuo.yuezhan.Base.UserSession;
import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.home.Module;
import com.example.skuo.yuezhan.entity.hotspring.Deduction;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.module.Jiajiabang.JiajiabangListActivity;
import com.example.skuo.yuezhan.module.OpenDoor.OpenDoorActivity;
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity;
import com.example.skuo.yuezhan.module.YellowPage.YellowPageActivity;
import com.example.skuo.yuezhan.module.carRegister.CarRegisterMainActivity;
import com.example.skuo.yuezhan.module.decoration.DecorationRegistActivity;
import com.example.skuo.yuezhan.module.doorface.DoorFaceMainActivity;
import com.example.skuo.yuezhan.module.estatedealing.EstateDealCenterMainActivity;
import com.example.skuo.yuezhan.module.estatedealing.newhouse.EstateDealingMainActivity;
import com.example.skuo.yuezhan.module.feedback.complaint.ComplaintActivity;
import com.example.skuo.yuezhan.module.feedback.repair.RepairActivity;
import com.example.skuo.yuezhan.module.hotspring.AppointRouterActivity;
import com.example.skuo.yuezhan.module.market.goodsDetailPage.GoodsDetailActivity;
import com.example.skuo.yuezhan.module.market.goodsListPage.GoodsListActivity;
import com.example.skuo.yuezhan.module.oldCare.OldCareMainActivity;
import com.example.skuo.yuezhan.module.payment.newpack.FeeActivity;
import com.example.skuo.yuezhan.module.questionnaire.list.QuestionnaireListActivity;
import com.example.skuo.yuezhan.module.rainbowSchool.rainbowList.RainbowSchoolListActivity;
import com.example.skuo.yuezhan.module.visitor.VisitorMainActivity;
import com.example.skuo.yuezhan.module.volunteer.list.VolunteerListActivity;
import com.example.skuo.yuezhan.module.vote.list.VoteListActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.widget.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.hjq.toast.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;

public class NavigateModules {

    /**
     * Used for intents, dialogs, preferences and analytics. Several paths cast it to Activity, so
     * for those paths it must be an Activity or a ClassCastException is thrown.
     */
    private Context context;

    public NavigateModules(Context context) {
        this.context = context;
    }

    /**
     * 检测 授权情况
     */
    private boolean checkAuthorized(boolean permission) {
        // Returns true when the user is authorized, or when the module's permission flag is true.
        // Only when neither holds does it show the registration dialog and return false. Missing
        // user data counts as not authorized.
        if (UserSession.getInstance().getUserData() == null || !UserSession.getInstance().getUserData().getAuthorized()) {
            if (!permission) {
                showAuthDialog();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 查询抵扣信息后 前往 温泉预约页面
     */
    private void goToAppointRouter() {
        // Reads the last house of the current user. Without user data or a last house status the
        // registration dialog is shown and no request is sent.
        if (UserSession.getInstance().getUserData() == null || UserSession.getInstance().getUserData().getLastHouseStatus() == null) {
            showAuthDialog();
            return;
        }
        // The house id comes from the user's last house status, which the guard above has already
        // checked for null.
        HotSpringAPI hotSpringAPI = RetrofitFactory.createAppApi(HotSpringAPI.class);
        hotSpringAPI.deductioncheckAPI(UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<Deduction>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<Deduction> response) {
                        // On success, the user type goes in as its own extra, and the whole
                        // Deduction goes in as a JSON string for the appointment screen to read
                        // back.
                        if (HttpHandleUtils.isSuccess(response)) {
                            Deduction data = response.getData();
                            Intent intent = new Intent(context, AppointRouterActivity.class);
                            intent.putExtra("userType", data.getUserType());
                            intent.putExtra("deduction", JsonUtils.toJson(data));
                            ActivityUtils.startActivity(intent);
                        } else {
                            // Appending "" turns the message into a String, so a null message is
                            // shown as the text "null".
                            ToastUtils.show(response.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A failed request only reports the error and prints the trace; no screen
                        // is opened.
                        HttpHandleUtils.handleException(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 查看用户 是否已经 同意 服务协议
     */
    private void checkHotSpringAgreement() {
        HotSpringAPI hotSpringAPI = RetrofitFactory.createAppApi(HotSpringAPI.class);
        // Fetches the hot-spring service agreement text. Its result decides whether the user sees
        // a consent dialog before the deduction check in goToAppointRouter.
        hotSpringAPI.gethotspringagreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<String>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<String> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            // A local flag kept in shared preferences and read with a default of
                            // false. Once it is set, later taps skip the dialog without looking at
                            // the agreement text.
                            Boolean readHotSpringPrivacyPolicy = (Boolean) SharedPrefsUtils.getValue(context, "isReadHotSpringPrivacyPolicy", false);
                            if (readHotSpringPrivacyPolicy) {
                                goToAppointRouter();
                            } else {
                                // 如果 用户没有同意协议 则弹窗提示
                                String data = response.getData();
                                // Comparing from the literal side keeps a null data value from
                                // throwing; null data falls through to the dialog.
                                if ("未设置服务协议".equals(data)) {
                                    //未设置服务协议
                                    goToAppointRouter();
                                } else {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setTitle(R.string.user_privacy_title);
                                    builder.setMessage(response.getData() + "");
                                    builder.setPositiveButtonText(R.string.agree);
                                    builder.setNegativeButtonText(R.string.disagree);
                                    // Disagreeing only closes the dialog. Nothing is stored, so
                                    // the dialog comes back on the next tap.
                                    builder.setNegativeButton((dialog, which) -> {
                                        dialog.dismiss();
                                    });
                                    // The flag is saved before navigating, so the consent is
                                    // remembered even if the deduction request that follows fails.
                                    builder.setPositiveButton((dialog, which) -> {
                                        SharedPrefsUtils.putValueAndApply(context, "isReadHotSpringPrivacyPolicy", true);
                                        dialog.dismiss();
                                        goToAppointRouter();
                                    });
                                    builder.create();
                                }
                            }
                        } else {
                            ToastUtils.show(response.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 显示弹窗
     */
    private void showAuthDialog() {
        // Shared by checkAuthorized and goToAppointRouter. Confirming goes to estate registration,
        // and cancelling just dismisses.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.auth_dialog_title);
        builder.setMessage(R.string.auth_dialog_msg);
        builder.setPositiveButton((dialog, which) -> onAuthDialogConfirm(dialog, which));
        builder.setNegativeButton((dialog, which) -> {
            dialog.dismiss();
        });
        builder.create();
    }

    /**
     * 弹窗确认按钮点击事件
     */
    private void onAuthDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Registration is started through an Activity, so this path needs the stored context to be
        // an Activity.
        RegisterStepEstateActivity.start((Activity) context);
    }

    /**
     * 模块点击埋点
     */
    private void trackClick(String eventId, String key) {
        // Without user data or a last house, no analytics event is sent at all, for any module.
        if (UserSession.getInstance().getUserData() == null || UserSession.getInstance().getUserData().getLastHouseStatus() == null) {
            return;
        }
        House data = UserSession.getInstance().getUserData().getLastHouseStatus();
        StringBuilder sb = new StringBuilder();
        // Builds the address as estate, a space, group, building and cell run together, a space,
        // then the house. For example, estate "A", group "1区", building "2栋", cell "3单元" and house
        // "101" give "A 1区2栋3单元 101".
        sb.append(data.getEstateName()).append(" ").append(data.getGroupName()).append(data.getBuildingName()).append(data.getCellName()).append(" ").append(data.getHouseName());

        Map<String, String> map = new HashMap<>();
        map.put("mobile", UserSession.getInstance().getUserData().getMobile());
        map.put("address", sb.toString());
        map.put("estate", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateName());
        map.put("menuName", key);//模块名称
        Log.e("埋点---->", "模块点击:" + JsonUtils.toJson(map));
        // Sends the map to the analytics service under the given event id, with the module name as
        // menuName.
        MobclickAgent.onEvent(context, eventId, map);
    }

    public void openModule(Module module) {
        // Tracking runs before the active check, so taps on modules that are not started are still
        // recorded.
        trackClick("click_menu", module.getName());
        switch (module.getType()) {
            case 0:
                // Type 0 needs the module to be active and the gate to pass, and then opens the
                // list screen titled with the module name.
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }

                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, JiajiabangListActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 1:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                // Type 1 skips the authorization gate and opens the goods list with no title or
                // goods type extras.
                ActivityUtils.startActivity(new Intent(context, GoodsListActivity.class));
                break;
            case 2:
            case 3:
            case 7:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }

                // Web modules also need a non-null, non-empty url. When it is missing or empty,
                // nothing opens and no message is shown.
                if (checkAuthorized(module.getPermission()) && module.getUrl() != null && !module.getUrl().isEmpty()) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", module.getUrl());
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 4:
            case 6:
            case 8:
                // Types 4, 6 and 8 only show the not-started toast when inactive. When active,
                // nothing happens.
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                break;
            case 5:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }

                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The module url field holds the goods id here. A value that is not a decimal
                    // integer throws NumberFormatException.
                    intent.putExtra("id", Integer.parseInt(module.getUrl()));
                    // Unlike the other cases, this one starts the activity directly on the stored
                    // context instead of through ActivityUtils.
                    context.startActivity(intent);
                }
                break;
            case 9:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                // The yellow page opens without the authorization gate and needs the context to be
                // an Activity.
                YellowPageActivity.start((Activity) context, module.getName());
                break;
            case 10:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                // Door opening takes no extras; only the active check and the gate decide whether
                // it opens.
                if (checkAuthorized(module.getPermission())) {
                    ActivityUtils.startActivity(new Intent(context, OpenDoorActivity.class));
                }
                break;
            case 11:

                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }

                if (checkAuthorized(module.getPermission())) {
                    // Cases 11 to 14 start their screens through each activity's companion start
                    // method, which takes the context cast to Activity, and they pass no title.
                    RepairActivity.Companion.start((Activity) context);
                }
                break;
            case 12:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    ComplaintActivity.Companion.start((Activity) context);
                }
                break;
            case 13:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    // Fee payment goes through the same active check and authorization gate as
                    // repair and complaint.
                    FeeActivity.Companion.start((Activity) context);
                }
                break;
            case 14:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    EstateDealingMainActivity.Companion.start((Activity) context);
                }
                break;
            case 15:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, GoodsListActivity.class);
                    // Types 15 and 16 open the same goods list screen and differ only in the goods
                    // type extra, All here and Water below.
                    intent.putExtra("goodsType", Constant.GoodsListType.All.getValue());
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 16:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, GoodsListActivity.class);
                    // Passes the Water goods type so the list shows only that category under the
                    // module's own name.
                    intent.putExtra("goodsType", Constant.GoodsListType.Water.getValue());
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 17:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    // Cases 17 to 26 share one pattern: an active check, the authorization gate,
                    // then the target screen with the module name as title.
                    Intent intent = new Intent(context, VisitorMainActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 18:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, CarRegisterMainActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 19:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, DecorationRegistActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 20:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    // Opens the estate dealing center. Case 14 opens a different estate dealing
                    // screen, through its companion start method.
                    Intent intent = new Intent(context, EstateDealCenterMainActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 21:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, RainbowSchoolListActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 22:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, OldCareMainActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;

            case 23:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    // Face registration follows the same gate as the other titled screens.
                    Intent intent = new Intent(context, DoorFaceMainActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 24:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, VolunteerListActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 25:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, VoteListActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 26:
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                // The questionnaire list follows the same active-then-gate order as votes and
                // volunteers.
                if (checkAuthorized(module.getPermission())) {
                    Intent intent = new Intent(context, QuestionnaireListActivity.class);
                    intent.putExtra("title", module.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case 27://温泉模块
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                if (checkAuthorized(module.getPermission())) {
                    // After the gate, control passes to the agreement request. The appointment
                    // screen opens only from that request's callbacks, and only after consent or
                    // when no agreement is configured.
                    checkHotSpringAgreement();
                }
                break;
            default:
                // Unknown types still get the not-started toast when inactive; active ones are
                // only logged.
                if (module.getActive() != 1) {
                    ToastUtils.show(R.string.error_service_not_started);
                    return;
                }
                Log.d("module type", "Unexpected value: " + module.getType());
        }

    }

}
