// Stand-in for BubbleLayout (com.daasuu.bl, not served by any registry): only the members this app uses (the view type itself).
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a speech bubble: a white rounded box with a small arrow on its left
 * edge. The content is padded so it stays inside the box.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowWidth;
    private final float arrowHeight;
    private final float arrowTop;
    private final float cornerRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = 8 * density;
        arrowHeight = 8 * density;
        arrowTop = 12 * density;
        cornerRadius = 8 * density;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        setPadding(getPaddingLeft() + (int) arrowWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        path.addRoundRect(new RectF(arrowWidth, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
        float top = Math.min(arrowTop, Math.max(0, h - arrowHeight));
        path.moveTo(arrowWidth, top);
        path.lineTo(0, top + arrowHeight / 2f);
        path.lineTo(arrowWidth, top + arrowHeight);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
