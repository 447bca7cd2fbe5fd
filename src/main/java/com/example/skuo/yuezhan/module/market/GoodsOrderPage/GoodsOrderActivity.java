/*
 * Shows the user's goods orders as five swipeable tabs, each tab a GoodsOrderFragment told its
 * index through the "position" argument. A header link opens GoodsRefundActivity, and the
 * toolbar's home button closes the screen. onCreate sets up the toolbar before initViewPager
 * builds the tabs.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund.GoodsRefundActivity;
import com.example.skuo.yuezhan.Util.TabLayout_line;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

public class GoodsOrderActivity extends BaseActivity {

    @BindView(R.id.tablayout_goodsOrder)
    TabLayout tabLayout;
    @BindView(R.id.vp_goodsOrder)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.ll_goodOrder_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_header_refund)
    TextView tv_refund;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order;
    }

    @Override
    protected String getTAG() {
        return toString();
    }

    private List<String> list_title;
    private List<GoodsOrderFragment> list_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        tv_title.setText("订单");
        tv_refund.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,GoodsRefundActivity.class));
            }
        });
        initViewPager();
    }

    /**
     * Titles and fragments are built in the same order, so the tab at index i shows the fragment
     * created with position i (0 all, 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt,
     * 4 completed).
     */
    private void initViewPager() {
        list_title = new ArrayList<>();
        list_title.add("全部");
        list_title.add("待付款");
        list_title.add("待发货");
        list_title.add("待收货");
        list_title.add("已完成");

        list_fragment = new ArrayList<>();
        for (int i = 0; i < list_title.size(); i++) {
            GoodsOrderFragment fragment = new GoodsOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            list_fragment.add(fragment);
        }
        adapter = new GoodsOrderFragementPagerAdapter(getSupportFragmentManager(), list_title, list_fragment);
        viewPager.setAdapter(adapter);
        //ViewPager的缓存为3帧
        viewPager.setOffscreenPageLimit(3);
        // Builds the tabs from the pager's adapter, so it must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        TabLayout_line.setIndicator(mContext,tabLayout,15,15);
    }

    private GoodsOrderFragementPagerAdapter adapter;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.i(getTAG(), "onOptionsItemSelected: ");
        if (item.getItemId() == android.R.id.home) {
            finish();//返回
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
