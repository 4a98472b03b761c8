/*
 * Adds line-drawing settings on top of the radar, scatter and bar chain: line width and dash
 * effect, cubic and stepped modes, fill formatter and alpha, and circle styling.
 */
package app.chart;

import android.graphics.DashPathEffect;

import data.LineDataSet;

import formatter.FillFormatter;

public interface ILineDataSet extends ILineRadarDataSet {

    LineDataSet.Mode getAxisDependencyForChart();

    DashPathEffect getDashPathEffectForLine();

    float getLineWidth();

    boolean isDrawCubic();

    boolean isDrawFilled();

    FillFormatter getFillFormatter();

    int getCircleColor(int index);

    float getCubicIntensity();

    float getCircleRadius();

    int getFillAlpha();

    int getCircleHoleColor();

    boolean isDrawSteppedEnabled();
}
