/*
 * Adds day headers to a transaction list. The first transaction of each calendar day gets
 * headerHeight of extra space above it. A label reading Today, Yesterday or a formatted date is
 * drawn in that space. The label of the day at the top of the list stays pinned over a rounded
 * background whose bottom fades out. updateLabels rebuilds layoutsByPosition from the adapter, and
 * both getItemOffsets and onDraw call it before any lookup, so spacing and drawing read the same
 * map.
 */
package wallet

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
import androidx.core.graphics.withTranslation
import androidx.recyclerview.widget.RecyclerView
import app.charger.map.TimeFormats
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import com.go.tou.data.network.rest.moshiadapter.CardTransactions
import wallet.TransactionAdapter
import org.threeten.bp.LocalDateTime
import ext.DateChecks
import ext.DimenUtils
import ext.buildStaticLayout
import ext.getColorCompat
import org.threeten.bp.temporal.ChronoUnit
import spans.CustomTypefaceSpan

class StickyHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val topInset = DimenUtils.dp(0)
    private val headerHeight = DimenUtils.dp(56)
    private val startPadding = DimenUtils.dp(16).toFloat()
    private val endPadding = DimenUtils.dp(16).toFloat()
    private val gradientHeight = DimenUtils.dp(8)

    /**
     * Fills the rounded top bar of the pinned header; its height excludes the gradient strip below
     * it.
     */
    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColor(ColorResourceIds.HEADER_BACKGROUND)
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * A single span is created on first use and shared by every label.
     */
    private val spanLazy = lazy {
        CustomTypefaceSpan(Typeface.create("sans-serif-medium", Typeface.NORMAL))
    }

    /**
     * Maps the adapter position of each day's first transaction to its prebuilt label; it stays
     * null until the list has a width.
     */
    private var layoutsByPosition: Map<Int, StaticLayout>? = null
    /**
     * Start colour of the gradient, so the strip fades from the bar's colour to transparent.
     */
    private var headerColor = context.getColorCompat(ColorResourceIds.HEADER_BACKGROUND)
    private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColorCompat(ColorResourceIds.TEXT_PRIMARY)
        textSize = DimenUtils.dp(20).toFloat()
    }

    /**
     * DateChecks results are compared with true, so a null result falls through to the formatted
     * date. Wrap width leaves room for both paddings: a 1080 px list with 48 px paddings wraps at
     * 984.
     */
    private fun buildLabel(
        date: LocalDateTime, maxWidth: Int, context: Context
    ) = SpannableStringBuilder().apply {
        val span = getMediumSpan()
        val start = length
        if (DateChecks.isToday(date) == true) {
            append(context.getString(StringResourceIds.TODAY))
        } else if (DateChecks.isYesterday(date) == true) {
            append(context.getString(StringResourceIds.YESTERDAY))
        } else {
            append(TimeFormats.formatLocalDateTime(date))
        }
        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }.buildStaticLayout(
        textPaint, (maxWidth - endPadding - startPadding).toInt(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
    )

    private fun drawLabelBelow(
        canvas: Canvas, view: View, layout: StaticLayout
    ) {
        val x = startPadding
        // Centres the label in the header gap below the view, e.g. a 24 px label in a 56 px gap
        // starts 16 px under the view's bottom.
        val y = (view.y.toInt() + view.height).toFloat() +
                (headerHeight - layout.height) / 2
        canvas.withTranslation(x, y) { layout.draw(this) }
    }

    private fun drawStickyLabel(
        canvas: Canvas, view: View, layout: StaticLayout, crowded: Boolean
    ) {
        val topBound = view.y.toInt()
        val bottomBound = topBound + view.height

        // y1 centres the label in the header slot above the view. y2 clamps it to the top slot so
        // it pins. When crowded, y3 is capped so the label's bottom stays y0off above the view's
        // bottom. With headerHeight 56 and a 24 px label, y0off is 16. A view with top 20 gives y1
        // -20, pinned to 16. If that view is crowded and its bottom is 30, the cap is -10, so the
        // label slides up.
        val y0 = topBound - headerHeight
        val y0off = (headerHeight - layout.height) / 2
        val y1 = y0 + y0off

        val y2 = y1.coerceAtLeast(y0off)
        val y3 = if (crowded) {
            y2.coerceAtMost(bottomBound - layout.height - y0off)
        } else y2
        val x = startPadding
        val y = y3.toFloat()
        canvas.withTranslation(x, y) { layout.draw(this) }
    }

    private fun drawHeaderBackground(canvas: Canvas) {
        // The bar is drawn at the canvas top regardless of scroll, with 16 dp rounded corners.
        canvas.drawRoundRect(
            RectF(0f, 0f, canvas.width.toFloat(), headerHeight.toFloat()-gradientHeight),
            DimenUtils.dp(16).toFloat(),
            DimenUtils.dp(16).toFloat(),
            backgroundPaint
        )
        val shader = LinearGradient(
            0f,
            headerHeight.toFloat()-gradientHeight,
            0f,
            headerHeight.toFloat(),
            headerColor,
            Color.TRANSPARENT,
            Shader.TileMode.REPEAT
        )
        val rectangle = Paint().apply { this.shader = shader }
        canvas.drawRect(
            RectF(0f, headerHeight.toFloat()-gradientHeight, canvas.width.toFloat(), headerHeight.toFloat()),
            rectangle
        )
    }

    // Label of the closest day group that starts before the given position
    private fun findLabelBefore(position: Int): StaticLayout? {
        // Keys keep the ascending index order of distinctByDay, so scanning reversed returns the
        // greatest group start below position. With keys 0, 4 and 9, position 7 yields the label
        // at 4.
        layoutsByPosition?.keys?.toList()?.reversed()?.forEach {
            if (it < position) {
                return layoutsByPosition?.get(it)
            }
        }
        return null
    }

    private fun getMediumSpan(): CustomTypefaceSpan {
        return spanLazy.value
    }

    private val List<CardTransactions>.distinctByDay: List<Pair<Int, LocalDateTime>>
        get() = mapIndexed { i, transactions -> i to transactions.date }
            .distinctBy { pair -> pair.second.truncatedTo(ChronoUnit.DAYS) }

    private fun updateLabels(recyclerView: RecyclerView) {
        // A zero width keeps the previous map, because labels need a positive wrap width.
        if (recyclerView.width > 0) {
            // Requires the adapter to be a TransactionAdapter.
            val adapter = recyclerView.adapter as TransactionAdapter
            val context = recyclerView.context
            layoutsByPosition = adapter.getTransactions().distinctByDay.map {
                it.first to buildLabel(it.second, recyclerView.width, context)
            }.toMap()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val recyclerView = parent
        val transactionPosition = recyclerView.getChildAdapterPosition(view)

        updateLabels(recyclerView)

        super.getItemOffsets(outRect, view, parent, state)
        // Only group starts get the extra top space that their label is drawn into.
        if (layoutsByPosition?.get(transactionPosition) != null) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val recyclerView = parent

        drawHeaderBackground(c)

        var isLabelSticky = false
        var previousPosition = Int.MAX_VALUE
        var stickyHeader: View? = null
        var stickyPosition = -1
        // Walks from the bottom child up, so isLabelSticky tells whether the child just below also
        // started a group.
        for (i in recyclerView.childCount - 1 downTo 0) {
            val child = recyclerView.getChildAt(i) ?: continue
            // Skips children that lie fully above or below the list.
            if (child.y > recyclerView.height || (child.y + child.height) < 0) continue
            val position = recyclerView.getChildAdapterPosition(child)
            // Skips children without an adapter position, such as items being removed.
            if (position < 0) continue
            updateLabels(recyclerView)
            // The lowest position seen ends as the topmost item, whose view anchors the pinned
            // label.
            if (position < previousPosition) {
                previousPosition = position
                stickyHeader = child
            }
            val pageDate = layoutsByPosition?.get(position)
            if (pageDate != null) {
                drawStickyLabel(c, child, pageDate, isLabelSticky)
                isLabelSticky = true
                stickyPosition = position
            } else {
                isLabelSticky = false
            }
            // For the second-to-last child, draws the label for position + 1 in the gap under it.
            if (recyclerView.childCount - 2 == i) {
                val nextPageDate = layoutsByPosition?.get(position + 1)
                if (nextPageDate != null) {
                    drawLabelBelow(c, child, nextPageDate)
                }
            }
        }
        val sh = stickyHeader
        // Runs only when the top item does not start its own group. The pinned label then belongs
        // to the group containing that item. It is crowded when the next group starts at the very
        // next position, so the incoming header pushes it up.
        if (sh != null && previousPosition != stickyPosition) {
            findLabelBefore(previousPosition)?.let { pageDate ->
                drawStickyLabel(
                    c, sh, pageDate,
                    crowded = stickyPosition - previousPosition == 1
                )
            }
        }
    }
}
