/*
 * A picture tile for the repair screen that pads itself by 2dp and fills its content with a
 * progress bar stretched to match the parent. The tile reaches its PicturesContainer only through
 * setContainer. A long press hands the tile to that container as the selected item and then asks
 * the container to show its popup.
 */
package com.example.skuo.yuezhan.module.repair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.example.skuo.yuezhan.util.DensityUtil;

public class ItemPictureShow extends LinearLayout {

    private ProgressBar progressBar = null;
    private PicturesContainer container = null;

    /**
     * Starts as an empty string rather than null, so getmImageSrc never returns null.
     */
    private String imageSrc = "";
    public String getmImageSrc() {
        return imageSrc;
    }

    public void setContainer(PicturesContainer container) {
        this.container = container;
    }

    public ItemPictureShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, 0, 0);
    }

    public ItemPictureShow(Context context) {
        super(context);
        initLayout(context, 0, 0);
    }

    private void initLayout(Context context, int parentWidgth, int parentHeight) {
        // Explicit layout params are set only when both sizes are positive; otherwise the tile
        // keeps the params its parent assigns.
        if ((parentWidgth > 0) && (parentHeight > 0)) {
            // 设置初始宽度和高度
            LinearLayout.LayoutParams layoutParent = new LinearLayout.LayoutParams(parentWidgth, parentHeight);
            setLayoutParams(layoutParent);
        }
        int padding = DensityUtil.dp2px(context,2);
        setPadding(padding, padding, padding,padding);

        progressBar = new ProgressBar(context);
        LinearLayout.LayoutParams laParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(progressBar, laParms);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without an attached container a long press does nothing. The item is recorded
                // before showPopup because the popup anchors on it.
                if (container != null){
                    container.setDeletItem(ItemPictureShow.this);
                    container.showPopup();
                }

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });


    }
}
