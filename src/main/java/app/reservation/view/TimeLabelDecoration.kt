/*
 * Draws time labels at every full and half hour of each slot, beneath the rows of a RecyclerView
 * of time slots. At construction it reads styling attributes and, through withIndex and
 * halfHourTimes, collects for each slot index the marks inside that slot, keeping only indices
 * that have at least one. On each onDraw every visible child is matched to its slot by adapter
 * position, and drawLabel places each mark's label at its proportional height in the row, adding a
 * horizontal rule for empty slots. sessions is indexed by adapter position, so it must be in the
 * adapter's order.
 */
package app.reservation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.graphics.withTranslation
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import app.charger.map.TimeFormats
import app.resources.StyleResourceIds
import app.resources.StyleableResourceIds
import app.timeslots.TimeSlot
import ext.DimenUtils
import ext.Logger
import ext.buildStaticLayout
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

/**
 * A custom RecyclerView.ItemDecoration that draws time labels at every full and half hour of each time slot.
 */
class TimeLabelDecoration(
        private val context: Context,
        private val sessions: List<TimeSlot>,
) : RecyclerView.ItemDecoration() {
    /**
     * Formatters and the clock-style flag are fixed at construction; a change to the device's
     * 24-hour setting needs a new decoration.
     */
    private val hour12Formatter = DateTimeFormatter.ofPattern("h:mm")
    private val hour24Formatter = DateTimeFormatter.ofPattern("HH:mm")
    private val amPmFormatter = DateTimeFormatter.ofPattern("a")
    private val boldSpan = StyleSpan(Typeface.BOLD)
    private val is24Hour = TimeFormats.is24Hour(context)

    private val textPaint: TextPaint
    private val layoutWidth: Int
    private val labelPadding: Int
    private val timeTextSize: Int
    private val amPmTextSize: Int

    private val lineColor: Int
    private val linePaint: Paint

    /**
     * Pairs a half-hour mark with a layout prepared for it at construction.
     */
    data class TimeWithStaticLayout(
            val localDataTime: LocalDateTime,
            val staticLayout: StaticLayout,
    )

    private val timeSpan: AbsoluteSizeSpan
    private val amPmSpan: AbsoluteSizeSpan
    /**
     * Maps a slot index to that slot's marks; indices whose slot has no mark are left out, so a
     * lookup for them gives null.
     */
    private val labelsByPosition: Map<Int, List<TimeWithStaticLayout>>
    init {
        val a = context.obtainStyledAttributes(StyleResourceIds.timeDecoration, StyleableResourceIds.timeDecoration)

        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = a.getColorOrThrow(StyleableResourceIds.timeDecorationTextColor)
            try {
                typeface = ResourcesCompat.getFont(context, a.getResourceIdOrThrow(StyleableResourceIds.timeDecorationFontFamily))
            } catch (e: Exception) {
                // The default typeface is kept when the font can't be loaded
            }
        }
        // Width of the label column: the styled value, or 64dp if the style omits it; labels are
        // centered within it.
        layoutWidth = a.getDimensionPixelSize(StyleableResourceIds.timeDecorationLabelWidth,
                DimenUtils.dpToPx(64))

        labelPadding = a.getDimensionPixelSize(StyleableResourceIds.timeDecorationLabelPadding, 0)
        timeTextSize = a.getDimensionPixelSizeOrThrow(StyleableResourceIds.timeDecorationTimeTextSize)
        amPmTextSize = a.getDimensionPixelSizeOrThrow(StyleableResourceIds.timeDecorationAmPmTextSize)

        lineColor =
                a.getColorOrThrow(StyleableResourceIds.timeDecorationLineColor)
        linePaint = Paint().apply {
            isAntiAlias = true
            color  = lineColor
            // 1dp rule drawn beside the labels of empty slots.
            strokeWidth = DimenUtils.dpToPx(1).toFloat()
        }

        a.recycle()

        timeSpan = AbsoluteSizeSpan(timeTextSize)
        amPmSpan = AbsoluteSizeSpan(amPmTextSize)
        // The keys are indices into sessions and are later compared with parent.getChildAdapterPosition(child).
        labelsByPosition =
                sessions.withIndex()
                        .map { (position, item) ->
                            position to
                                    item.halfHourTimes().map { halfHourTime ->
                                        TimeWithStaticLayout(
                                                halfHourTime,
                                                staticLayout = buildLabel(halfHourTime)
                                        )
                                    }
                        }
                        .filter { it.second.isNotEmpty() }
                        .toMap()
    }

    /**
     * Lays out one mark centered within layoutWidth: a single line in 24-hour mode, or the time
     * above a bold am/pm marker in 12-hour mode, uppercased using the device's default locale.
     */
    private fun buildLabel(time: LocalDateTime): StaticLayout {
        val labelText = SpannableStringBuilder()
        if (is24Hour) {
            labelText.inSpans(timeSpan) { append(hour24Formatter.format(time)) }
        } else {
            labelText.inSpans(timeSpan) { append(hour12Formatter.format(time)) }
            labelText.append(System.lineSeparator())
            labelText.inSpans(amPmSpan, boldSpan) { append(amPmFormatter.format(time).uppercase(Locale.getDefault())) }
        }

        return labelText.buildStaticLayout(textPaint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 8.0f, false)
    }

    /**
     * Moves the label up by half its height so it centres on the mark's offset. For a 9:00 to
     * 10:00 slot in a 120px row with a 30px label, 9:30 gives 30*120/60 - 15 = 45px for the
     * label's top and 60px for its centre.
     */
    private fun drawLabel(
        canvas: Canvas,
        child: View,
        currentDateTime: LocalDateTime,
        slot: TimeSlot,
    ) {
        val staticLayout = buildLabel(currentDateTime)
        val duration = Duration.between(slot.start, slot.end).toMinutes()
        val timePassed = Duration.between(slot.start, currentDateTime).toMinutes()
        // A slot whose end is not after its start draws nothing, which also keeps the division
        // below from ever seeing zero.
        if (duration > 0) {
            val timePassedPixel =
                (timePassed * child.getHeight() / duration -
                        staticLayout.getHeight() / 2
                        )

            // Only slots for which isEmptySlot is true get the rule, drawn through the label's
            // centre from the label's right edge to 16dp short of the canvas's right edge.
            if (slot.isEmptySlot()) {
                val timeLineY =  (timePassedPixel + staticLayout.getHeight() / 2).toFloat()

                canvas.drawLine(staticLayout.getWidth().toFloat(), child.getY() + timeLineY, canvas.getWidth().toFloat() - DimenUtils.dpToPx(16), child.getY() + timeLineY, linePaint)
            }
            // The canvas is translated to the label's top, so the layout draws at the computed
            // offset within the row.
            canvas.withTranslation(0f, child.getY() + timePassedPixel) { staticLayout.draw(this) }
        }

    }

    /**
     * Runs before the children are drawn, so the labels and rules sit beneath the row views;
     * children are visited from last to first.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in parent.getChildCount() - 1 downTo 0) {
            val child: View? = parent.getChildAt(i)
            if (child == null) {
                // A null child is logged with the index, child count and state, then skipped, so
                // the rest of the rows still draw.
                Logger.logError(
                        "TimeHeaders error",
                        """View is null. Index: $i, childCount: ${parent.getChildCount()},
                        |RecyclerView.State: $state""".trimMargin(),
                )
                continue
            }

            if (child.getY() > parent.getHeight() || child.getY() + child.getHeight() < 0) {
                // Child view is outside the screen, don't draw
                continue
            }

            // A negative position means the child has no adapter position; otherwise it keys both
            // labelsByPosition and sessions.
            val position = parent.getChildAdapterPosition(child)
            if (position < 0) continue

            val labels = labelsByPosition[position]

            if (labels != null) {
                // Each mark is drawn against the slot at the same position, whose start and end
                // set the scale.
                for (timeWithStaticLayout in labels) {
                    val currentTime = timeWithStaticLayout.localDataTime
                    drawLabel(c, child, currentTime, sessions[position])
                }
            }
        }
    }

    /**
     * Splits the time slot into half-hour intervals based on the start and end times.
     *
     * @return a list of date-times at each full and half hour from the start up to and including the end
     */
    private fun TimeSlot.halfHourTimes(): List<LocalDateTime> = buildList {
        val timeSlot = this@halfHourTimes
        // Whole minutes from start to end; if end is before start the count is negative, the range
        // below is empty and the list stays empty.
        val minutesBetweenDates = timeSlot.start.until(timeSlot.end, ChronoUnit.MINUTES)
        // Both ends are included, so a mark exactly at the end is kept. For example, 9:10 to 10:30
        // checks 81 minutes and keeps 9:30, 10:00 and 10:30.
        for (i in 0..minutesBetweenDates) {
            val nextDate = start.plusMinutes(i)
            // A step is a mark when its minute-of-hour is 0 or 30; each step keeps the start's
            // seconds.
            if (nextDate.getMinute() == 0 ||
                    nextDate.getMinute() == 30
            )
                    add(nextDate)
        }
    }

    /**
     * Pairs each slot with its index; the init block destructures these pairs as (position, item)
     * to build the map keys.
     */
    private fun List<TimeSlot>.withIndex(): List<Pair<Int, TimeSlot>> {
        return this.mapIndexed { index, slot -> index to slot }
    }
}
