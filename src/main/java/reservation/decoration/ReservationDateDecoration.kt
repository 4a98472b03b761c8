/*
 * Each day's first reservation gets space above it for a centered label (today, yesterday or a
 * date) between two divider lines. The topmost visible day's label stays pinned inside a shaded
 * band at the top. Header layouts are keyed by adapter position and rebuilt from the adapter's
 * items whenever offsets are measured or a child is drawn. onDrawOver paints the band, then each
 * visible header, then the pinned one.
 */
package reservation.decoration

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
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.charger.map.TimeFormats
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import com.go.tou.domain.entities.reservations.Reservation
import ext.buildStaticLayout
import ext.DateChecks
import ext.dpToPx
import ext.drawLayoutAt
import ext.getColorCompat
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import spans.CustomTypefaceSpan

class ReservationDateDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val noPadding = dpToPx(0)
    /**
     * Band height in pixels: it is the top offset of each day's first item and also the height of
     * the pinned band.
     */
    private val headerHeight = dpToPx(56)
    private val startPadding = dpToPx(16).toFloat()
    private val endPadding = dpToPx(16).toFloat()
    private val gradientHeight = dpToPx(8).toFloat()
    private var gradientColor = context.getColorCompat(ColorResourceIds.headerBackground)
    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColor(ColorResourceIds.headerBackground)
        style = Paint.Style.FILL_AND_STROKE
    }
    private val typefaceLazy = lazy { CustomTypefaceSpan(Typeface.create("sans-serif-medium", Typeface.NORMAL)) }
    private var textPaint = TextPaint().apply {
        style = Paint.Style.FILL
        color = context.getColorCompat(ColorResourceIds.headerText)
        textSize = dpToPx(16).toFloat()
    }
    private var dividerPaint = Paint().apply {
        color = context.getColorCompat(ColorResourceIds.headerDivider)
        strokeWidth = 2f
    }
    /**
     * Maps the adapter position of each day's first reservation to its label; it is null until the
     * list has a width.
     */
    private var headerLayouts: Map<Int, StaticLayout>? = null

    /**
     * Labels the day as today, yesterday or a formatted date in the medium typeface, centered in
     * the list width minus both paddings.
     */
    private fun createHeaderLayout(dateTime: LocalDateTime, width: Int, context: Context): StaticLayout {
        val content = SpannableStringBuilder()
        val start1 = content.length
        val span = getHeaderSpan()
        if (DateChecks.isToday(dateTime) == true) {
            content.append(context.getString(StringResourceIds.today))
        } else if (DateChecks.isYesterday(dateTime) == true) {
            content.append(context.getString(StringResourceIds.yesterday))
        } else {
            content.append(TimeFormats.formatDate(dateTime.toLocalDate()))
        }
        content.setSpan(span, start1, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return buildStaticLayout(content, textPaint, (width - endPadding - startPadding).toInt(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
    }

    private fun drawHeader(c: Canvas, child: View, layout: StaticLayout, isSticky: Boolean) {
        val childMidHeight = child.y.toInt()
        val childTopOrig = childMidHeight - headerHeight
        val childBottom = childMidHeight + child.height
        // Vertical gap that centers the text in the band, for example (168 - 58) / 2 = 55 px.
        val margin = (headerHeight - layout.height) / 2
        // drawing header section
        var childTop = (childTopOrig + margin).coerceAtLeast(margin)
        // The header is pinned at margin once its band would rise above the top. Sticky instead
        // slides it up so it ends margin above the child's bottom. With child y -100 and height
        // 150, max(-213, 55) = 55, then min(55, 50 - 58 - 55) = -63.
        if (isSticky) {
            childTop = childTop.coerceAtMost(childBottom - layout.height - margin)
        }

        val lineHeight = headerHeight / 5
        // get bounds for text
        val bounds = Rect()
        val headerText = layout.text.toString()
        textPaint.getTextBounds(headerText, 0, headerText.length, bounds)

        val dashLineTop = childTop + lineHeight.toFloat()
        c.drawLine(startPadding, dashLineTop, (layout.width - bounds.width()) / 2f, dashLineTop, dividerPaint)
        // The lines stop one padding short of the centered text. For a 1080 px list, 48 px
        // paddings and 300 px of text, the text spans 390 to 690, the left line runs 48 to 342 and
        // the right line runs 738 to 1032.
        val dashLineRight = (layout.width + endPadding - (layout.width - bounds.width()) / 2f + startPadding).toFloat()
        c.drawLine(dashLineRight, dashLineTop, layout.width + endPadding, dashLineTop, dividerPaint)

        layout.drawLayoutAt(c, startPadding, childTop.toFloat())
    }

    /**
     * Paints the top band solid down to the last gradientHeight pixels, which fade from the header
     * color to transparent.
     */
    private fun drawHeaderBackground(c: Canvas) {
        c.drawRect(
            RectF(0f, 0f, c.width.toFloat(), headerHeight - gradientHeight),
            backgroundPaint,
        )
        c.drawRect(
            RectF(
                0f,
                headerHeight - gradientHeight,
                c.width.toFloat(),
                headerHeight.toFloat(),
            ),
            Paint().apply {
                shader = LinearGradient(
                    0f,
                    headerHeight - gradientHeight,
                    0f,
                    headerHeight.toFloat(),
                    gradientColor,
                    Color.TRANSPARENT,
                    Shader.TileMode.REPEAT,
                )
            },
        )
    }

    /**
     * Returns the label of the nearest day start strictly before position, or null if none
     * precedes it.
     */
    private fun findHeaderLayoutBefore(position: Int): StaticLayout? {
        val layoutKeys = headerLayouts?.keys?.toList() ?: emptyList()
        // keys are in ascending adapter order, so the closest preceding header is the last match
        val previousLayoutKey = layoutKeys.findLast { it < position } ?: return null
        return headerLayouts?.get(previousLayoutKey)
    }

    private fun getHeaderSpan() = typefaceLazy.value

    /**
     * Keeps the first index of each calendar day of the end time, in order of first appearance.
     * End days A, A, B, A give indices 0 and 2, so index 3 gets no header.
     */
    private fun groupByDay(list: List<Reservation>): List<Pair<Int, LocalDateTime>> {
        return list
            .mapIndexed { index, reservation ->
                index to reservation.localDataTimeEnd
            }.groupBy { (_, secondsTimestamp) ->
                val range = secondsTimestamp.truncatedTo(ChronoUnit.DAYS)
                range
            }.values
            .flatMap { it.take(1) }
    }

    /**
     * The adapter must be a ReservationAdapter or the cast throws; at zero width the previous map,
     * possibly null, is kept.
     */
    private fun updateHeaders(view: RecyclerView) {
        // layouts can only be built once the list has a width
        if (view.width > 0) {
            headerLayouts = groupByDay((view.adapter as ReservationAdapter).getItems())
                .associate {
                    it.first to createHeaderLayout(it.second, view.width, view.context)
                }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        updateHeaders(parent)
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Day-start items get room for the band above them; before any layouts exist, no space is
        // reserved.
        if (headerLayouts?.get(position) != null) {
            // Set the item offset to the header height
            outRect.top = headerHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawHeaderBackground(c)
        // These track the smallest visible adapter position and its child, and the last header
        // drawn in the loop.
        var previousTopmostChild: View? = null
        var previousTopmostLayoutPosition = Int.MAX_VALUE
        var previousDrawedHeaderPosition = -1
        var isPreviousTopmostChildInDateRange = false

        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i) ?: continue

            // check if item is in bounds
            if (child.y > parent.height || child.y + child.height < 0) continue

            val layoutPosition = parent.getChildAdapterPosition(child)
            // Skips children without an adapter position, where NO_POSITION is -1.
            if (layoutPosition < 0) continue

            updateHeaders(parent)

            if (layoutPosition < previousTopmostLayoutPosition) {
                previousTopmostLayoutPosition = layoutPosition
                previousTopmostChild = child
            }

            val header = headerLayouts?.get(layoutPosition)
            if (header != null) {
                // Sticky only changes a header that is pinned at the top. If the child visited
                // just before also started a day, this header is pushed up with its child's bottom
                // instead of overlapping that next one.
                drawHeader(c, child, header, isSticky = isPreviousTopmostChildInDateRange)
                previousDrawedHeaderPosition = layoutPosition
                isPreviousTopmostChildInDateRange = true
            } else {
                isPreviousTopmostChildInDateRange = false
            }
        }

        // A topmost child that does not start a day shows its day's label pinned over it. The
        // label is pushed up only when the last header drawn is at the very next position, for
        // example topmost 4 with a header drawn at 5.
        if (previousTopmostChild != null && previousTopmostLayoutPosition != previousDrawedHeaderPosition) {
            val previousHeader = findHeaderLayoutBefore(previousTopmostLayoutPosition)
            if (previousHeader != null) {
                drawHeader(
                    c,
                    previousTopmostChild,
                    previousHeader,
                    isSticky = previousDrawedHeaderPosition - previousTopmostLayoutPosition == 1,
                )
            }
        }
    }
}
