package app.chart

import android.content.Context
import com.github.mikephil.charting.components.MarkerView

/**
 * The marker the line chart shows over a highlighted value, drawn from the given layout.
 */
class ChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource)
