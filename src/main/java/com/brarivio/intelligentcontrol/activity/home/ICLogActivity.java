/*
 * Shows a paged log list for one device passed in the "HOUSE_DEVICE" extra. Pull-to-refresh resets
 * the page number to 1 and installs a fresh adapter, while load-more raises it, and both then call
 * requestLogs. requestLogs queries by the physical GUID or by the first virtual device's GUID,
 * depending on the category. A successful page is grouped into runs of the same formatted date and
 * appended to the adapter. pageIndex is the state shared by the listeners and the async callbacks;
 * the callbacks step it back when a request does not succeed.
 */
package com.brarivio.intelligentcontrol.activity.home;

import retrofit2.Call;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brarivio.intelligentcontrol.adapter.ICLogListAdapter;
import com.brarivio.intelligentcontrol.binding.LogActivityBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICDeviceLogModel;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DateUtils;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ICLogActivity extends ICBaseActivity<LogActivityBinding> {

    /**
     * Its category id chooses which endpoint and GUID requestLogs uses, so it must be set before
     * the first request in initData.
     */
    private ICPhysicalDeviceModel.DataBean physicalDevice;
    //当前页码
    private int pageIndex = 1;
    //单页获取数量
    private int pageSize = 20;
    /**
     * A new instance replaces this one on each refresh, so code must go through the field rather
     * than keep an older reference.
     */
    private ICLogListAdapter logAdapter;

    @Override
    protected void initData() {
        super.initData();
        showSubTitle("日志");
        // Throws NullPointerException at once when the activity is started without any extras
        // bundle, before the cast below.
        Objects.requireNonNull(getIntent().getExtras());
        //分组设备信息
        physicalDevice = (ICPhysicalDeviceModel.DataBean) getIntent().getExtras().getSerializable("HOUSE_DEVICE");
        //下拉刷新和上拉加载更多的监听
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both listeners take the RefreshLayout argument but ignore it and act only on pageIndex
        // and the adapter.
        binding.refreshLayout.setOnRefreshListener(this::refreshLogs);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreLogs);
        //初始化列表
        this.logAdapter = new ICLogListAdapter(ICLogActivity.this.context);
        // With stable ids, RecyclerView relies on the adapter's getItemId to match rows across
        // data changes.
        this.logAdapter.setHasStableIds(true);
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ICLogActivity.this.context));
        binding.recyclerView.setAdapter(this.logAdapter);
        //请求日志数据
        this.requestLogs();
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
    }

    /**
     * The new empty adapter makes page 1 replace the old rows instead of being appended under
     * them.
     */
    private void refreshLogs(RefreshLayout refreshLayout) {
        pageIndex = 1;
        this.logAdapter = new ICLogListAdapter(ICLogActivity.this.context);
        binding.recyclerView.setAdapter(this.logAdapter);
        requestLogs();
    }

    /**
     * The page number is raised before the request is sent; the callbacks lower it again when the
     * server reports an error.
     */
    private void loadMoreLogs(RefreshLayout refreshLayout) {
        pageIndex++;
        requestLogs();
    }

    /**
     * 获取日志信息
     */
    public void requestLogs() {
        // Categories 1 and 2 query by the physical device's own GUID. Every other category uses
        // entry 0 of getDeviceList, so that list must be non-empty.
        if (physicalDevice.getCategoryId() == 1 ||
                physicalDevice.getCategoryId() == 2) {

            //------------------------------------------------------------------------
            //使用物理设备的GUID来查询
            //------------------------------------------------------------------------
            ICMyRequest.getInstance().getPhysicalDeviceLog(physicalDevice.getGuid(), pageIndex, pageSize, new ICMyCallback<ICDeviceLogModel>() {

                @Override
                protected void onSuccess(Call<ICDeviceLogModel> call, ICDeviceLogModel model) {
                    // Both indicators are finished whichever gesture started the request, so the
                    // one that is showing always stops.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (model.getCode() == 0) {
                        // An empty page shows the no-data text, but only for page 1, when the
                        // list is empty.
                        if (model.getData().size() == 0) {
                            if (pageIndex == 1) binding.noDataText.setVisibility(View.VISIBLE);
                            // Called even for an empty page 1, so the footer stops offering more
                            // once the list has nothing.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.noDataText.setVisibility(View.GONE);
                            //判断是否还需要继续刷新
                            //当且仅当 查询的status条数小于查询条数pageSize  OR  （pageSize倍数 即 最后一页的页码等于查询条数） 结束刷新
                            boolean isOver = false;
                            // With pageSize 20, a total of 15 ends paging. A total of exactly 20
                            // ends it only when page equals size, for example page 3 and size 3;
                            // page 2 and size 3 leaves load-more open.
                            if (model.getTotal() < pageSize || (model.getTotal() == pageSize && model.getPage() == model.getSize())) {
                                isOver = true;
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            showLogs(model.getData(), isOver);
                        }
                    } else {
                        // Only a load-more increment is undone here; the guard keeps the first
                        // page at 1.
                        if (pageIndex > 1) pageIndex--;
                        DeviceMappingUtils.showToast(model.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ICDeviceLogModel> call, Throwable t) {
                    super.onFailure(call, t);
                    pageIndex--;
                    // Stops both indicators after a transport failure, so the layout does not keep
                    // spinning.
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                }
            });

        } else {

            //------------------------------------------------------------------------
            //使用虚拟设备的GUID来查询
            //------------------------------------------------------------------------
            ICMyRequest.getInstance().getVirtualDeviceLog(physicalDevice.getDeviceList().get(0).getGuid(), pageIndex, pageSize, new ICMyCallback<ICDeviceLogModel>() {

                @Override
                protected void onSuccess(Call<ICDeviceLogModel> call, ICDeviceLogModel model) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // Same handling as the physical-device branch: empty-page text, the
                    // end-of-data check, and stepping pageIndex back on an error code.
                    if (model.getCode() == 0) {
                        if (model.getData().size() == 0) {
                            if (pageIndex == 1) binding.noDataText.setVisibility(View.VISIBLE);
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.noDataText.setVisibility(View.GONE);
                            //判断是否还需要继续刷新
                            //当且仅当 查询的status条数小于查询条数pageSize  OR  （pageSize倍数 即 最后一页的页码等于查询条数） 结束刷新
                            boolean isOver = false;
                            if (model.getTotal() < pageSize || (model.getTotal() == pageSize && model.getPage() == model.getSize())) {
                                isOver = true;
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            showLogs(model.getData(), isOver);
                        }
                    } else {
                        if (pageIndex > 1) pageIndex--;
                        DeviceMappingUtils.showToast(model.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ICDeviceLogModel> call, Throwable t) {
                    super.onFailure(call, t);
                    pageIndex--;
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                }
            });

        }
    }

    /**
     * 设备日志
     */
    public void showLogs(List<ICDeviceLogModel.DataBean> dataBeans, boolean isOver) {
        // Early return on an empty page, so get(0) below always has an element.
        if (dataBeans.size() == 0) return;

        // One inner list for each run of consecutive entries that share a formatted date.
        List<List<ICDeviceLogModel.DataBean>> logList2D = new ArrayList<>();
        List<ICDeviceLogModel.DataBean> logList = new ArrayList<>();

        //将日期相同的数据进行分组
        String startDate = DateUtils.formatDate(dataBeans.get(0).getCreatedAt());
        // Only adjacent entries are merged. Dates A, A, B, A become [[A, A], [B], [A]], so a date
        // that reappears later starts a new group.
        for (int i = 0; i < dataBeans.size(); i++) {
            String date = DateUtils.formatDate(dataBeans.get(i).getCreatedAt());
            if (date.equals(startDate)) {
                logList.add(dataBeans.get(i));
            } else {
                logList2D.add(logList);
                logList = new ArrayList<>();
                logList.add(dataBeans.get(i));
                startDate = date;
            }
            // The last group is never closed by a date change, so it is added on the final index;
            // a single entry becomes [[entry]].
            if (dataBeans.size() - 1 == i) {
                logList2D.add(logList);
            }
        }
        // isOver is passed on so the adapter knows this page is the last.
        this.logAdapter.appendLogs(logList2D, isOver);
    }

}
