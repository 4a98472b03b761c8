/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves. The
 * chart keeps its data, axes and settings as the app sets them and draws plain: each data set as
 * straight lines in its colour, and the highlighted value as a vertical line with the marker.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) { textColor = color; }

    public float getTextSize() { return textSize; }

    /** In dp, as the app gives it. */
    public void setTextSize(float size) { textSize = size; }
}
