/*
 * Third registration step: lists the houses of the building chosen in the group step and hands the
 * choice on to authentication. The estate, group and building arrive as serialized intent extras;
 * the building gives the toolbar title, and its id drives one house request on start. Tapping a
 * house opens RegisterAuthenticActivity with all four selections.
 */
package com.example.skuo.yuezhan.module.Register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.Community;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.community.Building;
import com.example.skuo.yuezhan.entity.community.CellHouse;
import com.example.skuo.yuezhan.entity.community.Group;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.module.Register.adapter.HouseListAdapter;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import org.brarivio.happyvalley.binding.RecyclerListBinding2;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class RegisterStepHouseActivity extends BaseBindingActivity<RecyclerListBinding2> {

    private Estate estate;
    private HouseListAdapter houseAdapter;

    private ArrayList<CellHouse> houses = new ArrayList<>();
    private Group selectedGroup;
    private Building selectedBuilding;

    /**
     * Unlike the group step, the three objects go into the top-level extras, which initView reads
     * back through getExtras.
     */
    public static void start(Activity activity, Estate estate, Group group, Building building) {
        Intent i = new Intent(activity, RegisterStepHouseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("estate", estate);
        bundle.putSerializable("group", group);
        bundle.putSerializable("building", building);
        i.putExtras(bundle);
        activity.startActivity(i);
    }

    @Override
    protected void initView() {

        // The extras and the building are used without null checks, so a launch has to go through
        // start().
        Bundle bundle = getIntent().getExtras();
        estate = (Estate) bundle.getSerializable("estate");
        selectedGroup = (Group) bundle.getSerializable("group");
        selectedBuilding = (Building) bundle.getSerializable("building");
        setToolbarTitle(selectedBuilding.getName(), binding.includeTitle.toolbarTitle, binding.includeTitle.toolbar);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager2);
        houseAdapter = new HouseListAdapter(context, houses);
        houseAdapter.setOnItemSelectedListener(position -> onHouseClick(position));
        binding.recyclerView.setAdapter(houseAdapter);

        loadHouses();

    }

    /**
     * position indexes houses, which is replaced together with the adapter's data when the
     * response arrives.
     */
    private void onHouseClick(int position) {
        CellHouse house = houses.get(position);
        RegisterAuthenticActivity.start3(this, estate, selectedGroup, selectedBuilding, house);
    }

    /**
     * Shows loading and fetches the building's houses; the indicator is dismissed on any response
     * or error. Success with data replaces the list, success with null data leaves it empty, and
     * errors are logged and passed to HttpHandleUtils.
     */
    private void loadHouses() {
        showLoading();
        RetrofitFactory.createAppApi(Community.class)
                .cellHouseAPI(selectedBuilding.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<CellHouse>>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BasicResponse<ArrayList<CellHouse>> response) {
                        dismissLoading();
                        if (HttpHandleUtils.isSuccess(response)) {
                            if (response.getData() != null) {
                                houses = response.getData();
                                houseAdapter.setHouses(houses);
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

}
