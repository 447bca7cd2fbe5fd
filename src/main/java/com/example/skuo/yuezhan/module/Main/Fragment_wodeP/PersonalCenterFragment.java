/*
 * Builds the personal-center screen: a header with the user's nickname, phone and avatar, a
 * version label with an update badge, and rows that open other screens. Every row click is
 * throttled through RxBinding. Store-related rows first pass checkAuthorized, which reads the user
 * cached in UserSession and otherwise shows the authorization dialog leading to estate
 * registration. Each onResume fetches the user details, draws the header, then writes the record
 * and its last estate back into UserSession, so the auth check sees the latest server data. Logout
 * and the authorization prompt use two CustomDialog builders configured once in initViews.
 */
package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.MenuPanelBinding;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class PersonalCenterFragment extends BaseFragment<MenuPanelBinding> {
    /**
     * Configured once in initViews and reused; each tap calls create() on the same builder instead
     * of building a new dialog, so initViews must run before any click.
     */
    CustomDialog.Builder logoutDialog;
    CustomDialog.Builder switchEstateDialog;
    /**
     * Latest record from the details request, used by showUserInfo; checkAuthorized reads the copy
     * stored in UserSession instead.
     */
    UserData userData;

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.menu_title_personal_center), binding.statusBar.titleText, binding.statusBar.toolbar);
        // Runs once per view setup, not on resume, so the update badge reflects the check made
        // when the view was built.
        checkAppVersion();

        logoutDialog = new CustomDialog.Builder(context);
        logoutDialog.setMessage("是否确认退出");
        // Confirm dismisses the dialog first and then clears the session through logout.
        logoutDialog.setPositiveButton((dialogInterface, which) -> onLogoutConfirmed(dialogInterface, which));
        logoutDialog.setNegativeButton((dialogInterface, which) -> {
            dialogInterface.dismiss();
        });

        switchEstateDialog = new CustomDialog.Builder(context);
        switchEstateDialog.setTitle(R.string.title_authorized);
        switchEstateDialog.setMessage(R.string.apply_for_authorization_message);
        // Confirm sends the user to estate registration, the route this screen offers to an
        // unauthorized user.
        switchEstateDialog.setPositiveButton((dialogInterface, which) -> onSwitchEstateConfirmed(dialogInterface, which));
        switchEstateDialog.setNegativeButton((dialogInterface, which) -> dialogInterface.dismiss());

        // Each row uses throttleFirst: the first click passes and further clicks within
        // Constant.DefaultAmountMedium milliseconds are dropped, so a double tap opens one screen.
        RxView.clicks(binding.bankLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::openPersonalInfo);

        // Shows the installed version name with a "v" prefix, e.g. "2.1.0" becomes "v2.1.0".
        binding.phoneText.setText("v" + VersionService.getVersionName(context));

        RxView.clicks(binding.submitButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::showLogoutDialog);
        RxView.clicks(binding.orderLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::openMyHouse);
        RxView.clicks(binding.addressLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::openServiceOrders);
        RxView.clicks(binding.idCardLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::openCoupons);
        RxView.clicks(binding.logoutLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::openUserAgreement);
        RxView.clicks(binding.signLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::openPrivacyPolicy);
        RxView.clicks(binding.phoneLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::openGoodsOrders);
        RxView.clicks(binding.emailLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::openShoppingCart);
        RxView.clicks(binding.bodyLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::checkUpdate);
        RxView.clicks(binding.headerLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::openAboutPage);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes both the header and the session copy after the user
        // returns from any screen opened here.
        loadUserData();
    }

    private void showAuthorizeDialog() {
        switchEstateDialog.create();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        logout();
    }

    /**
     * The three web pages share WebViewActivity and differ only in the address passed in the "url"
     * extra.
     */
    private void openPrivacyPolicy(Unit kotlin) throws Throwable {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url",
                "https://h5.portal.example/#/protocol/3");
        startActivity(intent);
    }

    private void openGoodsOrders(Unit kotlin) throws Throwable {
        // Goods orders, cart, house, service orders and coupons are gated by checkAuthorized; the
        // web pages, personal info and update check are not.
        if (checkAuthorized()) {
            Intent intent1 = new Intent(context, GoodsOrderListActivity.class);
            startActivity(intent1);
        }
    }

    private void openShoppingCart(Unit kotlin) throws Throwable {
        if (checkAuthorized()) {
            Intent intent = new Intent(context, ShoppingCarActivity.class);
            startActivity(intent);
        }
    }

    private void checkUpdate(Unit kotlin) throws Throwable {
        // Runs on a new thread, so the click handler returns at once; UpdateManager gets the
        // fragment context and the flag true.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UpdateManager mUpdateManager = new UpdateManager(context);
                mUpdateManager.checkUpdate(true);
            }
        }).start();
    }

    private void openAboutPage(Unit kotlin) throws Throwable {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url",
                "https://h5.portal.example/#/about");
        startActivity(intent);
    }

    private void onSwitchEstateConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Casts the context to Activity, which requires that the fragment's context is its host
        // activity.
        RegisterStepEstateActivity.start((Activity) context);
    }

    private void openPersonalInfo(Unit kotlin) throws Throwable {
        Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
        startActivity(intent);
    }

    private void showLogoutDialog(Unit kotlin) throws Throwable {
        logoutDialog.create();
    }

    private void openMyHouse(Unit kotlin) throws Throwable {
        if (checkAuthorized()) {
            Intent intent = new Intent(getActivity(), MyHouseActivity.class);
            startActivity(intent);
        }
    }

    private void openServiceOrders(Unit kotlin) throws Throwable {
        if (checkAuthorized()) {
            Intent intent1 = new Intent(getActivity(), ServiceOrderActivity.class);
            startActivity(intent1);
        }
    }

    private void openCoupons(Unit kotlin) throws Throwable {
        if (checkAuthorized()) {
            Intent intent1 = new Intent(getActivity(), CouponActivity.class);
            startActivity(intent1);
        }
    }

    private void openUserAgreement(Unit kotlin) throws Throwable {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url",
                "https://h5.portal.example/#/protocol/1");
        startActivity(intent);
    }

    private void loadUserData() {
        // subscribeOn io puts the request off the main thread, and observeOn brings the result
        // back to it because onNext touches views; bindToLifecycle ties the subscription to the
        // fragment's lifecycle.
        RetrofitFactory.createAppApi(UsersAPI.class).usersDetailsAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse<UserData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<UserData> response) {
                        // Only a successful response replaces the header and session data;
                        // otherwise the server message is toasted and the previous values stay.
                        if (HttpHandleUtils.isSuccess(response)) {
                            userData = response.getData();
                            showUserInfo();
                            // The header is drawn from the field first, then the same record is
                            // stored for checkAuthorized and other readers of UserSession.
                            saveUserData(userData);
                        } else {
                            ToastUtils.show(response.getMessage());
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
        // The record is stored as given, even null. The estate is replaced only when a last house
        // status exists, so otherwise the previously stored estate remains.
        UserSession localStorage = UserSession.getInstance();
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
            // An empty or null nickname falls back to the default string; a null phone leaves the
            // old text in place.
            if (nickName != null && !nickName.isEmpty())
                binding.addressText.setText(nickName);
            else
                binding.addressText.setText(R.string.app_user_nickname_default);
            if (phone != null)
                binding.idText.setText(phone);

            // Appends an image-processing query to the avatar address; a null avatar yields the
            // text "null?..." which fails to load and shows the default avatar via error().
            Glide.with(context).load(icon + "?x-oss-process=image/resize,h_120,m_lfit")
                    .error(R.drawable.ic_default_avatar)
                    .placeholder(R.drawable.ic_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.avatarView);
        }
    }

    private boolean checkAuthorized() {
        // Uses the session copy rather than the field, so before the first load on resume
        // finishes, the decision rests on whatever was stored earlier.
        UserSession localSession = UserSession.getInstance();
        UserData userData = localSession.getUserData();
        if (userData == null || !userData.getAuthorized()) {
            showAuthorizeDialog();
            return false;
        }
        return true;
    }

    private void checkAppVersion() {
        VersionService.fetchLatestVersion(new ResultCallback<AppVersion>() {
            @Override
            public void onSuccess(AppVersion result) {
                if (result != null) {
                    String versionName = VersionService.getVersionName(context);
                    // A positive compareVersion result (server version ahead of the installed one)
                    // shows the badge; zero or negative hides it.
                    if (UpdateManager.compareVersion(result.getVersion(), versionName) <= 0) {
                        binding.nameText.setVisibility(View.GONE);
                    } else {
                        binding.nameText.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Clears the session and shows the login screen; the dialog is dismissed by its caller.
     */
    public void logout() {
        // Clearing the session is delegated entirely to UserSession; this class holds no state of
        // its own to reset.
        UserSession localStorage = UserSession.getInstance();
        localStorage.logout();
    }
}
