/*
 * Shows the user's service orders in five swipeable tabs. When a row's 催单 button is tapped, it
 * also shows a bottom popup with that order's phone number. The list adapter sends a broadcast
 * carrying the number, and the receiver registered in onCreate hands it to loadPPW. loadPPW fills
 * and shows the popup, dims the window and tells the current tab's list adapter, as reported by
 * the pager adapter, to ignore row taps. Dismissing the popup undims the window and lifts that
 * block after a 200 ms delay; onDestroy removes the popup before unregistering the receiver.
 */
package com.example.skuo.yuezhan.Module.DingdanService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Util.TabLayout_line;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

public class DingdanServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.vp_dingdanService)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_orderpage_bottom)
    LinearLayout ll_bottom;


    /**
     * Fragment i gets tab index i, and list_title entry i labels it, so the two lists must keep
     * the same length and order.
     */
    private List<OrderFragment> list_fragment;
    private List<String> list_title;
    private MyFragmentPagerAdapter adapter;


    //popup_window_cuidan
    private PopupWindow ppw;
    private View view_ppw;
    private TextView tv_number;
    private TextView tv_cancel;

    /**
     * Turns each BROADCAST_ACTION intent into a loadPPW call; registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Also sent by MyOrderlistAdapter, with the number in the "phoneNum" extra.
     */
    public static final String BROADCAST_ACTION = "cuidan";
    /**
     * Created with the activity on the main thread, so work posted to it from the dismiss
     * listener's worker thread runs on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * True from showing the popup until its dismiss listener runs; onBackPressed reads it to
     * decide between closing the popup and closing the screen.
     */
    private boolean isShowing = false;

    @Override
    protected String getTAG() {
        return "DingdanServiceActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dingdan_service;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBroadcastReceiver = new MyBroadcastReceiver();
        //注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION);
        // Broadcasts to this receiver are delivered on the main thread, so none can reach loadPPW
        // before onCreate has finished and initppw has created the popup. The numbers come from
        // this app's own list, so other apps may not reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter);
        }
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tv_title.setText("我的服务订单");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        initViewPager();

        initppw();

    }

    private void initppw() {
        //ppw
        view_ppw = LayoutInflater.from(this).inflate(R.layout.layout_ppw_cuidan, null);
        tv_number = (TextView) view_ppw.findViewById(R.id.tv_ppw_cuidan_num);
        tv_cancel = (TextView) view_ppw.findViewById(R.id.tv_ppw_cuidan_cancel);

        ppw = new PopupWindow(view_ppw, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ppw.setAnimationStyle(R.style.take_photo_anim);
        // A background drawable with outside touches enabled lets a tap outside the popup dismiss
        // it, which runs the dismiss listener set in loadPPW.
        ppw.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        ppw.setOutsideTouchable(true);
        ppw.setTouchable(true);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ppw.dismiss();
            }
        });
    }

    private void initViewPager() {
        list_fragment = new ArrayList<>();
        // Each fragment gets its tab index 0 to 4 as the "position" argument, e.g. index 1 pairs
        // with the 待处理 title below.
        for (int i = 0; i < 5; i++) {
            OrderFragment orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            //保存对应的位置
            bundle.putInt("position", i);
            orderFragment.setArguments(bundle);
            list_fragment.add(orderFragment);
        }
        list_title = new ArrayList<>();
        list_title.add("全部");
        list_title.add("待处理");
        list_title.add("处理中");
        list_title.add("待评价");
        list_title.add("已完成");

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list_title, list_fragment);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the visible tab alive, so moving to a neighbour does not
        // rebuild its fragment.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        TabLayout_line.setIndicator(this, tabLayout, 15, 15);
    }

    /**
     * The toolbar's up arrow closes the screen; other items fall through to the superclass, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    /**
     * Each call rebinds the shown number and its dialer tap, replaces the dismiss listener, and
     * marks the current tab's adapter as blocked.
     */
    private void loadPPW(final String phoneNum) {

        tv_number.setText(phoneNum);
        tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接跳转到拨号界面，但不直接拨出电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                // ACTION_DIAL only fills in the number in the dialer, so no call is placed and no
                // call permission is needed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        ppw.showAtLocation(ll_bottom, Gravity.BOTTOM, 0, 0);
        isShowing = true;
        setBackgroundAlpha(0.5f);
        ppw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                // The flag for the back key clears at once, but row taps stay blocked for 200 ms
                // more, so a tap arriving right after the popup closes still opens no order; the
                // wait runs off the main thread and the reset is posted back through handler.
                isShowing = false;
                //延迟200ms后再恢复列表项的点击
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.getCurrentFragment().getAdapter().setPPWshowing(false);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
        });
        // Set after the popup is up; MyOrderlistAdapter then ignores row taps but still handles
        // its action buttons.
        adapter.getCurrentFragment().getAdapter().setPPWshowing(true);
    }

    /**
     * Sets the alpha of this activity's whole window: 0.5 fades everything behind the popup, 1
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String phoneNum = intent.getStringExtra("phoneNum");
            loadPPW(phoneNum);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener first keeps this dismiss from restoring alpha or starting the
        // delayed adapter reset while the screen is being destroyed.
        ppw.setOnDismissListener(null);
        ppw.dismiss();
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Back closes only the popup when it is open; otherwise the screen finishes directly, without
     * calling the superclass.
     */
    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed: " + isShowing);
        if (isShowing) {
            Log.i(TAG, "dismiss: ");
            ppw.dismiss();
        } else {
            Log.i(TAG, "finish: ");
            finish();
        }
    }
}
