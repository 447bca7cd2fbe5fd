/*
 * A ViewFlipper that rotates through its child views on a fixed interval, sliding each in from the
 * bottom and out through the top. The constructor sets up the timing and animations; setViews then
 * swaps in the views and starts the rotation.
 */
package com.example.skuo.yuezhan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.example.skuo.yuezhan.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    private Context context;

    /**
     * While false, the animations keep their XML durations, and animDuration is not applied.
     */
    private boolean useCustomDuration = false;
    /**
     * Time in milliseconds that each view stays on screen before the next flip.
     */
    private int flipInterval = 2000;// 自动播放间隔
    private int animDuration = 1500;// 动画效果时长
    //自动轮播
    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        // The interval is set before any views arrive; flipping only starts once setViews supplies
        // them.
        setFlipInterval(flipInterval);

        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_bottom_in);
        if(useCustomDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_top_out);
        if(useCustomDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    public void setViews(List<View> views) {
        // A null or empty list leaves the current children and flipping state as they are.
        if (views == null || views.size() == 0) return;
        removeAllViews();

        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }

        // Starts automatic rotation after the views are added. Calling this again with a new list
        // replaces the old views.
        startFlipping();
    }
}
