/*
 * Frame that builds the intro pager at runtime. setupPages creates one IntroSlideFragment and one
 * indicator image per layout id. It adds a ViewPager backed by IntroPagerAdapter, which uses the
 * hosting IntroPage's fragment manager, then lays the indicator row over the frame's bottom edge.
 * Page callbacks keep the indicator images in step with the selected page and hide the row while
 * on the last page. setupPages must run before any callback, since the callbacks read the
 * indicators and row it creates.
 */
package com.example.skuo.yuezhan.module.welcome.WhenPage;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.module.welcome.IntroPage;

import java.util.ArrayList;
import java.util.List;

public class PageFrameLayout extends FrameLayout implements ViewPager.OnPageChangeListener {

    private List<IntroSlideFragment> fragments = new ArrayList<>();

    private int unselectedIndicatorRes;
    private int selectedIndicatorRes;

    private ImageView[] indicators = null;
    private LinearLayout indicatorLayout;


    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Rounds to the nearest pixel: at density 2.75, 35 dp gives 35 * 2.75 + 0.5 = 96.75, which is
     * cast to 96.
     */
    public int dpToPx(Context context, float dp) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The view's context must be an IntroPage, because it is cast below to reach the support
     * fragment manager. Each slide's fragment gets its index, the total count and its layout id.
     */
    public void setupPages(final int[] layoutIds, final int selectedIndicatorRes, int unselectedIndicatorRes) {
        this.selectedIndicatorRes = selectedIndicatorRes;
        this.unselectedIndicatorRes = unselectedIndicatorRes;
        indicators = new ImageView[layoutIds.length];
        indicatorLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(getContext(), 35));
        indicatorLayout.setGravity(Gravity.CENTER);
        layoutParams.gravity = Gravity.BOTTOM;
        indicatorLayout.setLayoutParams(layoutParams);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp: 8 on each side and 40 below each indicator.
        int m = 8;
        indicatorParams.setMargins(m, 0, m, 40);
        for (int i = 0; i < layoutIds.length; i++) {
            IntroSlideFragment fragment = new IntroSlideFragment();
            Bundle args = new Bundle();
            args.putInt("index", i);
            args.putInt("count", layoutIds.length);
            args.putInt("layoutId", layoutIds[i]);
            fragment.setArguments(args);
            fragments.add(fragment);

            ImageView imageView = new ImageView(getContext());

            // Every indicator starts with the selected drawable; setSelectVp(0) then leaves only
            // the first one marked.
            imageView.setImageResource(selectedIndicatorRes);
            imageView.setLayoutParams(indicatorParams);
            indicators[i] = imageView;
            indicatorLayout.addView(indicators[i]);
        }
        setSelectVp(0);
        IntroPage activity = (IntroPage) getContext();
        ViewPager viewPager = new ViewPager(getContext());
        // The pager gets a fixed id so the fragment manager can attach the adapter's pages to it.
        viewPager.setId(R.id.pager);
        viewPager.setAdapter(new IntroPagerAdapter(activity.getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(this);
        addView(viewPager);
        // Added after the pager, so the indicator row draws on top of the slides.
        addView(indicatorLayout);
    }


    /**
     * position is the page whose left edge is on screen. With two slides, dragging from slide 0
     * toward slide 1 keeps position at 0, so the row stays visible until slide 1 is fully reached.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Hide the indicators while on the last page
        if (position == fragments.size() - 1) {
            indicatorLayout.setAlpha(0);
        } else {
            indicatorLayout.setAlpha(1);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setSelectVp(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Marks only the indicator at position as selected; a position outside the array leaves all of
     * them unselected.
     */
    public void setSelectVp(int position) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setImageResource(selectedIndicatorRes);
            } else {

                indicators[i].setImageResource(unselectedIndicatorRes);

            }

        }
    }

}
