package archive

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
import com.go.tou.data.network.rest.responsebody.ArchiveReservationResponseBody
import ext.DateChecks
import ext.DimenUtils
import ext.buildStaticLayout
import ext.getColorCompat
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import spans.CustomTypefaceSpan

/**
 * Draws a date header above each row that starts a day group, plus a background band at the top.
 * It also reserves header space above those rows.
 */
class ReservationDateHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val topOffset = DimenUtils.dpToPx(0)

    /**
     * The height of the header
     * */
    private val headerHeight = DimenUtils.dpToPx(56)
    private val sidePadding = DimenUtils.dpToPx(16).toFloat()
    private val textEndPadding = DimenUtils.dpToPx(16).toFloat()

    /**
     * The height of the gradient at the bottom of the header
     * */
    private val gradientHeight = DimenUtils.dpToPx(8).toFloat()

    /**
     * The color of the gradient under header
     * */
    private val gradientColor = context.getColorCompat(ColorResourceIds.header_background)

    /**
     * [Paint] for drawing the background
     * */
    private val backgroundPaint =
        Paint().apply {
            isAntiAlias = true
            color = context.getColor(ColorResourceIds.header_background)
            style = Paint.Style.FILL_AND_STROKE
        }

    /**
     * The typeface for the text on the header
     * */
    private val typeface by lazy {
        val typeface =
            CustomTypefaceSpan(
                Typeface.create("sans-serif-medium", Typeface.NORMAL),
            )

        return@lazy typeface
    }

    /**
     * The [TextPaint] for rendering the text on the header
     * */
    private val textPaint =
        TextPaint().apply {
            style = Paint.Style.FILL
            color = context.getColorCompat(ColorResourceIds.header_text)
            textSize = DimenUtils.dpToPx(16).toFloat()
        }

    /**
     * The [Paint] for rendering lines on the header
     * */
    private val linePaint =
        Paint().apply {
            color = context.getColorCompat(ColorResourceIds.header_line)
            strokeWidth = 2f
        }

    /**
     * Stored header layouts for the reservations (for quick rendering)
     * */
    private var headerLayouts: Map<Int, StaticLayout>? = null

    /**
     * Build a [StaticLayout] for a header for a given day containing reservations
     *
     * @param date
     *  A date-time within the day to build the header for
     * @param width
     *  The stated width of the [StaticLayout],
     *  passed in to be able to calculate height in one pass
     * @param context
     *  The [Context] needed for translation
     * */
    private fun buildHeaderLayout(
        date: LocalDateTime,
        width: Int,
        context: Context,
    ): StaticLayout {
        val text =
            SpannableStringBuilder().apply {
                val start = this.length
                when {
                    DateChecks.isToday(date) ->
                        append(context.getString(StringResourceIds.today))

                    DateChecks.isTomorrow(date) ->
                        append(context.getString(StringResourceIds.tomorrow))

                    else -> append(TimeFormats.formatLocalDateTime(date))
                }
                setSpan(typeface, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

        // Text is centred within the parent width minus both paddings. With 16dp = 48px and a
        // 1080px parent, that is 984px.
        return text.buildStaticLayout(
            paint = textPaint,
            width = (width - textEndPadding - sidePadding).toInt(),
            alignment = Layout.Alignment.ALIGN_CENTER,
            spacingMultiplier = 1F,
            spacingExtra = 0F,
            includePadding = false,
        )
    }

    private fun drawHeader(
        canvas: Canvas,
        view: View,
        layout: StaticLayout,
        sticking: Boolean,
    ) {
        // Calculate vertical position
        val idealTop = view.y.toInt() - headerHeight
        val idealBottom = view.y.toInt() + view.height

        // Centres the text vertically in the header. With a 168px header and a 60px layout, the
        // padding is 54.
        val paddingV = (headerHeight - layout.height) / 2
        // Preliminary position without "sticking" calculations
        val idealY = (idealTop + paddingV).coerceAtLeast(paddingV)

        // Now we need to adjust so it (almost) never goes past the bottom
        val stickyY =
            if (sticking) {
                // Pull the header up to smoothly transition until it is off-screen
                idealY.coerceAtMost(idealBottom - layout.height - paddingV)
            } else {
                idealY
            }

        val bounds = Rect()

        // Measures the drawn text so the side lines stop at its edges.
        textPaint.getTextBounds(layout.text.toString(), 0, layout.text.length, bounds)

        // The lines sit at a fifth of the header height. That division is on Int, so a 168px
        // header gives 33, not 33.6.
        canvas.drawLine(
            sidePadding,
            stickyY.toFloat() + headerHeight / 5,
            (layout.width.toFloat() - bounds.width()) / 2,
            stickyY.toFloat() + headerHeight / 5,
            linePaint,
        )

        canvas.drawLine(
            (layout.width + textEndPadding - (layout.width.toFloat() - bounds.width()) / 2) + sidePadding,
            stickyY.toFloat() + headerHeight / 5,
            layout.width + textEndPadding,
            stickyY.toFloat() + headerHeight / 5,
            linePaint,
        )
        // Draw the layout
        val saveCount = canvas.save()
        // Layouts start at x = 0, so the translation supplies the side padding and vertical
        // position.
        canvas.translate(sidePadding, stickyY.toFloat())
        try {
            layout.draw(canvas)
        } finally {
            // Undoes the translation even if drawing throws, so later headers are not shifted.
            canvas.restoreToCount(saveCount)
        }
    }

    private fun drawBackground(canvas: Canvas) {
        // A solid band followed by a fade. With 56dp and 8dp, it is solid from 0 to 48dp and fades
        // to transparent from 48 to 56dp.
        canvas.drawRect(
            RectF(
                0F,
                0F,
                canvas.width.toFloat(),
                headerHeight.toFloat() - gradientHeight,
            ),
            backgroundPaint,
        )
        val gradientBoxPoint1 = headerHeight.toFloat() - gradientHeight
        val gradientBoxPoint2 = headerHeight.toFloat()

        canvas.drawRect(
            RectF(
                0F,
                gradientBoxPoint1,
                canvas.width.toFloat(),
                gradientBoxPoint2,
            ),
            Paint().apply {
                val gradient =
                    LinearGradient(
                        0F,
                        headerHeight.toFloat() - gradientHeight,
                        0F,
                        headerHeight.toFloat(),
                        gradientColor,
                        Color.TRANSPARENT,
                        Shader.TileMode.REPEAT,
                    )
                this.shader = gradient
            },
        )
    }

    /**
     * Finds the header of the closest position before [startingIndex] that has one
     *  @param [startingIndex] The position of the topmost visible child.
     *  */
    private fun findHeaderBefore(startingIndex: Int): StaticLayout? =
        headerLayouts?.keys?.toList()?.lastOrNull { it < startingIndex }?.let { index ->
            headerLayouts?.get(index)
        }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Painted first so every header is drawn over it.
        drawBackground(c)
        var topChild: View? = null
        var topChildPosition = Integer.MAX_VALUE
        var lastDrawnIndex = -1
        var sticking = false
        // We need to layout.draw backwards, because the last to be drawn will be visible on
        // top of the others
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i) ?: continue
            // Skip drawing if we're outside of parent
            if (child.y > parent.height || (child.y + child.height) < 0) {
                continue
            }
            val position = parent.getChildAdapterPosition(child)
            if (position < 0) continue
            // Ensure we have cached the header location
            updateHeaders(parent)
            // The smallest adapter position among drawn children is the topmost visible row.
            if (position < topChildPosition) {
                topChildPosition = position
                topChild = child
            }
            val header = headerLayouts?.get(position)
            if (header != null) {
                // Draw this header, make it sticky if it was the last one
                drawHeader(c, child, header, sticking)
                // Reset to false for a row without a header, so sticking holds only when the row
                // just below carried a header.
                sticking = true // All future ones must be sticky
                lastDrawnIndex = position
            } else {
                sticking = false
            }
        }
        // If the topmost row has its own header it was already drawn. Otherwise the header of its
        // day is drawn pinned to the top.
        if (topChild != null && topChildPosition != lastDrawnIndex) {
            // top child has no header
            // find the last one before it and draw it sticking
            val header = findHeaderBefore(topChildPosition)
            if (header != null) {
                // Sticks only when the very next row starts a new day, so that header pushes this
                // one up.
                drawHeader(c, topChild, header, lastDrawnIndex - topChildPosition == 1)
            }
        }
    }

    /**
     * Pairs each reservation's position with its end date, keeping only the first reservation of each day
     * */
    private fun List<ArchiveReservationResponseBody>.groupByDay():
            List<Pair<Int, LocalDateTime>> =
        mapIndexed { index, reservation -> Pair(index, reservation.endReserve) }
            .distinctBy {
                // distinctBy keeps the first pair for each key, so the earliest position in a
                // group gets the header.
                it.second.truncatedTo(ChronoUnit.DAYS)
            }

    private fun updateHeaders(recyclerView: RecyclerView) {
        // Layout widths come from the parent width. Before measurement the previous map is kept,
        // and none exists at first.
        if (recyclerView.width > 0) {
            // Only update if we actually have been measured
            val currentReservations =
                (recyclerView.adapter as NewArchiveReservationAdapter).getCurrentReservations()

            // The map is rebuilt completely each call. An empty list leaves no headers.
            headerLayouts = currentReservations.groupByDay().associate {
                it.first to buildHeaderLayout(it.second, recyclerView.width, recyclerView.context)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        updateHeaders(parent)

        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        val header = headerLayouts?.get(index)

        if (header != null) {
            // Header rows get the header height of space above them, and the header is drawn into
            // that gap.
            outRect.top = headerHeight
        }
    }
}
