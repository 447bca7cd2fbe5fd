package com.brarivio.intelligentcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

/**
 * The scrolling body of the scene and linkage editors.
 */
public class ICSceneScrollView extends NestedScrollView {

    public ICSceneScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
