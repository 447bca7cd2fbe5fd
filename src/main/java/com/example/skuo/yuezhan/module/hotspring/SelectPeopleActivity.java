/*
 * Lets the user pick which saved companions go with a hot-spring deduction, and lets them add or
 * delete saved companions. The companion list is stored as JSON in shared preferences under
 * "SpringHotCompanion". Every check, add or delete rewrites that store, so a pull-to-refresh that
 * rereads it shows the same state. On start, the companions passed in as "addList" are pre-checked
 * and seeded into the selection, and the deduction's companion count caps how many can be
 * selected. Confirming posts the selection on the event bus with code 2 and closes the screen;
 * SubscribeActivity's onEventMessage handles that code.
 */
package com.example.skuo.yuezhan.module.hotspring;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.hotspring.Companions;
import com.example.skuo.yuezhan.entity.hotspring.Deduction;
import com.example.skuo.yuezhan.module.hotspring.adapter.SelectPersonAdapter;
import com.example.skuo.yuezhan.util.EventBusUtils;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.example.skuo.yuezhan.util.SharedPrefsUtils;
import com.example.skuo.yuezhan.util.TypedValue;
import com.example.skuo.yuezhan.widget.CustomInputDialog;
import com.example.skuo.yuezhan.widget.swipe.SwipeManager;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.hjq.toast.ToastUtils;
import java.util.ArrayList;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RefreshListBinding;

/**
 * 选择人员
 */
public class SelectPeopleActivity extends BaseBindingActivity<RefreshListBinding> {
    // 传入Key "deduction"
    private String deductionJson;
    /**
     * JSON of the companions already chosen on the booking screen, parsed into addedCompanions.
     */
    private String addListJson;
    private Deduction deduction;
    private SelectPersonAdapter adapter;
    /**
     * List the adapter shows. It is replaced, not mutated, whenever it is reread from preferences,
     * so objects held in selectedCompanions can be different instances and are matched by card id.
     */
    private ArrayList<Companions> companions = new ArrayList<>();
    /**
     * Companions returned on confirm; its size is what the cap check compares against.
     */
    private ArrayList<Companions> selectedCompanions = new ArrayList<>();
    private ArrayList<Companions> addedCompanions = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        deductionJson = intent.getStringExtra("deduction");
        Log.e("deductions====",""+deductionJson);

        deduction = JsonUtils.fromJson(deductionJson, Deduction.class);

        addListJson = intent.getStringExtra("addList");
        Log.e("addList====",""+addListJson);

        addedCompanions = (ArrayList<Companions>) JsonUtils.fromJsonWithType(addListJson,new TypeToken<ArrayList<Companions>>(){}.getType());

        // Seeding the selection with the passed-in companions makes them count toward the cap:
        // with a cap of 3 and 2 passed in, only one more can be checked.
        selectedCompanions.addAll(addedCompanions);
        binding.titleBar.setLeftClickListener(this::onBackClicked);
        binding.titleBar.setRightText(context.getResources().getText(R.string.makeSureConfirm));
        binding.titleBar.setRightTextColor(0xFFFFA500);


        // 设置列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SelectPersonAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnSelectListener(new SelectPersonAdapter.OnSelectListener() {
            @Override
            public void onSelect(View v, int position, Companions companion) {
                switch (v.getId()){
                    case R.id.select_check:
                        // The loop only acts at i == position, so in effect it handles just the
                        // tapped row.
                        for(int i=0;i<companions.size();i++) {
                            if (position == i) {
                                if (!companions.get(i).getChecked()) {
                                    Log.e("selectList=====","" + selectedCompanions.size());
                                    // Cap check. The break leaves the for loop, not the switch, so
                                    // the list is still redrawn and saved below, but nothing new
                                    // is checked.
                                    if (selectedCompanions.size() >= deduction.getCompanionsNumber()) {
                                        ToastUtils.show("已超过最大使用人数");
                                        break;
                                    }
                                    companions.get(position).setChecked(true);
                                    selectedCompanions.add(companions.get(position));
                                } else {
                                    companions.get(position).setChecked(false);
                                    // Unchecking removes the matching selection entry by card id,
                                    // because the selected object may be a separate instance from
                                    // the list row.
                                    for (int j = 0; j < selectedCompanions.size(); j++) {
                                        if (selectedCompanions.get(j).getCardId().equals(companions.get(position).getCardId())) {
                                            selectedCompanions.remove(j);
                                        }
                                    }
                                }

                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Saving the checked flags lets a later refresh, which rereads the store,
                        // show the same ticks.
                        SharedPrefsUtils.putValueAndCommit(context, "SpringHotCompanion", JsonUtils.toJson(companions));
                        break;
                    case R.id.item_delete:
                        // Delete taps come through the same listener and are told apart by view
                        // id.
                        removeCompanion(companion);
                        break;
                }
            }
        });

        // Order matters. loadCompanions writes the pre-checked flags to preferences without
        // touching the adapter, and refreshCompanions then reads that stored list and hands it to
        // the adapter.
        loadCompanions();
        refreshCompanions();
        setupRefresh();
        setupClickListeners();
    }

    private void setupRefresh() {
        // Only pull-to-refresh is used; the whole list comes from local storage, so load-more is
        // off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshCompanions();
            }
        });
    }

    private void setupClickListeners() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomInputDialog.Builder builder = new CustomInputDialog.Builder(context);
                builder.setTitle("使用人员");
                builder.setPositiveButtonText(R.string.makeSureConfirm);
                builder.setNegativeButtonText(R.string.cancel);
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog hands back a built Companions object, which is appended to the saved
                // list.
                builder.setInputListener(new CustomInputDialog.Builder.InputConfirmListener() {
                    @Override
                    public void onConfirm(CustomInputDialog dialog, View query, Companions companion){
                        dialog.dismiss();
                        addCompanion(companion);
                    }
                });
                builder.create();
            }
        });

        binding.titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("右边====","点击");
                // Code 2 is the tag SubscribeActivity.onEventMessage checks for. The list is
                // posted as is, including passed-in entries never touched here.
                EventBusUtils.post(new TypedValue<ArrayList<Companions>>(2, selectedCompanions));
                finish();
            }
        });
    }

    /**
     * Appends, saves the whole list and rebinds the adapter; the new entry is not added to the
     * selection.
     */
    private synchronized void addCompanion(Companions addCompanion) {
        companions.add(addCompanion);

        SharedPrefsUtils.putValueAndCommit(context, "SpringHotCompanion", JsonUtils.toJson(companions));
        adapter.setCompanions(companions);

        if (companions.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private synchronized void removeCompanion(Companions deletedCompanions) {
        // The list removal matches the object itself, while the selection removal below matches
        // card id, because the two lists can hold different instances.
        companions.remove(deletedCompanions);
        SharedPrefsUtils.putValueAndCommit(context, "SpringHotCompanion", JsonUtils.toJson(companions));
        adapter.setCompanions(companions);
        // 清楚SwipeImtem
        SwipeManager.getInstance().closeAll();

        // A deleted companion is also dropped from the selection, so it is not returned on
        // confirm.
        for (int i = 0; i < selectedCompanions.size(); i++) {
            if (selectedCompanions.get(i).getCardId().equals(deletedCompanions.getCardId())) {
                selectedCompanions.remove(i);
            }
        }

        if (companions.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private void onBackClicked(View v){
        this.finish();
    }

    // 私有方法，显示列表
    private void refreshCompanions() {
        // 刷新完成
        binding.refreshLayout.finishRefresh();

        // Runs after the refresh is marked finished, since the read is synchronous. The stored
        // JSON falls back to "[]", giving an empty list and the empty view when nothing has been
        // saved.
        ArrayList<Companions> datas = (ArrayList<Companions>) JsonUtils.fromJsonWithType((String) SharedPrefsUtils.getValue(context, "SpringHotCompanion", "[]"),new TypeToken<ArrayList<Companions>>(){}.getType());
        companions = datas;
        // 显示列表
        adapter.setCompanions(datas);
        if (datas.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private synchronized void loadCompanions() {
        // Same read as refreshCompanions, but used to reset and then reapply the check flags.
        ArrayList<Companions> datas = (ArrayList<Companions>) JsonUtils.fromJsonWithType((String) SharedPrefsUtils.getValue(context, "SpringHotCompanion", "[]"),new TypeToken<ArrayList<Companions>>(){}.getType());
        companions = datas;

        // Clears every flag first, so ticks saved on an earlier visit do not carry over.
        for(int i=0;i< datas.size();i++){
            datas.get(i).setChecked(false);
        }
        SharedPrefsUtils.putValueAndCommit(context, "SpringHotCompanion", JsonUtils.toJson(datas));
        // Re-checks each row whose card id appears in the passed-in list, comparing every row
        // against every passed-in entry.
        for(int i=0;i<datas.size();i++){
            for(int j=0;j<addedCompanions.size();j++){
                if(addedCompanions.get(j).getCardId().equals(datas.get(i).getCardId())){
                    datas.get(i).setChecked(true);
                }
            }
        }
        Log.e("显示列表===",""+JsonUtils.toJson(datas));
        // Saves the result so refreshCompanions, which runs next, shows these ticks.
        SharedPrefsUtils.putValueAndCommit(context, "SpringHotCompanion", JsonUtils.toJson(datas));
    }
}
