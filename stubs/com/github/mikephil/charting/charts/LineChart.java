// Stand-in for MPAndroidChart (com.github.mikephil.charting, JitPack only): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws line data sets with a left Y axis, an X axis, grid lines, point circles, value labels and
 * a legend. With an X scale above 1 the plot is wider than the view and can be dragged sideways.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    private LineData data;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float extraBottom;
    private float extraRight;
    private float xScale = 1f;
    /** How far the plot is dragged left, in px. */
    private float scrollPx;
    private float lastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is returned for configuration but never drawn or measured here, whereas the
     * library draws an enabled right axis by default.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is kept but never drawn, whereas the library draws an enabled description
     * label in the chart's lower right corner.
     */
    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        clampScroll();
        invalidate();
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setExtraBottomOffset(float px) {
        // The value is used as raw pixels here, while the library takes density-independent pixels
        // and converts them. Passing 10 on a density-2 screen gives 10 px here but 20 px in the
        // library.
        extraBottom = px;
        invalidate();
    }

    public void setExtraRightOffset(float px) {
        extraRight = px;
        invalidate();
    }

    /** Drops the data. */
    public void clear() {
        data = null;
        scrollPx = 0;
        invalidate();
    }

    /** The plot is at least sx times the view's width. */
    public void setScaleMinima(float sx, float sy) {
        xScale = Math.max(1f, sx);
        clampScroll();
        invalidate();
    }

    /** Back to scale 1. */
    public void fitScreen() {
        xScale = 1f;
        scrollPx = 0;
        invalidate();
    }

    /** Scrolls so that x is at the left edge of the plot. */
    public void moveViewToX(float x) {
        float[] range = xRange();
        float width = plotWidth() * xScale;
        scrollPx = range == null || range[1] == range[0] ? 0 : (x - range[0]) / (range[1] - range[0]) * width;
        clampScroll();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch only drags sideways, and only while the plot is wider than the view. The stored
        // scaleX/scaleY flags drive no pinch zoom, and taps highlight nothing, unlike the library.
        if (xScale <= 1f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollPx += lastTouchX - event.getX();
                lastTouchX = event.getX();
                clampScroll();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    // ---- layout helpers ----

    private float px(float dp) {
        return dp * density;
    }

    private float legendHeight() {
        return legend.isEnabled() && data != null && !data.getDataSets().isEmpty()
                ? px(legend.getTextSize()) + px(8) : 0;
    }

    private float leftInset() {
        if (!axisLeft.isEnabled()) {
            return px(8);
        }
        paint.setTextSize(px(axisLeft.getTextSize()));
        float[] y = yRange();
        float widest = 0;
        for (int i = 0; y != null && i < axisLeft.getLabelCount(); i++) {
            widest = Math.max(widest, paint.measureText(axisLeft.getFormattedLabel(yLabel(y, i))));
        }
        return getPaddingLeft() + widest + axisLeft.getXOffset() + px(4);
    }

    private float plotLeft() {
        return leftInset();
    }

    private float plotRight() {
        return getWidth() - getPaddingRight() - extraRight - px(8);
    }

    private float plotTop() {
        float top = getPaddingTop() + px(8);
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legendHeight();
        }
        return top;
    }

    private float plotBottom() {
        float bottom = getHeight() - getPaddingBottom() - extraBottom - px(xAxis.getTextSize()) - px(8);
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            bottom -= legendHeight();
        }
        return bottom;
    }

    private float plotWidth() {
        return Math.max(1f, plotRight() - plotLeft());
    }

    private void clampScroll() {
        float max = Math.max(0f, plotWidth() * xScale - plotWidth());
        scrollPx = Math.max(0f, Math.min(scrollPx, max));
    }

    /** {min, max} of x over all entries, or null with no entries. */
    private float[] xRange() {
        if (data == null || data.getEntryCount() == 0) {
            return null;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        return new float[] {min, max};
    }

    /** {min, max} of the left axis, or null with no entries. */
    private float[] yRange() {
        if (data == null || data.getEntryCount() == 0) {
            return null;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (axisLeft.hasMinimum()) {
            min = axisLeft.getMinimum();
            max = Math.max(max, min);
        }
        if (max == min) {
            max = min + 1f;
        } else {
            // Only the top gets 10% extra room. The library by default also leaves 10% below the
            // data minimum when no axis minimum is set.
            max += (max - min) * 0.1f;
        }
        axisLeft.setLabelInterval((max - min) / (axisLeft.getLabelCount() - 1));
        return new float[] {min, max};
    }

    /** The value of the left axis's label i: the labels spread evenly over the range. */
    private float yLabel(float[] yr, int i) {
        // Labels split the range into equal parts with no rounding to round numbers. The library
        // rounds the label interval to a significant step unless the label count is forced.
        return yr[0] + (yr[1] - yr[0]) * i / (axisLeft.getLabelCount() - 1);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] xr = xRange();
        float[] yr = yRange();
        if (xr == null || yr == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(px(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        clampScroll();
        float left = plotLeft();
        float right = plotRight();
        float top = plotTop();
        float bottom = plotBottom();
        float fullWidth = plotWidth() * xScale;
        float xSpan = xr[1] - xr[0];

        drawYAxis(canvas, yr, left, right, top, bottom);

        canvas.save();
        canvas.clipRect(left - px(2), 0, right + px(2), getHeight());
        drawXAxis(canvas, xr, left, right, top, bottom, fullWidth, xSpan, false);
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set, xr, yr, left, top, bottom, fullWidth, xSpan);
        }
        canvas.restore();
        // the labels of the points inside the plot, each kept whole inside the view
        drawXAxis(canvas, xr, left, right, top, bottom, fullWidth, xSpan, true);
        for (LineDataSet set : data.getDataSets()) {
            drawValues(canvas, set, xr, yr, left, right, top, bottom, fullWidth, xSpan);
        }

        // axis lines
        paint.setStrokeWidth(px(1));
        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            canvas.drawLine(left, y, right, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);

        drawLegend(canvas, left);
    }

    private float xToPx(float x, float[] xr, float left, float fullWidth, float xSpan) {
        float fraction = xSpan == 0 ? 0.5f : (x - xr[0]) / xSpan;
        return left + fraction * fullWidth - scrollPx;
    }

    private float yToPx(float y, float[] yr, float top, float bottom) {
        return bottom - (y - yr[0]) / (yr[1] - yr[0]) * (bottom - top);
    }

    private void drawYAxis(Canvas canvas, float[] yr, float left, float right, float top, float bottom) {
        int count = axisLeft.getLabelCount();
        paint.setTextSize(px(axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = yLabel(yr, i);
            float y = yToPx(value, yr, top, bottom);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(px(0.5f));
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getFormattedLabel(value), left - axisLeft.getXOffset(),
                        y + paint.getTextSize() / 3f, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** The x grid lines, or (labels) the labels of the steps inside the plot. */
    private void drawXAxis(Canvas canvas, float[] xr, float left, float right, float top, float bottom, float fullWidth,
            float xSpan, boolean labels) {
        float step = xSpan == 0 ? 1f : xSpan / Math.max(1, xAxis.getLabelCount() - 1);
        if (xAxis.getGranularity() > 0) {
            step = Math.max(step, xAxis.getGranularity());
            step = (float) (Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity());
        }
        xAxis.setLabelInterval(step);
        paint.setTextSize(px(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? bottom + paint.getTextSize() + px(4)
                : top - px(4);
        for (float x = xr[0]; x <= xr[1] + step / 1000f; x += step) {
            float px = xToPx(x, xr, left, fullWidth, xSpan);
            if (!labels && xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(px(0.5f));
                canvas.drawLine(px, top, px, bottom, paint);
            }
            if (labels && xAxis.isEnabled() && px >= left - 1 && px <= right + 1) {
                paint.setColor(xAxis.getTextColor());
                String label = xAxis.getFormattedLabel(x);
                canvas.drawText(label, keptInside(label, px), labelY, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawSet(Canvas canvas, LineDataSet set, float[] xr, float[] yr, float left, float top,
            float bottom, float fullWidth, float xSpan) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = xToPx(e.getX(), xr, left, fullWidth, xSpan);
            float y = yToPx(e.getY(), yr, top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setColor(set.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(px(1));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        for (Entry e : entries) {
            float x = xToPx(e.getX(), xr, left, fullWidth, xSpan);
            float y = yToPx(e.getY(), yr, top, bottom);
            float radius = px(set.getCircleRadius());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (Color.alpha(set.getCircleHoleColor()) != 0) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, radius / 2f, paint);
                }
            }
        }
    }

    /** The value labels of the points inside the plot, each kept whole inside the view. */
    private void drawValues(Canvas canvas, LineDataSet set, float[] xr, float[] yr, float left, float right,
            float top, float bottom, float fullWidth, float xSpan) {
        paint.setTextSize(px(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(set.getValueTextColor());
        for (Entry e : set.getEntries()) {
            float x = xToPx(e.getX(), xr, left, fullWidth, xSpan);
            if (x < left - 1 || x > right + 1) {
                continue;
            }
            float y = yToPx(e.getY(), yr, top, bottom);
            String label = set.formatValue(e.getY());
            canvas.drawText(label, keptInside(label, x), y - px(set.getCircleRadius()) - px(3), paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** Where a label centred on x is drawn so that it stays whole inside the view. */
    private float keptInside(String label, float x) {
        float half = paint.measureText(label) / 2f;
        return Math.max(half, Math.min(x, getWidth() - half));
    }

    private void drawLegend(Canvas canvas, float left) {
        if (!legend.isEnabled() || data == null) {
            return;
        }
        float textSize = px(legend.getTextSize());
        paint.setTextSize(textSize);
        float baseline = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + textSize
                : getHeight() - getPaddingBottom() - px(4);
        float x = left;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - textSize * 0.8f, x + textSize * 0.8f, baseline, paint);
            x += textSize * 0.8f + px(4);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, paint);
            x += paint.measureText(set.getLabel()) + px(12);
        }
    }
}
