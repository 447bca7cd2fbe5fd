package com.brarivio.intelligentcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of the scene and linkage editors.
 */
public class ICSceneScrollView extends ScrollView {

    public ICSceneScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
