// Stand-in for PhotoView (com.github.chrisbanes.photoview, JitPack only): only the members this app uses (the view type itself).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view and can be pinch-zoomed (1x to 3x), dragged while
 * zoomed, and reset or zoomed to 2x by a double tap.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                applyScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    setTranslationX(clamp(getTranslationX() - dx, getWidth()));
                    setTranslationY(clamp(getTranslationY() - dy, getHeight()));
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here toggles between 1x and 2x. The library steps through its
                // minimum (1x), medium (1.75x) and maximum (3x) scales.
                applyScale(scale > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void applyScale(float value) {
        scale = Math.max(1f, Math.min(MAX_SCALE, value));
        // Zoom scales and moves the whole view, unlike the library, which transforms the image's
        // matrix inside a view that keeps its size and place.
        setScaleX(scale);
        setScaleY(scale);
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        } else {
            setTranslationX(clamp(getTranslationX(), getWidth()));
            setTranslationY(clamp(getTranslationY(), getHeight()));
        }
    }

    private float clamp(float translation, int size) {
        float limit = (scale - 1f) * size / 2f;
        return Math.max(-limit, Math.min(limit, translation));
    }
}
