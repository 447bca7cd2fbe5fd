package com.brarivio.intelligentcontrol.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The curtain position slider: the two curtain halves cover the window as far as the curtain is
 * closed. Dragging moves them; lifting the finger reports the position (0 to 1).
 */
public class ICCurtainProgressView extends View {
    public interface TouchActionUpListener {
        void onTouchActionUp(float progress);
    }

    private final Paint windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far the curtain is open, 0 to 1. */
    private float progress;
    private boolean touchable = true;
    private TouchActionUpListener listener;

    public ICCurtainProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowPaint.setColor(Color.parseColor("#CFE8FF"));
        curtainPaint.setColor(Color.parseColor("#F5A623"));
    }

    /** The position in percent, as the device reports it ("0" to "100"). */
    public void setPosition(String position) {
        try {
            progress = Math.max(0, Math.min(100, Integer.parseInt(position.trim()))) / 100f;
        } catch (NumberFormatException e) {
            return;
        }
        invalidate();
    }

    /** true lets the user drag the curtain, false locks it while the device is offline. */
    public void setDisable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setTouchActionUp(TouchActionUpListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || getWidth() == 0) {
            return false;
        }
        // The distance from the middle to the finger is how far the curtain is open.
        float half = getWidth() / 2f;
        progress = Math.max(0f, Math.min(1f, Math.abs(event.getX() - half) / half));
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onTouchActionUp(progress);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, height, windowPaint);
        float cover = width / 2f * (1 - progress);
        canvas.drawRect(0, 0, cover, height, curtainPaint);
        canvas.drawRect(width - cover, 0, width, height, curtainPaint);
    }
}
