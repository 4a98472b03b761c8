/*
 * Draws brand section headers over the car list: a rounded strip across the top, a title above the
 * first car of each brand, and a pinned title that the next section pushes up. updateHeaderLayouts
 * rebuilds a map from each brand's first position to its text layout; getItemOffsets leaves
 * headerHeight of space above those positions, and onDrawOver walks the visible children from last
 * to first to draw titles into that space.
 */
package com.go.tou.presentation.profile.mycars.brandModel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResourceIds
import ext.buildStaticLayout
import ext.dpToPx
import ext.getColorCompat

class StickyHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val headerTopMargin = dpToPx(0)
    private val headerHeight = dpToPx(56)
    private val headerTextStart = dpToPx(16).toFloat()
    private val headerPaddingEnd = dpToPx(16).toFloat()
    private val headerBottomGap = dpToPx(8)

    /**
     * Keys are adapter positions in ascending order, since the map is built from distinctByTitle's
     * ordered pairs; null until the parent first has a width.
     */
    private var headerLayouts: Map<Int, StaticLayout>? = null

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColor(ColorResourceIds.b)
        style = Paint.Style.FILL_AND_STROKE
    }

    private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColorCompat(ColorResourceIds.v)
        textSize = dpToPx(22).toFloat()
    }

    /**
     * The text wraps within the parent width less both insets, so if dpToPx(16) is 48, a 1080 px
     * parent leaves 984 px.
     */
    private fun buildLayout(title: String, width: Int) = title.buildStaticLayout(
        paint = textPaint,
        width = (width - headerPaddingEnd - headerTextStart).toInt(),
        alignment = Layout.Alignment.ALIGN_NORMAL,
        spacingMultiplier = 1f,
        spacingExtra = 0f,
        includePadding = false
    )

    private fun drawHeaderBelow(
        c: Canvas,
        child: View,
        headerLayout: StaticLayout,
    ) {
        // The text starts at the child's bottom and is centred in a headerHeight band: with
        // headerHeight 168 and a 60 px layout, the padding is 54, so the text top sits 54 px below
        // the child.
        val top = child.y.toInt() + child.height
        val verticalPadding = (headerHeight - headerLayout.height) / 2
        val y = (top + verticalPadding).toFloat()
        val saveCount: Int = c.save()
        c.translate(headerTextStart, y)
        try {
            headerLayout.draw(c)
        } finally {
            c.restoreToCount(saveCount)
        }
    }

    private fun drawStickyHeader(
        c: Canvas,
        child: View,
        headerLayout: StaticLayout,
        boundToBottom: Boolean
    ) {
        val clampTop = child.y.toInt() - headerHeight
        val childBottom = child.y.toInt() + child.height
        val verticalPadding = (headerHeight - headerLayout.height) / 2
        // Follows the child's own header slot but never rises above verticalPadding, which pins
        // the title at the top once the child scrolls up.
        var top = (clampTop + verticalPadding).coerceAtLeast(verticalPadding)
        if (boundToBottom) {
            // When bound, the text bottom stays verticalPadding above the child's bottom, so the
            // title moves up with the child: y -100, height 200, headerHeight 168 and layout 60
            // give 54 unbound but -14 here.
            val headerBottomLimit = childBottom - headerLayout.height - verticalPadding
            top = top.coerceAtMost(headerBottomLimit)
        }
        val y = top.toFloat()
        val saveCount: Int = c.save()
        c.translate(headerTextStart, y)
        try {
            headerLayout.draw(c)
        } finally {
            c.restoreToCount(saveCount)
        }
    }

    private fun drawBackground(c: Canvas) {
        c.drawRoundRect(
            RectF(0f, 0f, c.width.toFloat(), headerHeight.toFloat() - headerBottomGap),
            dpToPx(16).toFloat(),
            dpToPx(16).toFloat(),
            backgroundPaint
        )
    }

    private fun findHeaderLayout(topItemIndex: Int): StaticLayout? {
        // Relies on ascending key order: keys 0, 5 and 9 with topItemIndex 7 pick 5, the closest
        // header strictly before it.
        return headerLayouts?.keys?.toList()
            ?.lastOrNull { it < topItemIndex }
            ?.let { headerLayouts?.get(it) }
    }

    private fun distinctByTitle(
        items: List<UICarModel>,
    ): List<Pair<Int, String>> {
        // Keeps only the first index of each brand, so brands A, A, B, A give (0, A) and (2, B),
        // and the A at index 3 gets no header of its own.
        val indexedTitles = items.mapIndexed { index, item -> index to item.carBrandName }

        val seenTitles = hashSetOf<String>()

        return indexedTitles.fold(mutableListOf()) { acc, (index, title) ->
            if (seenTitles.add(title)) acc.add(index to title)
            acc
        }
    }

    private fun updateHeaderLayouts(parent: RecyclerView) {
        // Before layout the width is 0, so the previous map stays in place rather than building
        // layouts with a non-positive width.
        if (parent.width <= 0) return

        // The cast fails for any adapter other than CarsSelectorAdapter.
        val cars: List<UICarModel> = (parent.adapter as CarsSelectorAdapter).currentList
        val items = distinctByTitle(cars)

        val map = items.associate { (index, title) ->
            index to buildLayout(title, parent.width)
        }

        headerLayouts = map.toMap()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        updateHeaderLayouts(parent)
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)

        if (headerLayouts?.get(pos) != null) {
            outRect.top = headerHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawBackground(c)

        // Children are walked bottom to top, so this is true when the child just below began a
        // section, which makes the current header stop at its own child's bottom.
        var triggerBoundingBottom = false

        // `topHeaderView` is a convenience to detect when to stick a new header to the top
        var topHeaderView: View? = null

        // `topItemIndex` refers to an items index in the layout list. We use it to detect when
        // the next item in the list can be pushed up
        var topItemIndex = Int.MAX_VALUE

        // Ends as the smallest visible position that has a header, since positions fall during the
        // walk.
        var currHeaderPosition = -1

        (parent.childCount - 1 downTo 0).forEach { i ->
            val child = parent.getChildAt(i)

            if (child == null) return@forEach

            if (child.y > parent.height || (child.y + child.height) < 0) return@forEach

            val position = parent.getChildAdapterPosition(child)
            if (position < 0) return@forEach

            updateHeaderLayouts(parent)
            if (position < topItemIndex) {
                topHeaderView = child
                topItemIndex = position
            }

            // Draw the sticky header
            val layout = headerLayouts?.get(position)
            if (layout != null) {
                drawStickyHeader(c, child, layout, triggerBoundingBottom)
                currHeaderPosition = position
                triggerBoundingBottom = true
            } else {
                triggerBoundingBottom = false
            }

            // For the second-to-last child, draw the next item's header below it
            if (parent.childCount - 2 == i) {
                headerLayouts?.get(position + 1)?.let { layout ->
                    drawHeaderBelow(c, child, layout)
                }
            }
        }

        // When the topmost visible item has no header of its own, draw an earlier header above it
        if (topHeaderView != null && topItemIndex != currHeaderPosition) {
            // The pinned header is pushed up only when the next section starts right after the top
            // item, for example a top item at 7 and a header at 8.
            findHeaderLayout(topItemIndex)?.let { layout ->
                drawStickyHeader(
                    c,
                    topHeaderView!!,
                    layout,
                    currHeaderPosition - topItemIndex == 1
                )
            }
        }
    }
}
