/*
 * Shows the house's linkages in a paged list backed by one list, linkages. Each successful load
 * appends to it, or replaces it for page 1. Loads happen at start, on pull-to-refresh and
 * load-more, when the fragment is shown again, after a delete, and on EventBus events for added,
 * changed or deleted linkages. Toggling a switch resends the linkage's full definition with the
 * enable flag inverted. Editing and creating both open ICLinkageEditActivity. After a creation,
 * the next page-1 load compares the new page with the old list to find the new guid and posts it.
 */
package com.brarivio.intelligentcontrol.activity.linkage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.adapter.LinkageEditAdapter;
import com.brarivio.intelligentcontrol.adapter.LinkageListAdapter;
import com.brarivio.intelligentcontrol.adapter.SceneActionAdapter;
import com.brarivio.intelligentcontrol.base.ICBaseFragment;
import com.brarivio.intelligentcontrol.bean.ICLinkageAddGuidModel;
import com.brarivio.intelligentcontrol.bean.ICLinkageAddModel;
import com.brarivio.intelligentcontrol.bean.ICLinkageDeleteModel;
import com.brarivio.intelligentcontrol.bean.ICLinkageListModel;
import com.brarivio.intelligentcontrol.bean.ICLinkageRefreshModel;
import com.brarivio.intelligentcontrol.bean.ICPutResultModel;
import com.brarivio.intelligentcontrol.binding.LinkageFragmentBinding;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 自动化（联动）列表：分页加载，开关启用，点击编辑，失效的联动点击删除，新建联动。
 */
public class LinkageFragment extends ICBaseFragment<LinkageFragmentBinding> implements LinkageListAdapter.OnLinkageActionListener {
    /**
     * Sent as the page length. The response's size field is read as a page count.
     */
    private static final int PAGE_SIZE = 20;

    private final List<ICLinkageListModel.DataBean> linkages = new ArrayList<>();
    private LinkageListAdapter adapter;
    /**
     * The last page loaded successfully, so load-more asks for the page after it. It changes only
     * on success, so a failed page is requested again next time.
     */
    private int currentPage = 1;
    /**
     * Set when the editor has created a linkage: the next reload tells it the new linkage's guid,
     * so that its later saves modify that linkage.
     */
    private boolean reportNewGuid;

    @Override
    protected void initData() {
        super.initData();
        showTitle("自动化");
        adapter = new LinkageListAdapter(context, linkages);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> loadLinkages(1));
        binding.refreshLayout.setOnLoadMoreListener(layout -> loadLinkages(currentPage + 1));
        loadLinkages(1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxView.clicks(binding.addLinkageButton).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> {
            Intent intent = new Intent(context, ICLinkageEditActivity.class);
            intent.putExtra("isCreate", true);
            startActivity(intent);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The house may have changed on the home tab meanwhile.
        if (!hidden) {
            loadLinkages(1);
        }
    }

    private void loadLinkages(int page) {
        ICMyRequest.getInstance().getLinkageList(page, PAGE_SIZE, new ICMyCallback<ICLinkageListModel>() {
            @Override
            protected void onSuccess(Call<ICLinkageListModel> call, ICLinkageListModel model) {
                // Both are finished, since the same callback serves pull-to-refresh and load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (model.getCode() != 0) {
                    DeviceMappingUtils.showToast(model.getMessage());
                    return;
                }
                if (page == 1) {
                    // Runs before clear() because the comparison needs the list as it was before
                    // this reload.
                    if (reportNewGuid) {
                        reportNewGuid = false;
                        reportNewLinkage(model.getData());
                    }
                    linkages.clear();
                }
                linkages.addAll(model.getData());
                // Set only after the data is in, so currentPage and the list stay in step.
                currentPage = page;
                // size is the number of pages.
                if (page >= model.getSize()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.setNoMoreData(false);
                }
                adapter.setItems(linkages);
                // Evaluated on the merged list, so the empty view shows only when no page holds
                // any linkage.
                binding.noLinkageLayout.setVisibility(linkages.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ICLinkageListModel> call, Throwable t) {
                super.onFailure(call, t);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The linkage of the first page that was not listed before is the one just created.
     */
    private void reportNewLinkage(List<ICLinkageListModel.DataBean> page) {
        // Guids from every page loaded so far, not just page 1.
        Set<String> known = new HashSet<>();
        for (ICLinkageListModel.DataBean linkage : linkages) {
            known.add(linkage.getGuid());
        }
        // Posts the first unknown guid in server order. If every guid is known, nothing is posted,
        // and reportNewGuid has already been cleared.
        for (ICLinkageListModel.DataBean linkage : page) {
            if (!known.contains(linkage.getGuid())) {
                ICLinkageAddGuidModel added = new ICLinkageAddGuidModel();
                added.setGuid(linkage.getGuid());
                EventBus.getDefault().post(added);
                return;
            }
        }
    }

    /**
     * Saves the linkage as it is with the enable flag turned over; the switch is locked until the
     * answer arrives.
     */
    @Override
    public void onToggled(ICLinkageListModel.DataBean temp) {
        // Locks the switches so a second toggle cannot start before this request answers.
        adapter.setEnabled(false);
        // 1 becomes 0, and any other value becomes 1.
        int enable = temp.getEnable() == 1 ? 0 : 1;
        // These adapters are used only to turn the stored conditions and actions into the shapes
        // the modify request expects.
        LinkageEditAdapter conditions = new LinkageEditAdapter();
        conditions.setConditions(temp.getConditions());
        SceneActionAdapter actions = new SceneActionAdapter();
        actions.setItems(temp.getScenePhysicalResponses());
        JSONObject content = new JSONObject();
        content.put("guid", temp.getGuid());
        content.put("linkageConditions", conditions.toJsonArray());
        content.put("enable", enable);
        content.put("type", temp.getType());
        content.put("name", temp.getName());
        content.put("pushEnable", temp.getPushEnable());
        content.put("scenePhysicalCommands", actions.buildSceneJson());
        ICMyRequest.getInstance().modifyLinkage(content, new ICMyCallback<ICPutResultModel>() {
            @Override
            protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel body) {
                adapter.setEnabled(true);
                if (body.getCode() == 0) {
                    // The bean changes only on success. notifyDataSetChanged then redraws the
                    // switches from the beans, which puts a failed toggle back to its stored
                    // state.
                    temp.setEnable(enable);
                } else {
                    DeviceMappingUtils.showToast(body.getMessage());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ICPutResultModel> call, Throwable t) {
                super.onFailure(call, t);
                // The switches are unlocked and redrawn on failure too, so they do not stay locked
                // or show a change that was not saved.
                adapter.setEnabled(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onEdit(ICLinkageListModel.DataBean temp, int position) {
        Intent intent = new Intent(context, ICLinkageEditActivity.class);
        // The whole linkage bean is passed as one Serializable extra.
        intent.putExtra("LINKAGE_MODEL", temp);
        startActivity(intent);
    }

    /**
     * A linkage that no longer works (status 0) is deleted by a tap on its cover.
     */
    @Override
    public void onDelete(String id) {
        ICMyRequest.getInstance().deleteLinkage(id, new ICMyCallback<ICPutResultModel>() {
            @Override
            protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel body) {
                if (body.getCode() == 0) {
                    DeviceMappingUtils.showToast("删除成功");
                    // Reloads from page 1 so the deleted linkage drops out and paging starts over.
                    loadLinkages(1);
                } else {
                    DeviceMappingUtils.showToast(body.getMessage());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkageAdded(ICLinkageAddModel event) {
        // Must be set before the reload so that reload reports the new guid.
        reportNewGuid = true;
        loadLinkages(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkageChanged(ICLinkageRefreshModel event) {
        loadLinkages(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkageDeleted(ICLinkageDeleteModel event) {
        loadLinkages(1);
    }
}
