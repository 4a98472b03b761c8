/*
 * Draws a live time indicator over a RecyclerView of time slots. On each frame onDrawOver reads
 * the current time in the constructor's zone, shades the whole row of every slot that has ended,
 * and hands the row whose slot contains now to drawTimeIndicator. That method shades the elapsed
 * part of the row and places a label from buildLabel at now's proportional height, over a fading
 * gradient and beside a horizontal line. Colors, sizes and the font are read once from a themed
 * style at construction into paints and spans reused on every frame. Rows are matched to slots by
 * adapter position, so list must hold the slots in adapter order.
 */
package app.reservation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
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
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * A custom RecyclerView.ItemDecoration that shades time slots which have already ended and
 * marks the current time inside the slot that is in progress.
 */
class CurrentTimeDecoration(private val context: Context, private val list: List<TimeSlot>, private val locationTimeZoneId: ZoneId) : RecyclerView.ItemDecoration() {
    /**
     * The three formatters give the label text: hours and minutes in either clock style, plus the
     * am/pm marker that 12-hour mode shows on its own line.
     */
    private val hour12Formatter = DateTimeFormatter.ofPattern("h:mm")
    private val hour24Formatter = DateTimeFormatter.ofPattern("HH:mm")
    private val amPmFormatter = DateTimeFormatter.ofPattern("a")
    private val boldSpan = StyleSpan(Typeface.BOLD)
    /**
     * Read once at construction, so a later change to the device's 24-hour setting shows only in a
     * newly created decoration.
     */
    private val is24Hour = TimeFormats.is24Hour(context)

    private val textPaint: TextPaint
    private val linePaint: Paint
    private val fillPaint: Paint
    /**
     * Color the label backdrop reaches at the label's vertical middle; see the shader in
     * drawTimeIndicator.
     */
    private var gradientColor: Int
    private val labelWidth: Int
    private val labelPadding: Int
    private val timeTextSize: Int
    private val amPmTextSize: Int

    private val timeSpan: AbsoluteSizeSpan
    private val amPmSpan: AbsoluteSizeSpan

    init {
        // The OrThrow getters below throw if the style leaves their attribute undefined, and the
        // array must stay open until a.recycle() after the last read.
        val a = context.obtainStyledAttributes(StyleResourceIds.timeDecoration, StyleableResourceIds.timeDecoration)

        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = a.getColorOrThrow(StyleableResourceIds.timeDecorationCurrentTimeTextColor)
            try {
                // Any failure to resolve or load the font is swallowed, so the paint keeps its
                // default typeface.
                typeface = ResourcesCompat.getFont(context, a.getResourceIdOrThrow(StyleableResourceIds.timeDecorationFontFamily))
            } catch (e: Exception) {
                // The default typeface is kept when the font can't be loaded
            }
        }

        linePaint = Paint().apply {
            isAntiAlias = true
            color = a.getColorOrThrow(StyleableResourceIds.timeDecorationCurrentTimeLineColor)
            // 2dp stroke with rounded ends for the current-time line.
            strokeWidth = DimenUtils.dpToPx(2).toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        // Shared by both kinds of shading: whole rows of ended slots and the elapsed upper part of
        // the slot in progress.
        fillPaint =
            Paint().apply {
                isAntiAlias = true
                color = Color.parseColor("#991A1D24")
                style = Paint.Style.FILL_AND_STROKE
            }

        gradientColor =
            a.getColorOrThrow(StyleableResourceIds.timeDecorationCurrentTimeGradientColor)
        // Fixed 64dp column at the row's left edge, used for the label text and for its gradient
        // backdrop.
        labelWidth =
            DimenUtils.dpToPx(64)
                    .toInt()
        labelPadding =
            a.getDimensionPixelSize(
                    StyleableResourceIds.timeDecorationLabelPadding,
                    0,
            )
        timeTextSize = a.getDimensionPixelSizeOrThrow(StyleableResourceIds.timeDecorationTimeTextSize)
        amPmTextSize = a.getDimensionPixelSizeOrThrow(StyleableResourceIds.timeDecorationAmPmTextSize)

        a.recycle()

        // Built after recycle because they need only the sizes already copied out; one instance of
        // each is reused for every label.
        timeSpan = AbsoluteSizeSpan(timeTextSize)
        amPmSpan = AbsoluteSizeSpan(amPmTextSize)
    }

    /**
     * Returns a centered layout within labelWidth: one line such as 14:05 in 24-hour mode, or 2:05
     * above a bold PM in 12-hour mode, each part sized by its span.
     */
    private fun buildLabel(time: LocalDateTime): StaticLayout {
        val labelText = SpannableStringBuilder()
        if (is24Hour) {
            labelText.inSpans(timeSpan) { append(hour24Formatter.format(time)) }
        } else {
            labelText.inSpans(timeSpan) { append(hour12Formatter.format(time)) }
            labelText.append(System.lineSeparator())
            // Uppercased with the root locale, so the marker's casing does not change with the
            // device language.
            labelText.inSpans(amPmSpan, boldSpan) { append(amPmFormatter.format(time).uppercase(Locale.ROOT)) }
        }

        return labelText.buildStaticLayout(textPaint, labelWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 8.0f, false)
    }

    /**
     * Positions everything by the share of the slot already passed. With a 60-minute slot, a 240px
     * row, 15 minutes passed and a 40px label, timePassedPixel is 15*240/60 - 40/2 = 40, the
     * label's top, and timeLineY is 60, the line and label centre. The values are whole minutes
     * and whole pixels, so the indicator moves in one-minute steps.
     */
    private fun drawTimeIndicator(
            canvas: Canvas,
            child: View,
            currentDateTime: LocalDateTime,
            slot: TimeSlot,
    ) {
        val staticLayout = buildLabel(currentDateTime)
        val duration = Duration.between(slot.start, slot.end).toMinutes()
        val timePassed = Duration.between(slot.start, currentDateTime).toMinutes()
        val timePassedPixel =
                timePassed * child.getHeight() / duration - staticLayout.getHeight() / 2

        val timeLineY = (timePassedPixel + staticLayout.getHeight() / 2).toFloat()

        // Shades from the row's top down to the line, marking the elapsed part of the current
        // slot.
        canvas.drawRect(
                Rect(0, child.getY().toInt(), canvas.getWidth(), (child.getY() + timeLineY).toInt()),
                fillPaint,
        )

        // The shader runs from transparent at the label's top to gradientColor at its middle;
        // MIRROR repeats it reversed below, so the backdrop fades out again toward the label's
        // bottom. Its coordinates follow the current time, so a new Paint is made on each call.
        val paint =
                Paint().apply {
                    shader =
                            LinearGradient(
                                    0f,
                                    child.getY() + timePassedPixel,
                                    0f,
                                    child.getY() + timePassedPixel + staticLayout.getHeight() / 2f,
                                    Color.TRANSPARENT,
                                    gradientColor,
                                    Shader.TileMode.MIRROR,
                            )
                }

        canvas.drawRect(
                RectF(
                        0f,
                        child.getY() + timePassedPixel,
                        labelWidth.toFloat(),
                        child.getY() + timePassedPixel + staticLayout.getHeight(),
                ),
                paint,
        )

        // The line starts at the label column's right edge and stops 16dp short of the row's right
        // edge.
        canvas.drawLine(
                labelWidth.toFloat(),
                child.getY() + timeLineY,
                (child.getWidth() - DimenUtils.dpToPx(16)).toFloat(),
                child.getY() + timeLineY,
                linePaint,
        )

        // Translating the canvas puts the layout's top-left at the label's top; drawn last, the
        // text sits above the gradient and the shading.
        canvas.withTranslation(0f, child.getY() + timePassedPixel) { staticLayout.draw(this) }
    }

    /**
     * Runs after the children are drawn, so the shading and the indicator appear on top of the
     * rows.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        for (i in 0 until parent.getChildCount()) {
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

            // A negative position means the child has no adapter position; otherwise the position
            // indexes list directly.
            val position = parent.getChildAdapterPosition(child)
            if (position < 0) continue

            val item = list[position]
            // Taken in the zone passed to the constructor rather than the device's, and read again
            // for each child.
            val currentTime = LocalDateTime.now(locationTimeZoneId)

            // Slots that ended before now get their whole row shaded, the slot that contains now
            // according to TimeSlot.contains gets the indicator, and later slots are left
            // untouched.
            if (true == item.end.isBefore(currentTime)) {
                c.drawRect(
                        Rect(
                                0,
                                child.getY().toInt(),
                                parent.getWidth(),
                                (child.getY() + child.getHeight()).toInt(),
                        ),
                        fillPaint,
                )
            } else if (true == item.contains(currentTime)) {
                drawTimeIndicator(c, child, currentTime, item)
            }
        }
    }
}
