package app.chart

/** Told of the point selected on a GTULineChart, including the initial selection. */
fun interface ValueCallback {
    fun onValueSelected(chartDataModel: SelectedValue)
}
