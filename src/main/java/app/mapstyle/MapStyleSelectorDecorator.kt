/*
 * Draws an accent-coloured rounded outline over the selected card of a RecyclerView and animates
 * it when the selection moves. setSelectedIndex only records the position and raises
 * pendingUpdate. The next onDrawOver measures the card, shifts currentRect into previousRect and
 * starts a ValueAnimator whose progress drives resolveTargetRect on each later frame. Growing from
 * nothing or shrinking to nothing scales one rect about its centre; otherwise the two rects are
 * interpolated. targetRect is shared scratch space for both the measured bounds and the drawn
 * result, so each measured value is copied out before resolveTargetRect overwrites it.
 */
package app.mapstyle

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

class MapStyleSelectorDecorator(
    private val context: Context,
    private val offsetPx: Int,
) : RecyclerView.ItemDecoration() {

    // Set when the selection changes; consumed on the next draw
    private var pendingUpdate = false

    /**
     * Non-null only while an animation runs; its end listener clears it, which lets onDrawOver go
     * back to tracking the card on every frame.
     */
    private var animator : android.animation.ValueAnimator? = null

    /**
     * Negative insets grow the rect by 1dp on every side, so the outline sits just outside the
     * card's edge.
     */
    private val insetX = -DimenUtils.dpToPx(1).toFloat()
    private val insetY = -DimenUtils.dpToPx(1).toFloat()

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = context.getColorCompat(ColorResourceIds.colorAccent)
        strokeWidth = DimenUtils.dpToPx(3).toFloat()
    }

    private val currentRect = RectF()
    private val previousRect = RectF()
    private val targetRect = RectF()
    /**
     * Animation fraction read by resolveTargetRect; it keeps its last value after an animation
     * ends.
     */
    private var progress = 1f
    private var selectedPosition = RecyclerView.NO_POSITION

    private var cornerRadius = DimenUtils.dpToPx(16)

    /**
     * Writes into targetRect, moving each edge from a towards b by t with ext.lerp.
     */
    private fun interpolateRect(a: RectF, b: RectF, t: Float) {
        targetRect.set(
            ext.lerp(a.left, b.left, t),
            ext.lerp(a.top, b.top, t),
            ext.lerp(a.right, b.right, t),
            ext.lerp(a.bottom, b.bottom, t)
        )
    }

    /**
     * Writes into targetRect a rect with the same centre and scaled size; for example, 100x80
     * centred at (150,140) with scale 0.5 gives (125,120,175,160).
     */
    private fun scaleRect(rect: RectF, scale: Float) {
        val w = rect.width() * scale / 2f
        val h = rect.height() * scale / 2f

        targetRect.set(
            rect.centerX() - w,
            rect.centerY() - h,
            rect.centerX() + w,
            rect.centerY() + h
        )
    }

    /**
     * Bounds start inverted (left at the parent width, right at 0) and widen to cover each
     * attached child bound to position. If the card is scrolled off, no child matches, so the rect
     * stays inverted, counts as empty and nothing is drawn.
     */
    private fun computeSelectedBounds(parent: RecyclerView, state: RecyclerView.State, position: Int, rect: RectF) {
        if (state.getItemCount() < 1 || position == RecyclerView.NO_POSITION) {
            rect.setEmpty()
            return
        }

        var left = parent.width.toFloat()
        var top = parent.height.toFloat()
        var right = 0f
        var bottom = 0f

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildViewHolder(child).bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION && position == pos) {
                left = min(left, child.left.toFloat())
                top = min(top, child.top.toFloat())
                right = max(right, child.right.toFloat())
                // The bottom is the child's top plus offsetPx, so the outline height stays fixed
                // whatever the card's own height.
                bottom = max(bottom, (child.top + offsetPx).toFloat())
            }
        }

        rect.set(left, top, right, bottom)
        rect.inset(insetX, insetY)
    }

    private fun drawRoundedRect(rect: RectF, canvas: Canvas) {
        if (rect.isEmpty) {
            return
        }

        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), strokePaint)
    }

    /**
     * Returns targetRect itself, so the result must be drawn before the next measurement reuses
     * it.
     */
    private fun resolveTargetRect(src: RectF, dst: RectF): RectF {
        when {
            // Animate from nothing to dst
            src.isEmpty -> {
                scaleRect(dst, progress)
            }
            // animate from src to nothing
            dst.isEmpty -> {
                scaleRect(src, progress)
            }
            // Finally animate src to dst
            else -> {
                interpolateRect(src, dst, progress)
            }
        }
        return targetRect
    }

    private fun animateRect(src: RectF, dst: RectF, parent: RecyclerView) {
        if (src.isEmpty && dst.isEmpty) {
            // Do not reset the animation if source and target rect are empty
            return
        }

        // Equal rects start no animation; progress keeps its old value, and interpolating a rect
        // with itself yields that same rect.
        if (src == dst) {
            return
        }

        // Shrinking runs from 1 to 0 so that scaleRect(src, progress) starts at full size; growing
        // and moving run from 0 to 1.
        val anim = if (dst.isEmpty) {
            ValueAnimator.ofFloat(1f, 0f)
        } else {
            ValueAnimator.ofFloat(0F, 1F)
        }

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animator = null
            }
        })

        // Each frame stores the fraction and asks the list to redraw, which calls onDrawOver
        // again.
        anim.addUpdateListener {
            progress = it.animatedValue as Float
            parent.invalidateItemDecorations()
        }

        anim.start()
        animator = anim
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (pendingUpdate) {
            pendingUpdate = false
            // Cancelling ends the running animation, and its end listener clears animator; the new
            // animation starts from the previous target rect, not from the partly moved one on
            // screen.
            if (animator != null) {
                animator?.cancel()
            }

            computeSelectedBounds(parent, state, selectedPosition, targetRect)

            // Order matters here: the old target moves into previousRect before the new one is
            // copied out of targetRect, which resolveTargetRect then reuses.
            previousRect.set(currentRect)
            currentRect.set(targetRect)

            animateRect(previousRect, currentRect, parent)
        } else if (animator == null) {
            // Follows the selected item while the list scrolls.
            computeSelectedBounds(parent, state, selectedPosition, targetRect)
            currentRect.set(targetRect)
            previousRect.set(currentRect)
        }

        val dst = resolveTargetRect(previousRect, currentRect)

        drawRoundedRect(dst, c)
    }

    /**
     * Only flags the change, and nothing moves until the list is next drawn; -1 (NO_POSITION)
     * clears the highlight with a shrink animation.
     */
    fun setSelectedIndex(index: Int) {
        selectedPosition = index
        pendingUpdate = true
    }
}
