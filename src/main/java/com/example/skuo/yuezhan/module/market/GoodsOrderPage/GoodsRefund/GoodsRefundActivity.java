/*
 * Hosts the after-sale list screen as four swipeable tabs. onCreate sets up the toolbar and then
 * builds the pager. initViewPager creates one GoodsRefundOrderFragment per tab title, giving each
 * its tab index as the "position" argument. It hands titles and fragments, paired by index, to a
 * GoodsRefundOrderFragmentPagerAdapter, then links the TabLayout to the pager and styles its
 * indicator. The toolbar's home arrow finishes the activity.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Util.TabLayout_line;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

public class GoodsRefundActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;
   @BindView(R.id.ll_goodOrder_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tablayout_goodsOrder)
    TabLayout tabLayout;
    @BindView(R.id.vp_goodsOrder)
    ViewPager viewPager;
    /**
     * Kept the same length and order as list_title, because the adapter pairs them by index.
     */
    private List<GoodsRefundOrderFragment> list_fragment;
    private List<String> list_title;
    private GoodsRefundOrderFragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_refund;
    }

    @Override
    protected String getTAG() {
        return this.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        tv_title.setText("售后");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    initViewPager();
    }

    private void initViewPager() {
        // The title order fixes each tab's index. That index is the "position" each fragment
        // receives.
        list_title = new ArrayList<>();
        list_title.add("全部");
        list_title.add("售后请求");
        list_title.add("售后处理");
        list_title.add("售后完成");
        list_fragment = new ArrayList<>();
        // Each fragment gets its own bundle, with position 0 through 3 matching the titles above.
        for (int i=0;i<list_title.size();i++){
            GoodsRefundOrderFragment orderFragment = new GoodsRefundOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position",i);
            orderFragment.setArguments(bundle);
            list_fragment.add(orderFragment);
        }
        // Uses the support fragment manager, because the fragments are support fragments hosted by
        // this activity.
        adapter = new GoodsRefundOrderFragmentPagerAdapter(getSupportFragmentManager(), list_title, list_fragment);
        viewPager.setAdapter(adapter);
        // Tabs are built from the pager's adapter, so the adapter has to be set first.
        tabLayout.setupWithViewPager(viewPager);
        // Runs after the tabs exist, so the indicator styling applies to the linked tabs.
        TabLayout_line.setIndicator(mContext,tabLayout,15,15);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.i(getTAG(),"onOptionsItemSelected: ");
        // The back arrow in the toolbar closes the screen. Every other item goes to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
