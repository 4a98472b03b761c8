/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves. The
 * chart keeps its data, axes and settings as the app sets them and draws plain: each data set as
 * straight lines in its colour, and the highlighted value as a vertical line with the marker.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public LineData getData() { return data; }

    @Override
    public LineData getLineData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        highlightValue(null);
    }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public boolean isScaleEnabled() { return scaleEnabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public boolean isPinchZoomEnabled() { return pinchZoom; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    private float[] range() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) return null;
        if (axisLeft.isAxisMinCustom()) minY = Math.min(minY, axisLeft.getAxisMinimum());
        return new float[] {minX, maxX, minY, maxY};
    }

    private float left() { return getPaddingLeft() + getExtraLeftOffset(); }

    private float right() { return getWidth() - getPaddingRight() - getExtraRightOffset(); }

    private float top() { return getPaddingTop() + getExtraTopOffset(); }

    private float bottom() { return getHeight() - getPaddingBottom() - getExtraBottomOffset(); }

    private float px(float x, float[] r) {
        return r[1] == r[0] ? (left() + right()) / 2 : left() + (x - r[0]) / (r[1] - r[0]) * (right() - left());
    }

    private float py(float y, float[] r) {
        return r[3] == r[2] ? (top() + bottom()) / 2 : bottom() - (y - r[2]) / (r[3] - r[2]) * (bottom() - top());
    }

    @Override
    protected float valueAtPosition(float position) {
        float[] r = range();
        if (r == null || right() <= left()) return 0f;
        return r[0] + (position - left()) / (right() - left()) * (r[1] - r[0]);
    }

    @Override
    protected Entry entryNearestTo(float x) {
        if (data == null || data.getDataSetCount() == 0) return null;
        ILineDataSet set = data.getDataSetByIndex(0);
        Entry nearest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
        }
        return nearest;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] r = range();
        if (r == null) return;
        linePaint.setStyle(Paint.Style.STROKE);
        float density = getResources().getDisplayMetrics().density;
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                canvas.drawLine(px(a.getX(), r), py(a.getY(), r), px(b.getX(), r), py(b.getY(), r), linePaint);
            }
        }
        Highlight h = getHighlighted();
        if (h != null) {
            float hx = px(h.getX(), r);
            linePaint.setColor(Color.GRAY);
            linePaint.setStrokeWidth(density);
            canvas.drawLine(hx, top(), hx, bottom(), linePaint);
            IMarker marker = getMarker();
            Entry entry = entryNearestTo(h.getX());
            if (marker != null && entry != null) {
                marker.refreshContent(entry, h);
                marker.draw(canvas, hx, py(h.getY(), r));
            }
        }
    }
}
