package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.g_2;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.appversion.AppVersion;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity;
import com.example.skuo.yuezhan.module.Update.ResultCallback;
import com.example.skuo.yuezhan.module.Update.UpdateManager;
import com.example.skuo.yuezhan.module.Update.VersionService;
import com.example.yuezhan.module.coupon.CouponActivity;
import com.example.skuo.yuezhan.module.house.MyHouseActivity;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderList.GoodsOrderListActivity;
import com.example.skuo.yuezhan.module.market.shoppingCarPage.ShoppingCarActivity;
import com.example.skuo.yuezhan.module.serviceorder.ServiceOrderActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.widget.CustomDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.k;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.MenuPanelBinding;

/**
 * Personal center menu. House, order, coupon and cart entries open only for authorized users;
 * otherwise the authorization dialog offers to pick an estate.
 */
public class PersonalCenterFragment extends BaseFragment<MenuPanelBinding> {
    CustomDialog.Builder logoutDialog;
    CustomDialog.Builder switchEstateDialog;
    UserData userData;

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.menu_title_personal_center), binding.toolbar.title, binding.toolbar.back);
        // The result arrives in a callback and only toggles the new-version tag. A null result or
        // a failure leaves the tag as laid out.
        checkAppVersion();

        // Both dialogs are configured once here; each later create() call shows a dialog built
        // from these settings.
        logoutDialog = new CustomDialog.Builder(context);
        logoutDialog.setContent("是否确认退出");
        logoutDialog.setOnConfirmListener((dialogInterface, which) -> onLogoutConfirmed(dialogInterface, which));
        logoutDialog.setOnCancelListener((dialogInterface, which) -> {
            dialogInterface.dismiss();
        });

        switchEstateDialog = new CustomDialog.Builder(context);
        switchEstateDialog.setTitle(R.string.title_authorized);
        switchEstateDialog.setMessage(R.string.apply_for_authorization_message);
        switchEstateDialog.setOnConfirmListener((dialogInterface, which) -> onSwitchEstateConfirmed(dialogInterface, which));
        switchEstateDialog.setOnCancelListener((dialogInterface, which) -> dialogInterface.dismiss());

        f.g.a.c.a.a(binding.itemPersonalInfo).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::openPersonalInfo);

        // Shown with a "v" prefix, e.g. version name 1.2.3 becomes "v1.2.3".
        binding.tvVersion.setText("v" + VersionService.getVersionName(context));

        f.g.a.c.a.a(binding.itemLogout).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::showLogoutDialog);
        f.g.a.c.a.a(binding.itemMyHouse).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::openMyHouse);
        f.g.a.c.a.a(binding.itemServiceOrder).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::openServiceOrders);
        f.g.a.c.a.a(binding.itemCoupon).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::openCoupons);
        f.g.a.c.a.a(binding.itemUserAgreement).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::openUserAgreement);
        f.g.a.c.a.a(binding.itemPrivacyPolicy).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::openPrivacyPolicy);
        f.g.a.c.a.a(binding.itemGoodsOrder).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::openGoodsOrders);
        f.g.a.c.a.a(binding.itemShoppingCart).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::openShoppingCart);
        f.g.a.c.a.a(binding.itemCheckUpdate).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::checkUpdate);
        f.g.a.c.a.a(binding.itemAbout).C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(this::openAboutPage);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetched on every resume, so edits made in screens opened from here, such as the phone
        // number or profile, show on return.
        loadUserData();
    }

    private void showAuthorizeDialog() {
        switchEstateDialog.create();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        logout();
    }

    private void openPrivacyPolicy(k kotlin) throws Throwable {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url",
                "https://h5.portal.example/#/protocol/3");
        startActivity(intent);
    }

    private void openGoodsOrders(k kotlin) throws Throwable {
        if (checkAuthorized()) {
            Intent intent1 = new Intent(context, GoodsOrderListActivity.class);
            startActivity(intent1);
        }
    }

    private void openShoppingCart(k kotlin) throws Throwable {
        if (checkAuthorized()) {
            Intent intent = new Intent(context, ShoppingCarActivity.class);
            startActivity(intent);
        }
    }

    private void checkUpdate(k kotlin) throws Throwable {
        // The update check runs on a new background thread, one per tap, with nothing limiting
        // concurrent checks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UpdateManager mUpdateManager = new UpdateManager(context);
                mUpdateManager.checkUpdate(true);
            }
        }).start();
    }

    private void openAboutPage(k kotlin) throws Throwable {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url",
                "https://h5.portal.example/#/about");
        startActivity(intent);
    }

    private void onSwitchEstateConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Casts the context to Activity, so this requires the fragment to be hosted by an
        // Activity.
        RegisterStepEstateActivity.start((Activity) context);
    }

    private void openPersonalInfo(k kotlin) throws Throwable {
        Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
        startActivity(intent);
    }

    private void showLogoutDialog(k kotlin) throws Throwable {
        logoutDialog.create();
    }

    private void openMyHouse(k kotlin) throws Throwable {
        if (checkAuthorized()) {
            Intent intent = new Intent(getActivity(), MyHouseActivity.class);
            startActivity(intent);
        }
    }

    private void openServiceOrders(k kotlin) throws Throwable {
        if (checkAuthorized()) {
            Intent intent1 = new Intent(getActivity(), ServiceOrderActivity.class);
            startActivity(intent1);
        }
    }

    private void openCoupons(k kotlin) throws Throwable {
        if (checkAuthorized()) {
            Intent intent1 = new Intent(getActivity(), CouponActivity.class);
            startActivity(intent1);
        }
    }

    private void openUserAgreement(k kotlin) throws Throwable {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url",
                "https://h5.portal.example/#/protocol/1");
        startActivity(intent);
    }

    private void loadUserData() {
        f.c.a.a.b.b.b(UsersAPI.class).usersDetailsAPI()
                .z(g.a.a.g.a.b())
                .o(g.a.a.a.d.b.b())
                .f(bindToLifecycle())
                .a(new Observer<BasicResponse<UserData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<UserData> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            // Order: keep the data, render it, then cache it. A null payload
                            // renders nothing but is still written to the session.
                            userData = response.getData();
                            showUserInfo();
                            saveUserData(userData);
                        } else {
                            f.f.a.k.m(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void saveUserData(UserData data) {
        UserSession localStorage = UserSession.getInstance();
        // The session user data is always overwritten, even with null. The estate is replaced only
        // when a last house status exists; otherwise the previously cached estate remains.
        localStorage.setUserData(data);

        if (data != null && data.getLastHouseStatus() != null) {
            // save house info
            Estate estate = new Estate();
            estate.setId(data.getLastHouseStatus().getEstateId());
            estate.setName(data.getLastHouseStatus().getEstateName());
            localStorage.setEstate(estate);
        }
    }

    private void showUserInfo() {
        if (userData != null) {
            String nickName = userData.getNickName();
            String phone = userData.getMobile();
            String icon = userData.getAvatar();
            // Null or empty nicknames fall back to the default string. A null phone leaves
            // whatever text the view already had.
            if (nickName != null && !nickName.isEmpty())
                binding.tvNickname.setText(nickName);
            else
                binding.tvNickname.setText(R.string.app_user_nickname_default);
            if (phone != null)
                binding.tvMobile.setText(phone);

            ((g_2) ((g_2) com.bumptech.glide.c.t(context).r(icon + "?x-oss-process=image/resize,h_120,m_lfit")
                    .g(R.drawable.ic_default_avatar))
                    .R(R.drawable.ic_default_avatar))
                    .a(com.bumptech.glide.request.e_2.m0(new com.bumptech.glide.load.resource.bitmap.k()))
                    .x0(binding.ivAvatar);
        }
    }

    private boolean checkAuthorized() {
        UserSession localSession = UserSession.getInstance();
        UserData userData = localSession.getUserData();
        // Missing user data counts as unauthorized. Callers navigate only when this returns true.
        if (userData == null || !userData.getAuthorized()) {
            showAuthorizeDialog();
            return false;
        }
        return true;
    }

    private void checkAppVersion() {
        VersionService.requestLatestVersion(new ResultCallback<AppVersion>() {
            @Override
            public void onSuccess(AppVersion result) {
                if (result != null) {
                    String versionName = VersionService.getVersionName(context);
                    // The tag shows only when the remote version compares strictly greater; equal
                    // versions, e.g. 1.2.0 against 1.2.0, hide it.
                    if (UpdateManager.compareVersion(result.getVersion(), versionName) <= 0) {
                        binding.newVersionTag.setVisibility(View.GONE);
                    } else {
                        binding.newVersionTag.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Only clears the session; dismissing the dialog and any navigation happen elsewhere.
     */
    public void logout() {
        UserSession localStorage = UserSession.getInstance();
        localStorage.clear();
    }
}
