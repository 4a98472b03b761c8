/*
 * Draws one rounded, filled and outlined box around the visible list children whose adapter
 * positions lie in a range. setRange only flags a change. The next onDraw measures the new bounds,
 * keeps the old ones as the start, and runs a ValueAnimator whose progress blends the two,
 * redrawing through invalidateItemDecorations. The start, target and animation rects and progress
 * are shared across these calls, and animRect is both scratch space and the drawn rectangle.
 */
package app.timetable.schedule

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResourceIds
import ext.DimenUtils
import ext.getColorCompat
import ext.lerp
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange

class DayRangeDecoration(
    private val context: Context
): RecyclerView.ItemDecoration() {
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val targetRect = RectF()
    private val startRect = RectF()
    private val animRect = RectF()
    private var animator: ValueAnimator? = null
    /**
     * Set by setRange and cleared by the next onDraw, so bounds are measured during a draw, when
     * the children are laid out.
     */
    private var needsUpdate = false
    private var progress = 1f
    /**
     * No child can match -1, because computeRangeBounds skips position -1, so nothing is drawn
     * before the first setRange.
     */
    private var range = -1..-1
    private var isHighlighted = true
    private val insetX = 2f
    private val insetY = 2f

    init {
        borderPaint.color = context.getColorCompat(ColorResourceIds.rangeBorder)
        borderPaint.strokeWidth = DimenUtils.dpToPx(2).toFloat()
        fillPaint.color = context.getColorCompat(ColorResourceIds.rangeFill)
        // setColor also replaces the alpha, so the 25/255 opacity must be applied after it, here
        // and in setHighlighted.
        fillPaint.alpha = 25
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (needsUpdate) {
            needsUpdate = false
            animator?.cancel()
            // The old target becomes the start before the new bounds overwrite it.
            computeRangeBounds(parent, state, range, animRect)
            startRect.set(targetRect)
            targetRect.set(animRect)
            animateRect(startRect, targetRect, parent)
        } else if (animator == null) {
            computeRangeBounds(parent, state, range, targetRect)
            startRect.set(targetRect)
        }
        drawRoundedHighlight(resolveRect(startRect, targetRect), canvas)
    }

    // Scales from the centre when one side is empty, otherwise interpolates between both rects.
    private fun resolveRect(from: RectF, to: RectF): RectF {
        when {
            from.isEmpty -> computeCenteredRect(to, progress)
            to.isEmpty -> computeCenteredRect(from, progress)
            else -> interpolateRect(from, to, progress)
        }
        return animRect
    }

    private fun animateRect(from: RectF, to: RectF, view: RecyclerView) {
        // When the new box is empty, the animation runs from 1 to 0 and shrinks the old box
        // towards its centre. Otherwise it runs from 0 to 1, growing from the centre if the old
        // box was empty. Clearing the animator at the end lets onDraw resume measuring each frame.
        if (from.isEmpty && to.isEmpty || from == to) return
        animator = (if (to.isEmpty) ValueAnimator.ofFloat(1f, 0f) else ValueAnimator.ofFloat(
            0f,
            1f
        )).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }
            })
            addUpdateListener {
                progress = animatedValue as Float
                view.invalidateItemDecorations()
            }
            start()
        }
    }

    private fun computeRangeBounds(
        view: RecyclerView,
        state: RecyclerView.State,
        range: IntRange,
        rect: RectF
    ) {
        if (state.getItemCount() < 1 || range.isEmpty()) {
            rect.setEmpty()
            return
        }
        var minX = view.width.toFloat()
        var minY = view.height.toFloat()
        var maxX = 0f
        var maxY = 0f
        val foundPositions = HashSet<Int>()
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val adapterPosition = view.getChildViewHolder(child).bindingAdapterPosition
            // Children with no adapter position are skipped, and each position counts once.
            // Example: children spanning x 0..100 and 100..200, y 0..80 give 0,0,200,80, inset to
            // 2,2,198,78.
            if (adapterPosition == -1) continue
            if (adapterPosition in range) {
                if (foundPositions.add(adapterPosition)) {
                    minX = min(minX, child.left.toFloat())
                    minY = min(minY, child.top.toFloat())
                    maxX = max(maxX, child.right.toFloat())
                    maxY = max(maxY, child.bottom.toFloat())
                }
            }
        }
        // If no visible child lies in the range, the starting values leave left at or past right,
        // which isEmpty treats as empty, so nothing is drawn.
        rect.set(minX, minY, maxX, maxY)
        rect.inset(insetX, insetY)
    }

    private fun interpolateRect(start: RectF, end: RectF, t: Float) {
        animRect.set(
            lerp(start.left, end.left, t),
            lerp(start.top, end.top, t),
            lerp(start.right, end.right, t),
            lerp(start.bottom, end.bottom, t)
        )
    }

    private fun computeCenteredRect(rect: RectF, t: Float) {
        // The half-sizes are scaled by t: a 100 by 40 box at t = 0.5 becomes 50 by 20 around the
        // same centre.
        val width = rect.width() * t / 2
        val height = rect.height() * t / 2
        animRect.set(
            rect.centerX() - width,
            rect.centerY() - height,
            rect.centerX() + width,
            rect.centerY() + height
        )
    }

    private fun drawRoundedHighlight(rect: RectF, canvas: Canvas) {
        if (rect.isEmpty) return
        val radius = DimenUtils.dpToPx(8).toFloat()
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        canvas.drawRoundRect(rect, radius, radius, borderPaint)
    }

    fun setRange(value: IntRange) {
        range = value
        needsUpdate = true
    }

    fun setHighlighted(highlighted: Boolean) {
        isHighlighted = highlighted
        borderPaint.color =
            context.getColorCompat(if (isHighlighted) ColorResourceIds.rangeBorder else ColorResourceIds.rangeBorderInactive)
        fillPaint.color =
            context.getColorCompat(if (isHighlighted) ColorResourceIds.rangeFill else ColorResourceIds.rangeFillInactive)
        fillPaint.alpha = 25
    }
}
