/*
 * A Runnable reposts itself every FRAME_MILLIS while running is set, moving head on by one line
 * and redrawing. onDraw fades each line by how far it trails head. start() posts the first frame
 * only when the indicator is not already running. stop() clears the flag and removes any pending
 * frame, and detaching from the window calls stop() so that no frame stays queued.
 */
package com.brarivio.intelligentcontrol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A busy indicator: mLinesNumber short lines on a circle, fading round while it runs.
 */
public class ICCircularLinesProgress extends View {
    private static final long FRAME_MILLIS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLinesNumber = 12;
    private int mLineWidth = 4;
    private int head;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (running) {
                head = (head + 1) % mLinesNumber;
                invalidate();
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public ICCircularLinesProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setmLinesNumber(int linesNumber) {
        mLinesNumber = linesNumber;
        invalidate();
    }

    public void setmLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void start() {
        // The guard stops a second start() from posting a second chain of frames, which would
        // double the speed.
        if (!running) {
            running = true;
            post(frame);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the line width keeps the round caps at the outer ends inside the view; each
        // line spans the outer half of the radius.
        float outer = Math.min(cx, cy) - mLineWidth;
        float inner = outer / 2f;
        paint.setStrokeWidth(mLineWidth);
        for (int i = 0; i < mLinesNumber; i++) {
            int age = (head - i + mLinesNumber) % mLinesNumber;
            paint.setAlpha(255 - age * 200 / mLinesNumber);
            // Angle 0 points straight up, and because y grows downward, larger angles go
            // clockwise.
            double angle = 2 * Math.PI * i / mLinesNumber;
            float sin = (float) Math.sin(angle);
            float cos = (float) Math.cos(angle);
            canvas.drawLine(cx + inner * sin, cy - inner * cos, cx + outer * sin, cy - outer * cos, paint);
        }
    }
}
