/*
 * Shows the houses of one estate as a selectable list and hands the picked house back to the
 * activity that started it. initView reads the current house and estate ids from the launching
 * Intent, or from UserSession when they are absent, starts the network load and connects the list
 * to a HouseResidentAdapter. The adapter and the response handler share the same residents list
 * object, so the handler refills it in place and then notifies the adapter. Tapping a row returns
 * result code 1 with the house id and a joined address string, then closes the screen.
 */
package com.example.skuo.yuezhan.module.market.changeaddress;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.users.HouseResident;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import com.hjq.toast.ToastUtils;
import net.garrobex.RetrofitFactory;
import org.brarivio.happyvalley.binding.TitleBarListBinding;

public class ChangeAddressActivity extends BaseBindingActivity<TitleBarListBinding> {
    /**
     * The same list object is passed to the adapter, so it must be refilled in place and never
     * reassigned.
     */
    private ArrayList<HouseResident> residents = new ArrayList<>();
    private HouseResidentAdapter houseAdapter;

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.setLeftClickListener(this::onBackClick);
        Intent intent = getIntent();
        // The fallback argument is evaluated even when the extra is present, so UserSession must
        // hold user data and a last house status whenever this screen opens.
        int houseId = intent.getIntExtra("houseId", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
        int estateId = intent.getIntExtra("estateId", UserSession.getInstance().getEstate().getId());
        // The load starts before houseAdapter is assigned. Results arrive through the main-thread
        // scheduler, so onNext runs only after initView has returned and the adapter exists.
        loadResidents(estateId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        houseAdapter = new HouseResidentAdapter(context, residents);
        // The adapter compares this id with each resident's house id to decide which row shows the
        // check icon.
        houseAdapter.setSelectedId(houseId);
        houseAdapter.setOnItemClickListener(this::onResidentSelected);
        binding.recyclerView.setAdapter(houseAdapter);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onResidentSelected(int position) {
        HouseResident resident = residents.get(position);
        Intent intent = new Intent();
        intent.putExtra("houseId", resident.getHouseId());
        // The five name parts are joined with no separator, and this includes the cell name, which
        // the adapter's row text leaves out.
        intent.putExtra("address", resident.getEstateName() + resident.getGroupName() + resident.getBuildingName() + resident.getCellName() + resident.getHouseName());
        // The code is the literal 1, not RESULT_OK, so the caller must test for 1 to read these
        // extras.
        setResult(1, intent);
        finish();
    }

    private void loadResidents(int estateId) {
        showLoading();
        RetrofitFactory.createAppApi(UsersAPI.class).usersEstateHouseAPI(estateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<HouseResident>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse<ArrayList<HouseResident>> response) {
                        dismissLoading();
                        if (HttpHandleUtils.isSuccess(response)) {
                            ArrayList<HouseResident> arrayList = response.getData();
                            if (arrayList != null) {
                                // The list is cleared and then refilled because the adapter holds
                                // this same list. A null data field leaves the current rows
                                // untouched.
                                residents.clear();
                                residents.addAll(arrayList);
                                houseAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        Log.d(pageName, throwable.toString());
                        dismissLoading();
                        // The loading indicator is hidden first, and then the shared handler
                        // reports the failure. The list keeps whatever it held before.
                        HttpHandleUtils.handleException(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
