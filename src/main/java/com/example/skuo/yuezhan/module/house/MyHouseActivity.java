/*
 * Lists the user's houses and lets them either open a house's member list or switch which house is
 * active. The mode field (0 browsing, 1 picking) drives the toolbar labels and the adapter's mode;
 * onHouseSelected records a candidate in pendingHouseId and selectedHouse, and a second tap on the
 * right text sends it through switchHouse. A successful switch promotes the candidate to
 * currentHouseId, refetches the user via loadUserDetails, stores it in UserSession and posts
 * events. Tapping the header starts the register flow to add a house.
 */
package com.example.skuo.yuezhan.module.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.HomeAPI;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.entity.houseExchange.HouseExchange;
import com.example.skuo.yuezhan.entity.users.HouseSwitch;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity;
import com.example.skuo.yuezhan.module.house.adapter.MyHouseAdapter;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.EventBusUtils;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.TypedValue;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RecyclerContentBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import net.garrobex.RetrofitFactory;
import org.greenrobot.eventbus.EventBus;
import com.hjq.toast.ToastUtils;

public class MyHouseActivity extends BaseBindingActivity<RecyclerContentBinding> {

    MyHouseAdapter houseAdapter;
    UserSession userManager;
    /**
     * Active house from the session's last house status; null when the session has no user data or
     * no such status.
     */
    Integer currentHouseId;
    /**
     * Candidate chosen in switch mode; must survive until switchHouse's reply, which copies it
     * into currentHouseId on success.
     */
    Integer pendingHouseId;
    House selectedHouse;

    // 0: browsing the list, 1: picking a house to switch to
    private int mode = 0;
    /**
     * Null until the first successful loadHouses; adapter positions index into it.
     */
    private ArrayList<House> houses;

    /**
     * Replaces the houses field with the server list and gives the adapter the same list; a failed
     * status shows the server message, and null data keeps the previous list.
     */
    private void loadHouses() {
        RetrofitFactory.createAppApi(HomeAPI.class)
                .housesDataAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<House>>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse<ArrayList<House>> houses) {
                        if (HttpHandleUtils.isSuccess(houses)) {
                            ArrayList<House> data = houses.getData();
                            if (data != null) {
                                MyHouseActivity.this.houses = data;
                                houseAdapter.setHouses(data);
                            }

                        } else {
                            ToastUtils.show(houses.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(MyHouseActivity.this.pageName, e.toString());
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();

        userManager = UserSession.getInstance();
        if (userManager.getUserData()!=null&&userManager.getUserData().getLastHouseStatus() != null) {
            currentHouseId = userManager.getUserData().getLastHouseStatus().getHouseId();
        }


        binding.listBinding.backImage.setVisibility(View.GONE);
        binding.listBinding.titleText.setText(R.string.activity_my_house_title);

        binding.listBinding.leftImage.setVisibility(View.VISIBLE);
        binding.listBinding.leftImage.setOnClickListener(v -> onBackClick(v));

        binding.listBinding.leftText.setText("取消");

        binding.listBinding.rightText.setText("切换");
        binding.listBinding.rightText.setVisibility(View.VISIBLE);

        // throttleFirst passes the first click and drops any further clicks within
        // Constant.DefaultAmountMedium milliseconds, so a double tap cannot toggle the mode twice.
        RxView.clicks(binding.listBinding.rightText)
                .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onSwitchClick);

        RxView.clicks(binding.listBinding.leftText)
                .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onCancelSwitchClick);

        RxView.clicks(binding.headerLayout)
                .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onAddHouseClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        houseAdapter = new MyHouseAdapter(context);

        houseAdapter.setListener(new MyHouseAdapter.OnHouseActionListener() {
            @Override
            public void onItemClick(int position) {
                // In picking mode a tap only selects via onHouseSelected, so the member list is
                // not opened.
                if (MyHouseActivity.this.mode == 1) return;
                Intent intent = new Intent(MyHouseActivity.this.context, HouseholdListActivity.class);
                Bundle bundle = new Bundle();
                // The "house" key is the one HouseholdListActivity.initView reads back.
                bundle.putSerializable("house", houses.get(position));
                intent.putExtras(bundle);
                MyHouseActivity.this.startActivity(intent);
            }

            @Override
            public void onHouseSelected(int position) {
                pendingHouseId = houses.get(position).getHouseId();
                selectedHouse = houses.get(position);
            }
        });
        binding.recyclerView.setAdapter(houseAdapter);
        houseAdapter.setSelectedHouseId(currentHouseId);

        loadHouses();
    }

    /**
     * Drops the candidate and moves the adapter's highlight back to the active house.
     */
    private void onCancelSwitchClick(Unit event) throws Throwable {
        pendingHouseId = null;
        resetMode();
        houseAdapter.setSelectedHouseId(currentHouseId);
    }

    /**
     * First tap enters picking mode and turns the right text into the confirm label; the next tap
     * confirms.
     */
    private void onSwitchClick(Unit event) throws Throwable {
        if (this.mode == 0) {
            this.mode = 1;
            houseAdapter.setMode(1);
            binding.listBinding.leftImage.setVisibility(View.GONE);
            binding.listBinding.rightText.setText("确定");
            binding.listBinding.leftText.setVisibility(View.VISIBLE);
        } else if (this.mode == 1) {
            // A request is sent only for a real change: with current 5 and pending 5, or no pick
            // at all, nothing is sent and the mode just resets.
            if (pendingHouseId != null && !pendingHouseId.equals(currentHouseId)) {
                switchHouse(pendingHouseId,selectedHouse.getEnableSmart());//切换房间
                Log.e("hourse-----》",selectedHouse.getHouseName()+"  --"+selectedHouse.getHouseId()+"----"+pendingHouseId);
            }
            // Runs without waiting for the reply; resetMode does not touch pendingHouseId, which
            // the success handler still reads.
            resetMode();
        }
    }

    private void onAddHouseClick(Unit event) throws Throwable {
        RegisterStepEstateActivity.startForRegister((Activity) context, false);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Refetches the user after a switch, bound to this activity's lifecycle. On success the data
     * is saved and a HouseExchange is posted on the default EventBus for other listeners; on a
     * failed status the loading dialog is closed and the server message shown.
     */
    private void loadUserDetails() {
        RetrofitFactory.createAppApi(UsersAPI.class)
                .usersDetailsAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse<UserData>>() {


                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<UserData> userDataBasicResponse) {
                        if (HttpHandleUtils.isSuccess(userDataBasicResponse)) {
                            UserData data = userDataBasicResponse.getData();
                            saveUserData(data);
                            HouseExchange houseExchange = new HouseExchange();
                            EventBus.getDefault().post(houseExchange);
                        } else {
                            dismissLoading();
                            ToastUtils.show(userDataBasicResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Log.d(MyHouseActivity.this.pageName, e.toString());
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Restores the browsing toolbar (back image, switch label, hidden cancel text) and tells the
     * adapter mode 0.
     */
    private void resetMode() {
        this.mode = 0;
        binding.listBinding.leftImage.setVisibility(View.VISIBLE);
        binding.listBinding.rightText.setText("切换");
        binding.listBinding.leftText.setVisibility(View.GONE);
        houseAdapter.setMode(mode);
    }

    /**
     * Stores the data in the session even when null, but replaces the session estate only when a
     * last house status exists, built from its estate id and name. The TypedValue event carrying 1
     * is posted in every case.
     */
    private void saveUserData(UserData data) {
        userManager.setUserData(data);
        if (data != null && data.getLastHouseStatus() != null) {
            Estate estate = new Estate();
            estate.setId(data.getLastHouseStatus().getEstateId());
            estate.setName(data.getLastHouseStatus().getEstateName());
            userManager.setEstate(estate);
        }
        EventBusUtils.post(new TypedValue<>(1));
    }

    /**
     * Shows a loading dialog and sends the house id as a JSON body. On success the candidate
     * becomes current, user details are refetched, the mode resets and a TypedValue carrying 4 and
     * enableSmart is posted; on a failed status the candidate is dropped and the message shown.
     */
    private void switchHouse(int houseId,boolean enableSmart) {
        showLoadingWithMessage("切换中...");
        RetrofitFactory.createAppApi(UsersAPI.class).switchHouseAPI(HttpHandleUtils.toJsonRequestBody(new HouseSwitch(houseId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse basicResponse) {
                        if (HttpHandleUtils.isSuccess(basicResponse)) {
                            MyHouseActivity.this.currentHouseId = pendingHouseId;
                            pendingHouseId = null;
                            loadUserDetails();//切换房间后,需要重新拿用户信息
                            resetMode();
                            EventBusUtils.post(new TypedValue<>(4,enableSmart));
                        } else {
                            pendingHouseId = null;
                            ToastUtils.show(basicResponse.getMessage());
                        }

                        // Runs after both outcomes: the dialog closes and the highlight follows
                        // currentHouseId, which after a failure is still the old house.
                        dismissLoading();
                        houseAdapter.setSelectedHouseId(currentHouseId);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // A transport error gets the same cleanup as a failed status: candidate
                        // cleared, highlight restored, dialog closed.
                        HttpHandleUtils.handleException(e);

                        pendingHouseId = null;
                        houseAdapter.setSelectedHouseId(currentHouseId);

                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
