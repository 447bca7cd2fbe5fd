/*
 * Supplies a ViewPager with the given intro slide fragments by position and takes the page count
 * from the list's size. The pager shows exactly the slides in that list.
 */
package com.example.skuo.yuezhan.module.welcome.WhenPage;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One intro slide a page, in the order PageFrameLayout built them.
 */
public class IntroPagerAdapter extends FragmentPagerAdapter {

    private final List<IntroSlideFragment> fragments;

    public IntroPagerAdapter(FragmentManager fragmentManager, List<IntroSlideFragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible slide reaches the resumed
        // state; the other slides stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
