/*
 * A ConstraintLayout that inflates a chart layout and plots two line series on its MPAndroidChart
 * LineChart: the user series in blue and the power-offered series in yellow, matched by x value.
 * setupChart configures the axes, the marker and a selection listener once, at construction.
 * setChartData later supplies both series and a ValueCallback, and stores the power series and the
 * callback in fields that the listener reads. It then highlights the highest user point and
 * reports it. attachScrollView is optional and stops a parent scroll container from taking drags
 * away from the chart.
 */
package com.go.tou.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ChartBinding
import app.charger.map.PriceFormatter
import app.chart.ChartMarkerView
import app.chart.SelectedValue
import app.chart.ValueCallback
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.resources.StringResourceIds
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import ext.getColorCompat

class GTULineChart(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * The view is inflated with attachToRoot true, so the chart views become children of this
     * layout.
     */
    val binding: ChartBinding = ChartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The selection listener searches this list for the entry at the selected x. It is empty until
     * setChartData is called.
     */
    private var powerOfferedChartData: List<Entry> = ArrayList()
    /**
     * This is null until setChartData is called, and any selection made before then is silently
     * dropped.
     */
    private var valueCallback: ValueCallback? = null

    init {
        setupChart()
    }

    private fun setupChart() {
        // The marker is drawn at the highlighted point, and chartView gives it the chart to
        // position itself within.
        val marker = ChartMarkerView(context, DrawableIds.bg_blue_marker)
        marker.chartView = binding.lineChart

        val chart = binding.lineChart
        with(chart) {
            setTouchEnabled(true)
            setDrawGridBackground(false)
            isDragEnabled = true
            setScaleEnabled(false)
            setPinchZoom(false)
            extraBottomOffset = 8f
            extraRightOffset = 24f
            description.isEnabled = false
            legend.isEnabled = false

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textColor = binding.root.context.getColorCompat(ColorResourceIds.black_100)
            xAxis.textSize = 14f
            // With force set to true, exactly 5 x labels and 6 left-axis labels are spread evenly
            // across each axis range. The left axis starts at 0.
            xAxis.setLabelCount(5, true)
            axisLeft.setLabelCount(6, true)
            axisLeft.axisMinimum = 0f
            axisLeft.textSize = 14f
            isHighlightPerDragEnabled = true
            isHighlightPerTapEnabled = true
            animateX(2000)
            setMarker(marker)
            axisRight.isEnabled = false
            axisLeft.textColor = binding.root.context.getColorCompat(ColorResourceIds.black_100)

            xAxis.setDrawGridLines(false)
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The x value is truncated to an integer before formatting, so 13.7 is shown
                    // as the time_in_hour string with "13".
                    return chart.context.getString(StringResourceIds.time_in_hour, value.toInt().toString())
                }
            }

            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // This is an exact float match on x. If the power series has no entry at the
                    // same x, powerEntry is null and the callback receives a null power value.
                    val powerEntry = powerOfferedChartData.find { it.x == e?.x }
                    e?.run {
                        valueCallback?.onValueSelected(SelectedValue(x, data, y, powerEntry?.y))
                    }
                }

                // Deselecting does not notify the callback, so the last reported value stays in
                // effect.
                override fun onNothingSelected() {
                }
            })
            invalidate()
        }
    }

    /**
     * This replaces any touch listener already on the chart. On touch down, the parent is told not
     * to intercept, so horizontal drags move the highlight instead of scrolling. The parent is
     * allowed to intercept again on up or cancel.
     */
    fun attachScrollView(scrollView: ViewGroup) {
        binding.lineChart.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollView.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    scrollView.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the event continue to the chart's own touch handling.
            false
        }
    }

    /**
     * userChartData must not be empty, because maxBy below throws on an empty list.
     * powerOfferedChartData may be empty.
     */
    fun setChartData(
        userChartData: List<Entry>,
        powerOfferedChartData: List<Entry>,
        chartValueCallback: ValueCallback
    ) {
        valueCallback = chartValueCallback
        this.powerOfferedChartData = powerOfferedChartData
        val fillGradient = ContextCompat.getDrawable(
            context,
            ColorIds.fill_gradient_chart
        )
        // The label is empty because the legend is disabled.
        val userDataSet = LineDataSet(userChartData, "").apply {
            setDrawValues(false)
            color = binding.root.context.getColor(ColorResourceIds.blue_100)
            lineWidth = 2f
            setCircleColor(binding.root.context.getColor(ColorResourceIds.gtu_button_icon_color))
            setDrawCircles(false)
            fillFormatter = IFillFormatter { _, _ -> binding.lineChart.axisLeft.axisMinimum }
            fillDrawable = fillGradient
            setDrawFilled(false)
            setDrawCircleHole(false)
            isHighlightEnabled = true
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        }

        val fillGradientPowerChart = ContextCompat.getDrawable(
            context,
            ColorIds.fill_gradient_power_chart_background
        )
        val powerOfferDataSet = LineDataSet(powerOfferedChartData, "").apply {
            setDrawValues(false)
            color = binding.root.context.getColor(ColorResourceIds.yellow_100)
            lineWidth = 2f
            setCircleColor(binding.root.context.getColor(ColorResourceIds.gtu_button_icon_color))
            setDrawCircles(false)
            fillFormatter =
                IFillFormatter { _, _ -> binding.lineChart.axisLeft.axisMinimum }
            fillDrawable = fillGradientPowerChart
            setDrawFilled(false)
            setDrawCircleHole(false)
            isHighlightEnabled = true
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawIcons(false)
        }

        // The user series is added first, so it is at data set index 0, which the initial
        // Highlight below refers to.
        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        dataSets.add(userDataSet)
        dataSets.add(powerOfferDataSet)

        val data = LineData(dataSets)

        binding.lineChart.data = data

        // The user entry with the largest y is the point highlighted and reported when the data is
        // first shown.
        val highestEntry = userChartData.maxBy { it.y }

        // When the power series is empty, the user maximum is used instead, so the axis formatter
        // still has a value to compare.
        val highestPowerOfferEntry =
            if (powerOfferedChartData.isNotEmpty()) powerOfferedChartData.maxBy { it.y }
            else highestEntry

        // Small maxima get the price format, larger ones plain integers
        binding.lineChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The threshold is strictly greater than 5. A power maximum of 7 gives integer
                // labels such as "3", while a maximum of exactly 5 or 4.5 gives PriceFormatter
                // decimals.
                return if (highestPowerOfferEntry.y > 5) value.toInt().toString() else PriceFormatter.formatDecimal(value)
            }
        }

        // Highlight takes x, y and the data set index, and index 0 targets the user series.
        val initialHighlight = Highlight(highestEntry.x, highestEntry.y, 0)

        // This overload of highlightValue does not fire the selection listener, so the callback is
        // invoked directly below.
        binding.lineChart.highlightValue(initialHighlight)

        // This uses the same exact-x match as the selection listener, so the first report matches
        // what a tap at that point would give.
        val selectedPowerValue = powerOfferedChartData.find { it.x == highestEntry.x }

        chartValueCallback.onValueSelected(
            SelectedValue(
                highestEntry.x,
                highestEntry.data,
                highestEntry.y,
                selectedPowerValue?.y
            )
        )

        binding.lineChart.invalidate()
    }

    companion object
}
