/*
 * Shows a goods item's comments in four tabs, from "全部" through "差评". Each tab is a
 * CommentFragment given its tab index and the goods id from the launching intent. onCreate reads
 * the id before initViewPager builds the fragments, so every fragment receives it. The adapter
 * pairs the titles and fragments by index, and the tab layout takes its tabs from the pager.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsDetailPage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Util.TabLayout_line;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

public class CommentListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.vp_goodsComment)
    ViewPager viewPager;
    @BindView(R.id.tablayout_goodsComment)
    TabLayout tabLayout;

    private int id;
    private List<String> list_title;
    private List<CommentFragment> list_fragment;
    private GoodsCommentFragmentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected String getTAG() {
        return toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the launching intent has no "id" extra.
        id = getIntent().getIntExtra("id", 0);
        initToolBar();
        initViewPager();
    }

    private void initViewPager() {
        list_title = new ArrayList<>();
        list_title.add("全部");
        list_title.add("好评");
        list_title.add("中评");
        list_title.add("差评");

        list_fragment = new ArrayList<>();
        // Tab index i becomes the fragment's "position", which it sends as the filter type. The
        // order of the titles above therefore decides which filter each tab shows.
        for (int i = 0; i < list_title.size(); i++) {
            CommentFragment orderFragment = new CommentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("id", id);
            orderFragment.setArguments(bundle);
            list_fragment.add(orderFragment);
        }

        adapter = new GoodsCommentFragmentAdapter(getSupportFragmentManager(), list_title, list_fragment);
        viewPager.setAdapter(adapter);
        // Keeps every page within three of the current one alive. With four tabs, that is all of
        // them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        TabLayout_line.setIndicator(mContext, tabLayout, 15, 15);
    }

    private void initToolBar() {
        toolbar.setTitle("");
        tv_title.setText("商品详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.i(getTAG(), "onOptionsItemSelected: ");
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
