/*
 * Declares what a chart data set exposes: visibility and value-drawing flags, per-index and
 * highlight colors, entries by index or x value, the y range, axis side, value formatter,
 * typeface, offsets, and form size, line width and dash settings. The bar, scatter, radar and line
 * interfaces extend it in a chain, so an ILineDataSet implementation must supply all of these too.
 */
package app.chart;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

import components.Axis;
import components.Legend;

import data.DataSet;
import data.Entry;

import formatter.ValueFormatter;

import utils.Point;

public interface IDataSet {

    boolean isVisible();

    boolean isDrawValuesEnabled();

    int getColor(int index);

    List getEntries();

    void setOffsets(float xOffset, float yOffset);

    Typeface getTypeface();

    List getEntriesForXValue(float xValue);

    float getFormLineDashPhase();

    ValueFormatter getValueFormatterInstance();

    Axis.AxisDependency getAxisDependency();

    boolean isStacked();

    float getYOffset();

    float getFormSize();

    int getEntryIndex(Entry e);

    Legend.Form getValueTextFormatter();

    float getFormLineDashLength();

    float getFormLineWidth();

    Point getForm();

    int getHighlightColor(int index);

    int getValueCount();

    void setValueFormatter(ValueFormatter f);

    /**
     * This overload adds a DataSet.Rounding argument; the two-argument form below omits it.
     */
    Entry getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);

    Entry getEntryForXValue(float xValue, float closestToY);

    Entry getEntryForIndex(int index);

    float getYMax();

    float getYMin();

    int getValueColor();

    boolean isHighlightEnabled();

    DashPathEffect getDashPathEffect();

    boolean isDrawIconsEnabled();

    String getLabel();
}
