/*
 * Shows one house, received as the Serializable "house" extra, with its estate name and address in
 * the header and its residents in a vertical list. initView fills the header and builds
 * MemberAdapter over the members list before loadMembers fetches the residents for the house's id.
 * The reply refills that same list in place, and then refreshOwnerMobile tells the adapter whether
 * the logged-in user owns this house and redraws the rows.
 */
package com.example.skuo.yuezhan.module.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.entity.house.Member;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.house.adapter.MemberAdapter;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ListLayoutBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class HouseholdListActivity extends BaseBindingActivity<ListLayoutBinding> {

    private MemberAdapter adapter;
    /**
     * Empty string unless the logged-in user is listed here as Owner; handed to the adapter on
     * every refresh.
     */
    private String ownerMobile;
    /**
     * Given to MemberAdapter once in setupRecyclerView; loadMembers clears and refills this object
     * instead of assigning a new list.
     */
    private ArrayList<Member> members = new ArrayList<>();
    private House house;


    /**
     * Looks for a member whose mobile equals the session user's mobile and whose resident type is
     * Owner; e.g. user mobile X with a member (X, Owner) yields X, while (X, any other type)
     * yields "". If several members match, the last one wins.
     */
    private void refreshOwnerMobile() {
        UserData userData = UserSession.getInstance().getUserData();
        ownerMobile = "";
        for (Member member : members) {
            // A member without a mobile, or no logged-in user at all, is skipped, so ownerMobile
            // stays empty.
            if (member.getMobile() == null || userData == null) continue;
            if (member.getMobile().equals(userData.getMobile())) {
                if (member.getResidentType().equals(Constant.RELATIONS_TYPE.Owner.getValue())) {
                    ownerMobile = member.getMobile();
                }
            }
        }
        adapter.setOwnerMobile(ownerMobile);
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new MemberAdapter(members, context);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread, so the list
     * and adapter are only touched on the UI thread. A successful reply with null data leaves the
     * current list unchanged.
     */
    private void loadMembers() {
        RetrofitFactory.createAppApi(UsersAPI.class)
                .houseMembersAPI(house.getHouseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<Member>>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(BasicResponse<ArrayList<Member>> members) {
                        // The parameter shadows the field, hence the qualified
                        // HouseholdListActivity.this.members below.
                        if (HttpHandleUtils.isSuccess(members)) {
                            ArrayList<Member> data = members.getData();
                            if (data != null) {
                                HouseholdListActivity.this.members.clear();
                                HouseholdListActivity.this.members.addAll(data);
                                refreshOwnerMobile();
                            }

                        } else {
                            ToastUtils.show(members.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(HouseholdListActivity.this.pageName, e.toString());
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
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        house = (House) bundle.get("house");

        binding.titleText.setText(house.getEstateName());
        StringBuilder builder = new StringBuilder();
        builder.append(house.getGroupName())
                .append(house.getBuildingName())
                .append(house.getCellName())
                .append(house.getHouseName());
        binding.contentText.setText(builder);
        setToolbarTitleRes(R.string.activity_my_house_title, binding.titleBarBinding.centerText, binding.titleBarBinding.toolbar);
        // The adapter must exist before loadMembers, because the reply calls refreshOwnerMobile,
        // which uses it.
        setupRecyclerView();
        loadMembers();

        binding.button.setOnClickListener(v -> {});
    }
}
