/*
 * Marks a data set that also reports an integer index.
 */
package app.chart;

public interface IBarDataSet extends IDataSet {

    int getIndex();

}
