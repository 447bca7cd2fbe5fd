// Stand-in for circlelibrary's ImageCycleView (com.jorge.circlelibrary, not served by any registry): only the members this app uses (the view type itself).
package com.jorge.circlelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container of a cycling image banner. The app binds it by id but sets no images, so it shows only its children. */
public class ImageCycleView extends FrameLayout {

    public ImageCycleView(Context context) {
        super(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageCycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
