/*
 * Lets RecyclerView rows be swiped left or right to uncover a coloured rounded background with an
 * icon, and turns a swipe released beyond a set distance into an onSwipeLeft or onSwipeRight call.
 * ItemTouchHelper drives all of it through onChildDraw, which damps the translation, tracks
 * distance bands with canSwipe and swipePending, calls the abstract hooks and draws under the row.
 * animateSwipe runs a short ValueAnimator whose animatedFraction resizes the icon, and each step
 * forces a redraw. Only ListenerSlotViewHolder rows can be swiped.
 */
package app.timeslots

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.timeline.ui.ListenerSlotViewHolder
import com.go.tou.R
import ext.dpToPx
import ext.getColorCompat
import kotlin.math.abs
import kotlin.math.sqrt
import kotlin.math.withSign

/**
 * SimpleCallback gets no drag directions, only start and end swipes; the constructor recyclerView
 * is used only for its context, for colours and icons.
 */
abstract class SwipeRevealCallback(
    private val recyclerView: RecyclerView,
) : ItemTouchHelper.SimpleCallback(0, RIGHT or LEFT) {
    /**
     * Called each time the drag enters the band beyond dismissDistance while armed, and when it
     * falls to snapDistance or below while armed, before the icon animation starts.
     */
    abstract fun onSwipeStart()

    /**
     * The action hooks get swipedPosition from the latest draw, which is RecyclerView.NO_POSITION
     * (-1) if the row has no adapter position.
     */
    abstract fun onSwipeLeft(swipedPosition: Int)

    abstract fun onSwipeRight(swipedPosition: Int)

    private var animator: ValueAnimator? = null
    /**
     * Last damped translation given to super.onChildDraw, readable from outside.
     */
    var swipeOffset = 0.0f
        private set
    private var firstDraw = true
    var swipedPosition = -1
        private set
    /**
     * Icon animation progress from -1 (icon shrunk) to 0 (intrinsic size); starting at -1 lets the
     * first growth animation run.
     */
    private var animatedFraction: Float = -1.0f

    /**
     * Pixels the icon loses on each side when animatedFraction is -1.
     */
    private val iconScale = 10
    private val swipeSlopeFactor = 8

    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply { style = Paint.Style.FILL }
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply { style = Paint.Style.FILL }

    /**
     * The background runs from leftInset past the row's left edge to iconInset before its right
     * edge, and icons sit a further iconInset inside it.
     */
    private val leftInset = 64.dpToPx()
    private val iconInset = 16.dpToPx()
    private val maxSwipeDistance = 88.dpToPx()
    /**
     * Beyond dismissDistance arms an action, between the two re-arms, at or below snapDistance
     * resets; the gap keeps jitter near one edge from calling onSwipeStart repeatedly.
     */
    private val dismissDistance = 64.dpToPx()
    private val snapDistance = 40.dpToPx()

    /**
     * swipePending means an action is owed once the finger lifts; both start true, so the first
     * draw of a small drag takes the reset branch and calls onSwipeStart.
     */
    private var canSwipe = true
    private var swipePending = true

    init {
        leftPaint.color = recyclerView.context.getColorCompat(R.color.swipe_left_background)
        rightPaint.color = recyclerView.context.getColorCompat(R.color.swipe_right_background)
    }

    /**
     * Rows never start a drag on long press and onMove refuses every reorder, so only swipes
     * happen.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 0.0f

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * A threshold of 1f means ItemTouchHelper counts a row as swiped only after it moves its full
     * width; the actions come from onChildDraw, and onSwiped is empty.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 1f

    private fun drawBackground(
        canvas: Canvas,
        itemView: View,
        direction: Int,
    ) {
        // The rect uses the row's untranslated layout bounds, so the background stays still while
        // super.onChildDraw moves the row off it.
        val itemInsetEnd = itemView.right - iconInset
        val itemInsetStart = itemView.left + leftInset
        val rect = RectF(
            itemInsetStart.toFloat(),
            itemView.top.toFloat(),
            itemInsetEnd.toFloat(),
            itemView.bottom.toFloat()
        )
        // A row narrower than both insets gives an empty rect, and then neither background nor
        // icon is drawn.
        if (rect.isEmpty) {
            return
        }
        val radius = 12.dpToPx().toFloat()
        when (direction) {
            RIGHT -> {
                canvas.drawRoundRect(
                    rect,
                    radius, radius,
                    rightPaint
                )
            }
            LEFT -> {
                canvas.drawRoundRect(
                    rect,
                    radius, radius,
                    leftPaint
                )
            }
        }
        drawIcon(itemView, itemInsetStart, itemInsetEnd, canvas, direction)
    }

    private fun drawIcon(
        itemView: View,
        itemInsetStart: Int,
        itemInsetEnd: Int,
        canvas: Canvas,
        direction: Int,
    ) {
        if (firstDraw) {
            firstDraw = false
        }
        // Example: animatedFraction -0.55 gives -5.5, truncated to -5, so each icon edge moves 5
        // px inward.
        val iconInsetChange = (animatedFraction * iconScale).toInt()
        val icon = when (direction) {
            RIGHT -> {
                val icon =
                    ContextCompat.getDrawable(
                        recyclerView.context,
                        R.drawable.ic_swipe_right
                    )!!
                // The icon is centred vertically; for a right swipe it sits just inside the
                // background's left end, the side the row uncovers first.
                val iconMiddleTop = itemView.top +
                    (itemView.height / 2) -
                    icon.intrinsicHeight / 2
                icon.setBounds(
                    itemInsetStart + iconInset - iconInsetChange,
                    iconMiddleTop - iconInsetChange,
                    itemInsetStart + iconInset + icon.intrinsicWidth + iconInsetChange,
                    iconMiddleTop + icon.intrinsicHeight + iconInsetChange,
                )
                icon
            }
            LEFT -> {
                val icon =
                    ContextCompat.getDrawable(
                        recyclerView.context,
                        R.drawable.ic_swipe_left
                    )!!
                val iconMiddleTop = itemView.top +
                    (itemView.height / 2) -
                    icon.intrinsicHeight / 2
                // For a left swipe the icon sits against the background's right end.
                icon.setBounds(
                    itemInsetEnd - icon.intrinsicWidth - iconInset - iconInsetChange,
                    iconMiddleTop - iconInsetChange,
                    itemInsetEnd - iconInset + iconInsetChange,
                    iconMiddleTop + icon.intrinsicHeight + iconInsetChange,
                )
                icon
            }
            else -> null
        }
        icon?.draw(canvas)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        var translationX = dX
        // Example: with maxSwipeDistance 88 and dX -188, the overshoot 100 gives 88 + 10 × 8 =
        // 168, made -168 by withSign.
        if (abs(translationX) >= maxSwipeDistance) {
            // Past the maximum distance the swipe only grows with the square root of the overshoot
            translationX = maxSwipeDistance + sqrt(abs(translationX) - maxSwipeDistance) * swipeSlopeFactor
            translationX = translationX.withSign(dX)
        }
        val itemView = viewHolder.itemView

        swipedPosition = viewHolder.bindingAdapterPosition

        val direction =
            when {
                // A dX of exactly zero counts as RIGHT.
                dX < 0 -> LEFT
                else -> RIGHT
            }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Beyond dismissDistance while armed: disarm, owe an action and grow the icon.
            if (abs(dX) > dismissDistance) {
                if (canSwipe) {
                    canSwipe = false
                    swipePending = true
                    onSwipeStart()
                    animateSwipe(false, recyclerView)
                }
                // The action fires on a draw after the finger lifts with the row still beyond
                // dismissDistance, and only once, since swipePending is then cleared.
                if (swipePending && !isCurrentlyActive) {
                    when (direction) {
                        RIGHT -> onSwipeRight(swipedPosition)
                        LEFT -> onSwipeLeft(swipedPosition)
                    }
                    swipePending = false
                }
            } else if (abs(dX) > snapDistance) {
                // Re-arming here means crossing dismissDistance again calls onSwipeStart again.
                canSwipe = true
            } else if (canSwipe) {
                canSwipe = false
                swipePending = false
                onSwipeStart()
                animateSwipe(true, recyclerView)
            }

            drawBackground(c, itemView, direction)
        }
        // The damped value, not dX, is stored and passed on, so the row moves by the damped
        // amount.
        swipeOffset = translationX
        super.onChildDraw(
            c, recyclerView, viewHolder, translationX, dY,
            actionState, isCurrentlyActive
        )
    }

    private fun animateSwipe(
        inOut: Boolean,
        recyclerView: RecyclerView,
    ) {
        // A new animation starts only from a resting end, 0 to -1 to shrink or -1 to 0 to grow;
        // mid-animation calls assign null and the running animator continues to its end.
        animator =
            if (animatedFraction == 0.0f && inOut) {
                val animator = ValueAnimator.ofFloat(0.0f, -1.0f)
                animator
            } else if (animatedFraction == -1.0f && !inOut) {
                val animator = ValueAnimator.ofFloat(-1.0f, 0.0f)
                animator
            } else {
                null
            }

        animator?.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@SwipeRevealCallback
                        .animator = null
                }
            },
        )
        animator?.duration = 100
        // Each update stores the value and calls invalidateItemDecorations, which redraws and so
        // reruns onChildDraw with the new icon size.
        animator?.addUpdateListener {
            animatedFraction = it.animatedValue as Float
            recyclerView.invalidateItemDecorations()
        }
        animator?.start()
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int =
        if (viewHolder !is ListenerSlotViewHolder) {
            0
        } else {
            super.getSwipeDirs(recyclerView, viewHolder)
        }

    companion object {
        private const val LEFT = ItemTouchHelper.START
        private const val RIGHT = ItemTouchHelper.END
    }

    /**
     * Only the exposed offset is zeroed; the next onChildDraw sets it again.
     */
    fun resetSwipeOffset() {
        this.swipeOffset = 0.0f
    }
}
