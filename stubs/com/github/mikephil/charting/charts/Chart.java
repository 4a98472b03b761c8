/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves. The
 * chart keeps its data, axes and settings as the app sets them and draws plain: each data set as
 * straight lines in its colour, and the highlighted value as a vertical line with the marker.
 * A tap or drag (when enabled) highlights the value of the first data set nearest to it in x and
 * tells the value-selected listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private float extraTopOffset;
    private float extraBottomOffset;
    private float extraLeftOffset;
    private float extraRightOffset;
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }

    public float getExtraTopOffset() { return extraTopOffset; }

    public void setExtraTopOffset(float offset) { extraTopOffset = offset; }

    public float getExtraBottomOffset() { return extraBottomOffset; }

    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    public float getExtraLeftOffset() { return extraLeftOffset; }

    public void setExtraLeftOffset(float offset) { extraLeftOffset = offset; }

    public float getExtraRightOffset() { return extraRightOffset; }

    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }

    /** Nothing moves here: the chart is drawn at once. */
    public void animateX(int durationMillis) { invalidate(); }

    /** Nothing moves here: the chart is drawn at once. */
    public void animateY(int durationMillis) { invalidate(); }

    /** The highlighted value, or null. */
    public Highlight getHighlighted() { return highlighted; }

    /** Highlights without telling the listener, as the library does. */
    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        invalidate();
    }

    /** The entry of the first data set whose x is nearest to the given x, or null. */
    protected abstract Entry entryNearestTo(float x);

    /** The x value at a horizontal position in the view. */
    protected abstract float valueAtPosition(float px);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        int action = event.getActionMasked();
        boolean tap = action == MotionEvent.ACTION_UP && highlightPerTapEnabled;
        boolean drag = action == MotionEvent.ACTION_MOVE && highlightPerDragEnabled;
        if (tap || drag) {
            Entry entry = entryNearestTo(valueAtPosition(event.getX()));
            if (entry == null) {
                highlightValue(null);
                if (selectionListener != null) selectionListener.onNothingSelected();
            } else {
                Highlight highlight = new Highlight(entry.getX(), entry.getY(), 0);
                highlightValue(highlight);
                if (selectionListener != null) selectionListener.onValueSelected(entry, highlight);
            }
        }
        return true;
    }
}
