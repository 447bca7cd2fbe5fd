/*
 * Shows the user's devices from the video SDK in a pull-to-refresh list, and opens live play or
 * settings for a tapped row. onResume and a pull-down both clear the list, bump loadGeneration,
 * reset page to 0 and call getDeviceList, while a pull-up only advances page and appends.
 * getDeviceList fetches on a worker thread and replies through handler, which alone changes
 * ezDeviceInfoList, on the main thread. Each reply carries the generation and page it was started
 * for, so replies from loads begun before the latest clear are dropped.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule.EZadapter.EZdevicelistAdapter;
import com.example.skuo.yuezhan.Util.EZutils.EZUtils;
import com.example.skuo.yuezhan.util.PullListView;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

/**
 * 设备列表
 */
public class EzDeviceListActivity extends BaseActivity implements EZdevicelistAdapter.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.iv_add_gateway)
    ImageView iv_add;
    @BindView(R.id.emptyView)
    RelativeLayout rl_emptyView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.lv_ezdevicelist)
    PullListView listView;
    @BindView(R.id.MaterialRefreshLayout_ezdeviceList)
    MaterialRefreshLayout materialRefreshLayout;
    private EZOpenSDK ezOpenSDK;
    private String accessToken;
    private EZdevicelistAdapter adapter;
    /**
     * Backing list shared with the adapter; only the main thread adds to or clears it, and the
     * adapter is notified after each change.
     */
    private List<EZDeviceInfo> ezDeviceInfoList;
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 101;
    /**
     * Index of the last page requested; pages start at 0 and hold 20 devices each.
     */
    private int page = 0;
    /**
     * Bumped on every full reload; a reply whose stamp differs belongs to an abandoned load and is
     * ignored.
     */
    private int loadGeneration = 0;

    /**
     * Created on the main thread, so handleMessage runs there. Worker threads post 0 or 1 here so
     * that only this thread touches the views and the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 设备列表加载完成
                case 0:
                    // Drops rows from a load started before the latest clear, which would
                    // otherwise be appended to the fresh list.
                    if (msg.arg1 == loadGeneration) {
                        ezDeviceInfoList.addAll((List<EZDeviceInfo>) msg.obj);
                        adapter.notifyDataSetChanged();
                        // Both finish calls run because the reply may answer either a pull-down or
                        // a pull-up.
                        materialRefreshLayout.finishRefresh();
                        materialRefreshLayout.finishRefreshLoadMore();
                    }
                    break;
                case 1:
                    if (msg.arg1 == loadGeneration) {
                        // Roll page back only if the failed request is still the newest one, so
                        // the next pull-up retries the same index; e.g. page 3 fails with arg2 3,
                        // page becomes 2, and the next pull-up asks for 3 again. The page > 0
                        // check keeps it from going below 0.
                        if (msg.arg2 == page && page > 0) {
                            page--;
                        }
                        materialRefreshLayout.finishRefresh();
                        materialRefreshLayout.finishRefreshLoadMore();
                        Toast.makeText(EzDeviceListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ez_device_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ezOpenSDK= EZOpenSDK.getInstance();
        accessToken=ezOpenSDK.getEZAccessToken().getAccessToken();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tv_tittle.setText("萤石");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent=new Intent(mContext, CaptureActivity.class);
                    startActivity(intent);
            }
        });
        initFreshLayout();
        initAdapter();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // initAdapter runs in onCreate, so the list exists by the time onResume runs. Clearing
        // first keeps the reload from duplicating rows. page goes back to 0 so the reload starts
        // from the first page again.
        ezDeviceInfoList.clear();
        // Incrementing before the new fetch makes any reply still in flight from the previous load
        // stale.
        loadGeneration++;
        adapter.notifyDataSetChanged();
        page = 0;
        getDeviceList(page);
    }


    private void initFreshLayout() {
        // Enables pull-up to load the next page in addition to pull-down refresh.
        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                ezDeviceInfoList.clear();
                loadGeneration++;
                adapter.notifyDataSetChanged();
                page = 0;
                getDeviceList(page);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Advance before fetching; if this fetch fails, case 1 of the handler rolls page
                // back.
                page++;
                getDeviceList(page);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initAdapter() {
        tv_empty.setText("暂无设备哦~");
        ezDeviceInfoList=new ArrayList<>();
        adapter=new EZdevicelistAdapter(this,ezDeviceInfoList);
        // The empty view shows while the adapter has no rows, including during the first load.
        listView.setEmptyView(rl_emptyView);
        listView.setAdapter(adapter);
        adapter.setOnClickListener(this);
    }

    /**
     * Runs the blocking SDK call off the main thread and hands the rows to the handler, which
     * appends them to the shared list and redraws. Each call asks for 20 devices at page index p,
     * with 0 as the first page.
     */
    private void getDeviceList(final int p){
        // Captured now, on the main thread, so the reply is stamped with the generation that was
        // current when the request began.
        final int gen = loadGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<EZDeviceInfo> l = ezOpenSDK.getDeviceList(p, 20);
                    Log.i(TAG, "getDeviceList: "+l.size());
                    // what 0 marks success, with arg1 as the generation, arg2 as the page and obj
                    // as the rows.
                    handler.obtainMessage(0, gen, p, l).sendToTarget();
                } catch (BaseException e) {
                    e.printStackTrace();
                    // Only BaseException is caught; the failure message carries the same stamps so
                    // the handler can decide whether to roll page back.
                    handler.obtainMessage(1, gen, p).sendToTarget();
                }
            }
        }).start();
    }

    @Override
    protected String getTAG() {
        return EzDeviceListActivity.class.getSimpleName();
    }

    @Override
    public void onPlayClick(BaseAdapter baseAdapter, View view, int position) {
        EZDeviceInfo deviceInfo = adapter.getItem(position);
        // A device that reports no cameras, or has no camera list, cannot be played, so nothing
        // happens.
        if (deviceInfo.getCameraNum() <= 0 || deviceInfo.getCameraInfoList() == null
                || deviceInfo.getCameraInfoList().size() <= 0) {
            LogUtil.d(TAG, "cameralist is null or cameralist size is 0");
            return;
        }

        // Only the single-camera case opens live play; a device with two or more cameras passes
        // the first check but falls through here, and nothing opens.
        if (deviceInfo.getCameraNum() == 1
                && deviceInfo.getCameraInfoList() != null
                && deviceInfo.getCameraInfoList().size() == 1) {
            LogUtil.d(TAG, "cameralist have one camera");

            EZCameraInfo cameraInfo;
            // Index 0 is the only camera, given the size check above.
            cameraInfo = EZUtils.getCameraInfoFromDevice(deviceInfo, 0);
            if (null == cameraInfo) {
                return;
            }
            Intent intent = new Intent(this, EZRealPlayActivity.class);
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
            intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onDeleteClick(BaseAdapter adapter, View view, int position) {

    }

    @Override
    public void onAlarmListClick(BaseAdapter adapter, View view, int position) {

    }

    @Override
    public void onSetDeviceClick(BaseAdapter baseAdapter, View view, int position) {
        EZDeviceInfo deviceInfo = adapter.getItem(position);

        // The device info goes inside a nested Bundle stored under the key Bundle, not as a direct
        // extra, so the settings screen reads it from that Bundle.
        Intent intent = new Intent(this, EZDeviceSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
        intent.putExtra("Bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onRemotePlayBackClick(BaseAdapter adapter, View view, int position) {

    }
}
