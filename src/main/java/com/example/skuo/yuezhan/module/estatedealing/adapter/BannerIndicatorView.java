/*
 * Draws a small page counter for a banner: a rounded rectangle with centered "current/total" text.
 * It always measures itself at 40×20 dp and draws nothing when there is at most one page. The
 * three setters only store values that the next onDraw uses.
 */
package com.example.skuo.yuezhan.module.estatedealing.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.base.BaseIndicatorView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BannerIndicatorView extends BaseIndicatorView {

    private int backgroundColor;
    private int textColor;
    private int textSize;

    private Paint paint;
    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BannerIndicatorView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are a semi-transparent black background, white text and a 12 dp text size.
        backgroundColor = Color.parseColor("#A3000000");
        textColor = Color.WHITE;
        textSize = BannerUtils.dp2px(12f);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page, or none, needs no counter, so the view stays blank.
        if (getPageSize() <= 1) {
            return;
        }
        // 绘制圆角矩形
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(0, 0, getWidth()
                , getHeight()
                , BannerUtils.dp2px(2f)
                , BannerUtils.dp2px(2f)
                , paint);

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // 绘制文本
        String text = (getCurrentPosition() + 1) + "/" + getPageSize();
        int textWidth = (int) paint.measureText(text);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // 文本的基线
        int baseLine = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(text
                , (getWidth() - textWidth) / 2f
                , baseLine
                , paint
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The fixed size replaces whatever the parent offered.
        setMeasuredDimension(BannerUtils.dp2px(40f), BannerUtils.dp2px(20f));
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
