/*
 * Adds highlight circles, a fill drawable, a fill color count and icon offsets.
 */
package app.chart;

import android.graphics.drawable.Drawable;

public interface ILineRadarDataSet extends ILineScatterDataSet {

    boolean isDrawHighlightCircles();

    Drawable getFillDrawable();

    int getFillColorCount();

    float getIconsOffsetY();

    int getIconsOffsetX();
}
