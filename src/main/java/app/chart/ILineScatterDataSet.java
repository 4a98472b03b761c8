/*
 * Adds vertical highlight, highlight dash, and scatter shape size and hole settings.
 */
package app.chart;

import android.graphics.DashPathEffect;

public interface ILineScatterDataSet extends IBarDataSet {

    boolean isDrawVerticalHighlight();

    float getScatterShapeSize();

    DashPathEffect getDashPathEffectForHighlight();

    boolean isScatterShapeHole();
}
