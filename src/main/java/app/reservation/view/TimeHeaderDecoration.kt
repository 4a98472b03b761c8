/*
 * Draws text labels for each visible time-slot row of a RecyclerView as an item decoration: a
 * title chosen by reservation type, a start–end time line, and, for the user's own priced slots,
 * an estimated cost. The constructor resolves colors, fonts and a tiled pattern from a styled
 * attribute set once. After that, onDraw walks the attached children on every pass, maps each one
 * to its TimeSlot by adapter position in the given list, builds spanned StaticLayouts through the
 * create*Layout helpers and draws them with canvas translations. The list must line up index for
 * index with adapter positions. The swipe callback's swipedPosition and swipeOffset are read while
 * drawing, so text on the swiped row moves with it.
 */
package app.reservation.view

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.withTranslation
import androidx.recyclerview.widget.RecyclerView
import app.charger.map.PriceFormatter
import app.charger.map.QuantityFormatter
import app.charger.map.TimeFormats
import spans.CustomTypefaceSpan
import app.timeslots.ReservationType
import app.timeslots.SwipeRevealCallback
import app.timeslots.TimeSlot
import com.go.tou.domain.entities.EstimatedKwCost
import org.threeten.bp.LocalDateTime as TimePoint
import org.threeten.bp.Duration as TimeSpan
import compat.ContextDrawables
import ext.buildEllipsizedLayout
import ext.buildStaticLayout
import ext.dpToPx
import ext.getColorCompat
import ext.logError
import org.threeten.bp.format.DateTimeFormatter

/**
 * The list is read by adapter position in onDraw, so it must hold the same slots in the same order
 * as the adapter; an index past its end throws.
 */
internal class TimeHeaderDecoration(
    context: Context,
    private val list: List<TimeSlot>,
    private val itemTouchHelperCallBack: SwipeRevealCallback,
) : RecyclerView.ItemDecoration() {
    val appContext: Context = context

    /**
     * Read inside createRangeLayout on every draw, so toggling it changes the range line the next
     * time the decoration is drawn.
     */
    var showExtraLabel: Boolean = false

    /**
     * Vertical gap in pixels used by the baseY arithmetic in onDraw; it is added twice to the text
     * block height and once more when the block is pushed up against a row's bottom.
     */
    private val padding = 4.dpToPx()
    /**
     * Fraction of the canvas width given to title and range text; on a 1080 px canvas the layouts
     * wrap at 756 px.
     */
    private val widthRatio = 0.7F
    private val timeFormat12 = DateTimeFormatter.ofPattern("h:mm a")
    private val timeFormat24 = DateTimeFormatter.ofPattern("HH:mm")
    /**
     * Resolved once at construction, so a change to the device's 12/24-hour setting is only picked
     * up by a new decoration instance.
     */
    private val use24HourFormat = TimeFormats.is24Hour(appContext)
    private val backgroundPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

    /**
     * The lazy titles are looked up from resources on first use, which is the first draw that
     * needs them, and reused afterwards.
     */
    private val reservationInProgressTitle: String by lazy {
        appContext.getString(app.resources.StringResourceIds.reservation_in_progress)
    }
    private val reservationTitle: String by lazy {
        appContext.getString(app.resources.StringResourceIds.reservation)
    }
    private val notWorkingHoursTitle: String by lazy {
        appContext.getString(app.resources.StringResourceIds.not_working_hours)
    }
    private val chargerBookedTitle: String by lazy {
        appContext.getString(app.resources.StringResourceIds.charger_booked)
    }
    private val unknownCostText: String by lazy {
        appContext.getString(app.resources.StringResourceIds.cost_unknown)
    }

    /**
     * Both typeface spans are created lazily and the same instances are attached to every builder
     * that uses them.
     */
    private val boldTypeface by lazy {
        CustomTypefaceSpan(
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        )
    }

    private val boldTypefaceAlt by lazy {
        CustomTypefaceSpan(
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        )
    }


    private val patternPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

    private val strokePaint =
        Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 2.dpToPx().toFloat()
        }
    private val reservationSpan: ForegroundColorSpan
    private val sessionSpan: ForegroundColorSpan
    private val notWorkingSpan: ForegroundColorSpan
    private val rangeSpan: ForegroundColorSpan
    private val costSpan: ForegroundColorSpan
    private val unitSpan: ForegroundColorSpan
    private val cellWidthPx = 64.dpToPx()
    private val costMarginPx = 16.dpToPx()


    private val labelPaint: TextPaint
    private val titlePaint: TextPaint
    private val costPaint: TextPaint

    init {
        // The typed array feeds both titlePaint and costPaint below and is recycled only at the
        // end of init, so every read from it must stay above the recycle call.
        val a =
            appContext.obtainStyledAttributes(
                app.resources.StyleResourceIds.TimeHeaderText,
                app.resources.StyleableResourceIds.TimeHeaderTextAttrs,
            )
        backgroundPaint.color = appContext.getColorCompat(app.resources.ColorResourceIds.decoration_background)
        strokePaint.color =
            appContext.getColorCompat(app.resources.ColorResourceIds.decoration_stroke)
        reservationSpan = ForegroundColorSpan(appContext.getColorCompat(app.resources.ColorResourceIds.reservation_text))
        sessionSpan = ForegroundColorSpan(appContext.getColorCompat(app.resources.ColorResourceIds.session_text))
        notWorkingSpan = ForegroundColorSpan(appContext.getColorCompat(app.resources.ColorResourceIds.not_working_text))
        rangeSpan = ForegroundColorSpan(appContext.getColorCompat(app.resources.ColorResourceIds.time_range_text))
        costSpan = ForegroundColorSpan(appContext.getColorCompat(app.resources.ColorResourceIds.cost_text))
        unitSpan = ForegroundColorSpan(appContext.getColorCompat(app.resources.ColorResourceIds.secondary_text))
        // The not-null assertion throws during construction if the pattern drawable cannot be
        // loaded; the bitmap tiles in both directions through REPEAT.
        val bitmap = ContextDrawables.getDrawable(appContext, app.resources.ColorIds.slot_pattern)!!.toBitmap()
        patternPaint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        titlePaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                // getColorOrThrow throws if the style does not define the text color, which aborts
                // construction.
                color = a.getColorOrThrow(app.resources.StyleableResourceIds.TimeHeaderTextAttrs_textColor)
                // A missing or unloadable font family is swallowed here, leaving the paint on the
                // default typeface instead of failing construction.
                try {
                    typeface =
                        ResourcesCompat.getFont(
                            appContext,
                            a.getResourceIdOrThrow(app.resources.StyleableResourceIds.TimeHeaderTextAttrs_fontFamily),
                        )
                } catch (e: Exception) {
                    // do nothing
                }
            }
        // Carries no size or color of its own; every layout built with it gets size, weight and
        // color from the spans on its text.
        labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        costPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = appContext.getColorCompat(app.resources.ColorResourceIds.secondary_text)
                // A fixed 11 dp size; note that drawCost uses this paint only to measure the cost
                // string.
                textSize = 11.dpToPx().toFloat()

                try {
                    typeface =
                        ResourcesCompat.getFont(
                            appContext,
                            a.getResourceIdOrThrow(app.resources.StyleableResourceIds.TimeHeaderTextAttrs_fontFamily),
                        )
                } catch (e: Exception) {
                    // do nothing
                }
            }
        // Returns the typed array to the system; reading from it after this line is not allowed.
        a.recycle()
    }

    /**
     * Wraps the text in one span run of 12 dp, medium weight and the cost color, then lays it out
     * at the given width; drawCost is its only caller here.
     */
    private fun createLabelLayout(
        text: String,
        textWidth: Int,
    ): StaticLayout {
        val builder = SpannableStringBuilder()
        val spanItem =
            listOf(
                AbsoluteSizeSpan(12.dpToPx()),
                boldTypeface,
                costSpan,
            )
        // Spans are set from the builder's length before the append to its length after, so each
        // span covers exactly the appended text.
        val start = builder.length
        builder.append(text)
        spanItem.forEach {
            builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val titleLayout =
            buildStaticLayout(
                builder,
                labelPaint,
                textWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1F,
                8F,
                false,
            )
        return titleLayout
    }

    /**
     * Builds the second text line under the title, a leading line break followed by "start–end"
     * and optionally the extra label. For a slot of 10:00–10:15 the builder stays empty; for
     * 10:00–10:30 it gets the range text.
     */
    private fun createRangeLayout(
        start: TimePoint,
        end: TimePoint,
        textWidth: Int,
        context: Context,
    ): StaticLayout {
        val builder = SpannableStringBuilder()
        // The time range line is only shown for slots of at least 20 minutes.
        if (TimeSpan.between(start, end).toMinutes() >= 20) {
            // The leading separator pushes the range text one line below the top of this layout,
            // which onDraw already places under the title.
            builder.append(System.lineSeparator())
            val spanItem =
                listOf(
                    AbsoluteSizeSpan(12.dpToPx()),
                    boldTypefaceAlt,
                    rangeSpan,
                )
            val rangeStart = builder.length
            builder.append(
                context.getString(
                    app.resources.StringResourceIds.time_range,
                    formatTime(start),
                    formatTime(end),
                ),
            )
            spanItem.forEach {
                builder.setSpan(it, rangeStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // The extra label goes on the same line as the range, after a space, in the secondary
            // text color.
            if (showExtraLabel) {
                val spanItem =
                    listOf(
                        AbsoluteSizeSpan(12.dpToPx()),
                        boldTypefaceAlt,
                        unitSpan,
                    )
                val labelStart = builder.length
                builder.append(" ")
                builder.append(context.getString(app.resources.StringResourceIds.extra_label))
                spanItem.forEach {
                    builder.setSpan(it, labelStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }

        val rangeLayout =
            buildStaticLayout(
                builder,
                labelPaint,
                textWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1F,
                8F,
                false,
            )
        return rangeLayout
    }

    /**
     * Chooses the title text and its color span from the slot type: own reservations and own
     * sessions share one title, an in-progress reservation has its own, other sessions show the
     * given title or a fallback, and non-working hours have theirs. Any other type leaves the text
     * empty.
     */
    private fun createTitleLayout(
        textWidth: Int,
        type: ReservationType,
        title: String?,
    ): StaticLayout =
        buildEllipsizedLayout(
            SpannableStringBuilder().apply {
                when (type) {
                    ReservationType.USER_RESERVATION, ReservationType.USER_SESSION -> {
                        val spanItem =
                            listOf(
                                AbsoluteSizeSpan(12.dpToPx()),
                                boldTypeface,
                                reservationSpan,
                            )
                        val start = length
                        append(reservationTitle)
                        spanItem.forEach {
                            setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    ReservationType.USER_RESERVATION_IN_PROGRESS -> {
                        val spanItem =
                            listOf(
                                AbsoluteSizeSpan(12.dpToPx()),
                                boldTypeface,
                                reservationSpan,
                            )
                        val start = length
                        append(reservationInProgressTitle)
                        spanItem.forEach {
                            setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    ReservationType.SESSION -> {
                        val spanItem =
                            listOf(
                                AbsoluteSizeSpan(12.dpToPx()),
                                boldTypeface,
                                sessionSpan,
                            )
                        val start = length
                        // For example, a session with a null carBrandModelString shows the
                        // charger-booked text instead.
                        append(title ?: chargerBookedTitle)
                        spanItem.forEach {
                            setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    ReservationType.NOT_WORKING_HOURS -> {
                        val spanItem =
                            listOf(
                                AbsoluteSizeSpan(12.dpToPx()),
                                boldTypeface,
                                notWorkingSpan,
                            )
                        val start = length
                        append(notWorkingHoursTitle)
                        spanItem.forEach {
                            setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            },
            labelPaint,
            textWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1F,
            8F,
            false,
        )

    /**
     * With the 24-hour setting, 14:05 becomes "14:05"; otherwise the pattern yields "2:05 PM",
     * with the am/pm marker following the formatter's default locale.
     */
    private fun formatTime(time: TimePoint): String =
        if (use24HourFormat) {
            timeFormat24.format(time)
        } else {
            timeFormat12.format(time)
        }

    /**
     * Draws the cost on the same baseY as the title, placed from the canvas's right edge and
     * shifted by the same swipe offset as the row's other text.
     */
    private fun drawCost(
        cost: EstimatedKwCost,
        c: Canvas,
        context: Context,
        baseY: Float,
        leftIndent: Float,
    ) {
        val priceAmount = cost.cost
        // A null or zero amount both show the unknown-cost text; any other amount becomes "<short
        // price> <currency>-<quantity>", with both numbers formatted from the same amount.
        val costText =
            if (priceAmount == null || priceAmount == 0F) {
                unknownCostText
            } else {
                buildString {
                    append(PriceFormatter.formatDecimalShort(priceAmount))
                    append(" ")
                    append(cost.currency)
                    append("-")
                    append(QuantityFormatter.formatQuantity(context, priceAmount))
                }
            }
        // Create a static layout for the cost text.
        val costLayout = createLabelLayout(costText, c.width)
        val costWidth = costPaint.measureText(costText)
        // x subtracts the measured width plus two 16 dp margins from the canvas width; at a
        // density of 2 on a 1080 px canvas with a 100 px string, x = 1080 - 100 - 32 - 32 = 916
        // before the swipe offset.
        val x = c.width - costWidth - costMarginPx - 16.dpToPx() + leftIndent
        c.withTranslation(x, baseY) {
            costLayout.draw(this)
        }
    }

    /**
     * ItemDecoration.onDraw runs before the children are drawn, so this text is painted beneath
     * the row views. All layouts are rebuilt for each visible child on every pass.
     */
    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        for (i in 0 until parent.childCount) {
            val child =
                parent.getChildAt(i)
            // A null child is logged with the index, child count and state, then skipped so the
            // remaining rows still draw.
            if (child == null) {
                logError(
                    "TimeHeaders error",
                    """
                        |View is null. Index: $i, childCount: ${parent.childCount},
                        |RecyclerView.State: $state
                    """.trimMargin(),
                    null,
                )
                continue
            }
            // Skips rows lying wholly below the parent or wholly above its top edge.
            if (child.y > parent.height || child.y + child.height < 0) continue
            val index = parent.getChildAdapterPosition(child)
            // getChildAdapterPosition returns -1 (NO_POSITION) when the child has no known adapter
            // position, so such rows are skipped rather than used as a list index.
            if (index < 0) continue

            val timeSlot = list[index]
            if (timeSlot.isEmptySlot()) continue

            val textWidth = (c.width * widthRatio).toInt()
            val titleLayout =
                createTitleLayout(textWidth, timeSlot.timeSlotType, timeSlot.carBrandModelString)
            val firstTextBlockHeight = titleLayout.height
            val (timeStart, timeEnd) = timeSlot.start to timeSlot.end
            val rangeLayout = createRangeLayout(timeStart, timeEnd, textWidth, parent.context)

            val secondaryTextBlockHeight = rangeLayout.height

            // Total height of title plus range with padding above and below; for example, with 4
            // px padding, a 20 px title and an 18 px range it is 20 + 18 + 8 = 46.
            val textBlockHeight = firstTextBlockHeight + secondaryTextBlockHeight + 2 * padding
            // Keeps the text inside the visible part of the row. Using the numbers above, a row
            // whose bottom is at 40 (≤ 46 + 8) gets baseY = 40 - 50 = -10, so the block rides up
            // with the row's bottom. A row at y = -30 with height 200 gets baseY = 4, pinned to
            // the top. A row fully on screen at y = 120 gets 124.
            val baseY =
                if (child.y + child.height <= textBlockHeight + 2 * padding) {
                    child.y + child.height - (textBlockHeight + padding)
                } else {
                    if (child.y >= 0) {
                        padding + child.y
                    } else {
                        padding.toFloat()
                    }
                }

            // Only the row whose adapter position matches the callback's swiped position gets the
            // swipe offset; every other row uses 0.
            val leftIndent =
                when (index) {
                    itemTouchHelperCallBack.swipedPosition ->
                        itemTouchHelperCallBack
                            .swipeOffset
                    else -> 0F
                }

            // Title and range share an x of 80 dp from the left plus the swipe offset, and the
            // range is drawn directly under the title's height.
            c.withTranslation(80.dpToPx() + leftIndent, baseY) {
                titleLayout.draw(this)
            }

            c.withTranslation(80.dpToPx() + leftIndent, baseY + firstTextBlockHeight) {
                rangeLayout.draw(this)
            }

            // Cost is drawn only when the slot has a price and is owned by the user.
            timeSlot.reservationPrice?.let { cost ->
                if (timeSlot.isUserOwned()) {
                    drawCost(cost, c, appContext, baseY, leftIndent)
                }
            }
        }
    }
}
