/*
 * Final registration screen for a resident. It lists the houses passed in the launching intent
 * under the "houseList" extra. A debounced confirm tap fetches the user's details, caches them in
 * the UserSession singleton, then opens MainActivity and closes this screen. initView reads the
 * list, builds the RecyclerView and wires the confirm stream, and each passing tap drives
 * loadUserDetails. loadUserDetails keeps the button disabled and a loading indicator up while the
 * request runs. On a failed response or an error the button is enabled again so the user can
 * retry.
 */
package com.example.skuo.yuezhan.module.Register;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.users.HouseResident;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.Register.adapter.OwnerHouseAdapter;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.LogUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ProjectListBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class RegisterStepOwnerActivity extends BaseBindingActivity<ProjectListBinding> {
    /**
     * Replaced in initView by the list read from the intent extras; OwnerHouseAdapter is then
     * built over that same list reference.
     */
    ArrayList<HouseResident> houses = new ArrayList<>();
    UserSession userCache = UserSession.getInstance();

    /**
     * Null until setupHouseList first runs, which also tells first setup apart from a later
     * refresh.
     */
    OwnerHouseAdapter houseAdapter;

    //绑定点击事件
    private void bindDebouncedConfirmClick() {
        //按钮加防抖
        RxView.clicks(binding.confirmButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onConfirmClicked);
    }

    /**
     * Receives the Unit emitted by the click stream; the value carries nothing, so each tap that
     * passes the throttle simply starts loadUserDetails.
     */
    private void onConfirmClicked(Unit unit) throws Throwable {
        loadUserDetails();
    }


    private void loadUserDetails() {
        // The button is disabled before the request so a second tap cannot start another one; it
        // is enabled again only on the failure paths, because success leaves the screen.
        setConfirmEnabled(false);
        showLoading();
        // The request is subscribed on the io scheduler and observed on the main thread, so every
        // callback below may touch views.
        RetrofitFactory.createAppApi(UsersAPI.class).usersDetailsAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse<UserData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<UserData> baseResult) {
                        dismissLoading();
                        // Only a response that HttpHandleUtils accepts as success logs the user
                        // in; otherwise the server's message is shown as a toast and the user
                        // stays here.
                        if (HttpHandleUtils.isSuccess(baseResult)) {
                            UserData userData = baseResult.getData();
                            // Must run before MainActivity.launch so the next screen finds the
                            // cached user and estate.
                            saveUserData(userData);
                            Log.d(pageName, String.valueOf(userData));
                            MainActivity.launch(RegisterStepOwnerActivity.this);
                            // Closing this activity means Back from the main screen does not
                            // return to registration.
                            finish();

                        } else {
                            setConfirmEnabled(true);
                            dismissLoading();
                            ToastUtils.show(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Network or parsing failures land here instead of onNext; the button is
                        // enabled again and the exception is handed to
                        // HttpHandleUtils.handleException.
                        setConfirmEnabled(true);
                        LogUtils.logDebug(e.toString());
                        dismissLoading();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * The user is stored and the session marked logged in whatever the data holds. The estate is
     * replaced only when the last house status is present; for example, a status with an estate id
     * and name becomes a new Estate holding just those two values.
     */
    private void saveUserData(UserData user) {
        userCache.setUserData(user);
        userCache.setLoggedIn(true);

        if (user != null && user.getLastHouseStatus() != null) {
            Estate estate = new Estate();
            estate.setId(user.getLastHouseStatus().getEstateId());
            estate.setName(user.getLastHouseStatus().getEstateName());
            userCache.setEstate(estate);
        }
    }


    /**
     * The first call sets up a vertical LinearLayoutManager and the adapter over houses; later
     * calls only notify the existing adapter, which keeps the list it was created with.
     */
    private void setupHouseList() {
        if (houseAdapter != null) {
            houseAdapter.notifyDataSetChanged();
        } else {
            // 设置布局管理器
            LinearLayoutManager llm = new LinearLayoutManager(context);
            binding.houseRecycler.setLayoutManager(llm);
            houseAdapter = new OwnerHouseAdapter(context, houses);
            binding.houseRecycler.setAdapter(houseAdapter);
        }
    }


    /**
     * The enabled state is paired with the primary or disabled drawable, so the button looks
     * exactly as tappable as it is.
     */
    private void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            binding.confirmButton.setEnabled(true);
            binding.confirmButton.setBackgroundResource(R.drawable.shape_button_primary);
        } else {
            binding.confirmButton.setEnabled(false);
            binding.confirmButton.setBackgroundResource(R.drawable.shape_button_disable);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitleRes(R.string.register_final, binding.titleBar.toolbarTitle, binding.titleBar.toolbar);
        bindDebouncedConfirmClick();

        // The "houseList" extra must be a serializable ArrayList of HouseResident. If the key is
        // absent, houses becomes null and no list is set up.
        Bundle bundle = getIntent().getExtras();
        ArrayList<HouseResident> list = (ArrayList<HouseResident>) bundle.getSerializable("houseList");
        this.houses = list;
        // With exactly one house the single-house tip is shown; with two or more it is hidden.
        if (this.houses != null) {
            // 多套房屋时隐藏
            binding.singleHouseTip.setVisibility(this.houses.size() > 1 ? View.GONE : View.VISIBLE);
            setupHouseList();
        }
    }
}
