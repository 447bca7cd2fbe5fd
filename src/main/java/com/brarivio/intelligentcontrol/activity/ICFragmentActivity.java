/*
 * Hosts the main screen: a container that shows one of two fragments at a time and a bottom tab
 * bar that picks between them. onCreate reuses fragments the FragmentManager restored under their
 * class-name tags, or builds new ones, shows the home fragment and then builds the tab arrays from
 * the tab bar's children. A switch hides the current fragment and adds or shows the target.
 * currentFragment records which fragment is visible and has to stay in step with every
 * transaction.
 */
package com.brarivio.intelligentcontrol.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.activity.home.HomeFragment;
import com.brarivio.intelligentcontrol.activity.linkage.LinkageFragment;
import com.brarivio.intelligentcontrol.binding.ActivityFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class ICFragmentActivity extends FragmentActivity {
    private LinkageFragment linkageFragment;
    private HomeFragment homeFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private ActivityFragmentBinding binding;
    /**
     * tabLayouts, tabIcons and tabLabels are parallel arrays indexed by tab position and filled in
     * initTabs.
     */
    private RelativeLayout[] tabLayouts;
    private ImageView[] tabIcons;
    private int tabCount = 0;
    private TextView[] tabLabels;

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager may already hold fragments tagged with these class names,
        // and reusing them avoids adding a second copy of each.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        linkageFragment = (LinkageFragment) fragmentManager.findFragmentByTag(LinkageFragment.class.getName());
        if (linkageFragment == null) {
            linkageFragment = new LinkageFragment();
        }
        // The list order fixes the tab positions: index 0 is home and index 1 is linkage.
        fragments.add(homeFragment);
        fragments.add(linkageFragment);
        transaction = fragmentManager.beginTransaction();
        //ll_main_fragment 代表主要的界面容器  默认设置第一个首页Fragment
        if (homeFragment.isAdded()) {
            transaction.show(homeFragment);
            if (linkageFragment.isAdded()) {
                transaction.hide(linkageFragment);
            }
        } else {
            transaction.add(R.id.ll_main_fragment, fragments.get(0), HomeFragment.class.getName());
        }
        //currentFragment 临时记录
        currentFragment = fragments.get(0);
        transaction.commit();
        initTabs();
    }
    /**
     * Field initializers run during construction, so context and fragments exist before onCreate
     * uses them.
     */
    private Context context = this;
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment = new Fragment();
    /**
     * A selected tab gets orange text and icon tint and is disabled, so clicking it again does
     * nothing. An unselected tab turns grey and is enabled again. DrawableCompat.wrap lets the
     * tint also apply on older platform versions.
     */
    private void setTabSelected(int position, boolean state) {
        if (state) {
            tabLabels[position].setTextColor(
                    context.getResources().getColor(R.color.ic_colorOrange));
            tabLayouts[position].setEnabled(false);
            Drawable backDrawable = tabIcons[position].getDrawable();
            Drawable wrappedDrawable = DrawableCompat.wrap(backDrawable);
            DrawableCompat.setTint(wrappedDrawable,
                    ContextCompat.getColor(context, R.color.ic_colorOrange));
        } else {
            tabLabels[position].setTextColor(
                    context.getResources().getColor(R.color.ic_color999999));
            tabLayouts[position].setEnabled(true);
            Drawable backDrawable = tabIcons[position].getDrawable();
            Drawable wrappedDrawable = DrawableCompat.wrap(backDrawable);
            DrawableCompat.setTint(wrappedDrawable,
                    ContextCompat.getColor(context, R.color.ic_color999999));
        }
    }
    private void initTabs() {
        // Each child of the tab bar must be a RelativeLayout with an ImageView at index 0 and a
        // TextView at index 1, or the casts below throw ClassCastException.
        tabCount =  binding.tabBar.getChildCount();
        tabLayouts = new RelativeLayout[tabCount];
        tabIcons = new ImageView[tabCount];
        tabLabels = new TextView[tabCount];
        for(int i = 0; i < tabCount; i++) {
            RelativeLayout relativeLayout = (RelativeLayout)binding.tabBar.getChildAt(i);
            tabLayouts[i] = relativeLayout;
            // The index stored as the tag is read back in the click listener to find the tab's
            // position.
            tabLayouts[i].setTag(i);
            tabIcons[i] = (ImageView)relativeLayout.getChildAt(0);
            tabIcons[i].setTag(i);
            tabLabels[i] = (TextView) relativeLayout.getChildAt(1);
            tabLabels[i].setTag(i);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int)view.getTag();
                    // Clicking the tab at position 2 leaves the highlight unchanged.
                    if(position != 2) {
                        selectTab(view, position);
                    }
                    switchFragment(currentFragment, fragments.get(position));
                }
            });
        }
        // Highlights the first tab to match the home fragment shown in onCreate.
        setTabSelected(0, true);
    }
    public void switchFragment(Fragment from, Fragment to) {
        // Clicking the tab of the fragment already shown starts no transaction.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A fragment not yet in the manager is added under its class-name tag, and one already
            // added only needs to be shown.
            if(!to.isAdded()) { //先判断是否被add过
                transaction.hide(from) // 隐藏当前的fragment，add下一个到Activity中
                        .add(R.id.ll_main_fragment, to, to.getClass().getName())
                        .commit();
            } else {
                transaction.hide(from) // 隐藏当前的fragment，展示下一个
                        .show(to)
                        .commit();
            }
        }
        currentFragment = to;
    }
    protected void selectTab(View view, int position) {
        // Every tab is cleared first, so after position is selected it is the only one
        // highlighted.
        for(int i = 0; i < tabCount; i++) {
            tabLayouts[i].setEnabled(true);
            setTabSelected(i, false);
        }
        view.setEnabled(false);
        setTabSelected(position, true);
    }

}
