/*
 * Second registration step: shows the groups of the chosen estate in a three-column grid and, once
 * a group is picked, that group's buildings in a list. The estate arrives serialized in a nested
 * bundle, the groups load on start, and each group tap clears the building list and requests that
 * group's buildings. Tapping a building opens the house step with the estate, group and building.
 * Requests are kept in one CompositeDisposable that is disposed in onDestroy, and during
 * registration a skip button leads straight to the main screen.
 */
package com.example.skuo.yuezhan.module.Register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.example.skuo.yuezhan.APIServices.Community;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.community.Building;
import com.example.skuo.yuezhan.entity.community.Group;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.Register.adapter.BuildingListAdapter;
import com.example.skuo.yuezhan.module.Register.adapter.GroupListAdapter;
import com.example.skuo.yuezhan.module.Register.decoration.GridSpacingItemDecoration;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.TwoListPageBinding;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class RegisterStepGroupCellActivity extends BaseBindingActivity<TwoListPageBinding> {

    private GroupListAdapter groupAdapter;
    private BuildingListAdapter buildingAdapter;
    private Estate estate;

    private ArrayList<Group> groups = new ArrayList<>();
    private ArrayList<Building> buildings = new ArrayList<>();
    /**
     * Set on each group tap and passed on to the house step together with the tapped building.
     */
    private Group selectedGroup;

    /**
     * Holds the group request and the current building request so onDestroy can cancel both;
     * buildingsDisposable tracks the latest building request so it can be replaced.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();
    private Disposable buildingsDisposable;

    /**
     * The estate travels in a bundle stored under "estateSelected", which initView unpacks;
     * initView reads that bundle without a null check, so a launch has to go through this method.
     */
    public static void start(Activity activity, Estate estate, boolean isRegister) {
        Intent i = new Intent(activity, RegisterStepGroupCellActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("estate", estate);
        i.putExtra("estateSelected", bundle);
        i.putExtra("isRegister", isRegister);
        activity.startActivity(i);
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("estateSelected");
        boolean isRegister = intent.getBooleanExtra("isRegister", true);
        estate = (Estate) bundle.getSerializable("estate");

        setToolbarTitle(estate.getName(), binding.titleBar.centerText, binding.titleBar.toolbar);

        // The skip action appears only in registration, and repeat taps within
        // Constant.THROTTLE_DURATION milliseconds are dropped.
        if (isRegister) {
            binding.titleBar.rightText.setText(R.string.skip);
            binding.titleBar.rightText.setVisibility(View.VISIBLE);
            RxView.clicks(binding.titleBar.rightText).throttleFirst(Constant.THROTTLE_DURATION,
                    TimeUnit.MILLISECONDS).subscribe(v -> navigateToMain(v));
        }

        // The grid spans three columns, and the spacing decoration is given the same count of
        // three so its spacing matches the columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        binding.firstRecyclerView.setLayoutManager(layoutManager);
        binding.firstRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                SizeUtils.dp2px(12), SizeUtils.dp2px(16)));

        groupAdapter = new GroupListAdapter(context, groups);
        groupAdapter.setOnItemSelectedListener(position -> onGroupClick(position));

        binding.firstRecyclerView.setAdapter(groupAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);


        binding.secondRecyclerView.setLayoutManager(layoutManager2);
        buildingAdapter = new BuildingListAdapter(context, buildings);
        buildingAdapter.setOnItemSelectedListener(position -> onBuildingClick(position));
        binding.secondRecyclerView.setAdapter(buildingAdapter);

        loadGroups();

    }

    /**
     * position indexes groups, which is set together with the adapter's data in loadGroups. The
     * building list is emptied at once so the previous group's buildings are not shown while the
     * new request runs.
     */
    private void onGroupClick(int position) {
        selectedGroup = groups.get(position);
        if (buildingAdapter != null) {
            buildingAdapter.setBuildings(new ArrayList<>());
        }
        loadBuildings(selectedGroup.getId());
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels pending requests, so no response reaches the
        // adapters after the screen is destroyed.
        requestDisposables.dispose();
        super.onDestroy();
    }

    /**
     * position indexes buildings, which loadBuildings replaces together with the adapter's data.
     */
    private void onBuildingClick(int position) {
        Building building = buildings.get(position);
        RegisterStepHouseActivity.start(this, this.estate, selectedGroup, building);
    }

    /**
     * NEW_TASK with CLEAR_TASK drops the whole current task, so the registration screens are gone
     * and back navigation cannot return to them.
     */
    private void navigateToMain(Unit v) throws Throwable {
        Intent main = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);
    }

    /**
     * Shows loading and fetches the estate's groups; the indicator is dismissed on any response or
     * error. Success with data replaces the groups, success with null data leaves the grid
     * unchanged, and a failed response shows the server message.
     */
    private void loadGroups() {
        showLoading();
        RetrofitFactory.createAppApi(Community.class)
                .groupsAPI(estate.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<Group>>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        requestDisposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BasicResponse<ArrayList<Group>> response) {
                        dismissLoading();
                        if (HttpHandleUtils.isSuccess(response)) {
                            if (response.getData() != null) {
                                groups = response.getData();
                                groupAdapter.setGroups(groups);
                            }

                        } else {
                            String message = response.getMessage();
                            // Falls back to a fixed string resource when the server message is
                            // null or empty.
                            ToastUtils.show(message == null || message.equals("") ? 2131820578 : message);

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(pageName, e.toString());
                        dismissLoading();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows no loading indicator; the building list has already been emptied by onGroupClick.
     */
    private void loadBuildings(int groupId) {
        RetrofitFactory.createAppApi(Community.class)
                .buildingsAPI(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<Building>>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        // CompositeDisposable.remove also disposes what it removes, so the earlier
                        // group's request is cancelled and its late reply cannot overwrite the
                        // newer group's buildings. For example, tapping group A and then group B
                        // quickly disposes A's request when B's subscribes.
                        if (buildingsDisposable != null) {
                            requestDisposables.remove(buildingsDisposable);
                        }
                        buildingsDisposable = d;
                        requestDisposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BasicResponse<ArrayList<Building>> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            if (response.getData() != null) {
                                buildings = response.getData();

                                buildingAdapter.setBuildings(buildings);
                            }

                        } else {
                            String message = response.getMessage();
                            // Same fallback as for groups, with a different fixed string resource
                            // when the server message is null or empty.
                            ToastUtils.show(message == null || message.equals("") ? 2131820575 : message);

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(pageName, e.toString());
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
