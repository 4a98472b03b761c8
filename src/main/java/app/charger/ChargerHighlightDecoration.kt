/*
 * Draws a rounded 2dp stroke around the selected RecyclerView item on every draw pass. onDraw
 * measures the selected child's bounds, moves the last pass's bounds into previousRect and the new
 * ones into currentRect, then chooses one rect to draw from the pair. targetRect is shared scratch
 * space: computeItemBounds writes it first, and the scale and interpolate helpers then overwrite
 * it. The copies in onDraw must therefore happen before chooseTarget runs.
 */
package app.charger

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import ext.dpToPx
import ext.getColorCompat
import ext.lerp
import app.resources.ColorResourceIds
import java.util.HashSet
import kotlin.math.max
import kotlin.math.min

class ChargerHighlightDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val currentRect = RectF()
    private val previousRect = RectF()
    /**
     * Output of every helper; callers read it straight after the call, before the next helper
     * reuses it.
     */
    private val targetRect = RectF()
    /**
     * Used both as the size factor and as the interpolation fraction; at 1f, scaling leaves a rect
     * unchanged.
     */
    private var scale = 1f
    private var selectedPosition = RecyclerView.NO_POSITION
    private var selectionChanged = false
    /**
     * Negative values make RectF.inset grow the rect outward, by 2dp on each side.
     */
    private val insetX = -dpToPx(2).toFloat()
    private val insetY = -dpToPx(2).toFloat()
    private val cornerRadius = dpToPx(16)

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = context.getColorCompat(ColorResourceIds.selectionStroke)
        strokeWidth = dpToPx(2).toFloat()
    }

    /**
     * The new position is read on the next onDraw pass.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        selectionChanged = true
    }

    private fun interpolateRect(from: RectF, to: RectF, fraction: Float) {
        val left = lerp(from.left, to.left, fraction)
        val top = lerp(from.top, to.top, fraction)
        val right = lerp(from.right, to.right, fraction)
        val bottom = lerp(from.bottom, to.bottom, fraction)
        targetRect.set(left, top, right, bottom)
    }

    /**
     * Scales about the centre, e.g. a 100x40 rect with factor 0.5 becomes 50x20 around the same
     * centre point.
     */
    private fun scaleRect(rect: RectF, factor: Float) {
        val halfWidth = rect.width() * factor / 2
        val halfHeight = rect.height() * factor / 2
        val centerX = rect.centerX()
        val centerY = rect.centerY()
        targetRect.set(
            centerX - halfWidth,
            centerY - halfHeight,
            centerX + halfWidth,
            centerY + halfHeight
        )
    }

    private fun computeItemBounds(
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int,
        target: RectF
    ) {
        // With no items or no selection the rect is cleared, so drawHighlight draws nothing.
        if (state.itemCount < 1 || position == RecyclerView.NO_POSITION) {
            target.setEmpty()
            return
        }

        // Starts from inverted extremes so min/max take the child's edges; if the selected item
        // has no attached child, left stays at the parent width and right at 0, so the rect is
        // empty even after the inset.
        var left = parent.width.toFloat()
        var top = parent.height.toFloat()
        var right = 0f
        var bottom = 0f

        val visiblePositions = HashSet<Int>()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildViewHolder(child).adapterPosition
            // Skips children whose holder reports NO_POSITION.
            if (childAdapterPosition == RecyclerView.NO_POSITION) continue

            if (position == childAdapterPosition) {
                left = min(left, child.left.toFloat())
                top = min(top, child.top.toFloat())
                right = max(right, child.right.toFloat())
                bottom = max(bottom, child.bottom.toFloat())
            }
        }
        target.set(left, top, right, bottom)
        // Applies margins to widen highlight
        target.inset(insetX, insetY)
    }

    private fun drawHighlight(rect: RectF, canvas: Canvas) {
        // RectF.isEmpty is true when left >= right or top >= bottom, which covers cleared and
        // inverted rects.
        if (rect.isEmpty) return
        canvas.drawRoundRect(
            rect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            strokePaint
        )
    }

    /**
     * When one side is empty, the other is scaled about its centre; otherwise the two are
     * interpolated by scale. The result is always targetRect.
     */
    private fun chooseTarget(from: RectF, to: RectF): RectF {
        when {
            from.isEmpty -> scaleRect(to, scale)
            to.isEmpty -> scaleRect(from, scale)
            else -> interpolateRect(from, to, scale)
        }
        return targetRect
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Bounds go straight into targetRect and are copied out before chooseTarget overwrites it.
        computeItemBounds(parent, state, selectedPosition, targetRect)
        previousRect.set(currentRect)
        currentRect.set(targetRect)
        drawHighlight(chooseTarget(previousRect, currentRect), c)
    }
}
