/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves. The
 * chart keeps its data, axes and settings as the app sets them and draws plain: each data set as
 * straight lines in its colour, and the highlighted value as a vertical line with the marker.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private Float axisMinimum;
    private ValueFormatter valueFormatter;

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }

    public boolean isForceLabelsEnabled() { return forceLabels; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    /** The minimum set by the app, else 0. */
    public float getAxisMinimum() { return axisMinimum == null ? 0f : axisMinimum; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public boolean isAxisMinCustom() { return axisMinimum != null; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
