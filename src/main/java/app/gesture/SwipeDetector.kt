/*
 * Reports each touch gesture to the callback once, as a SwipeDirection. ACTION_DOWN records the
 * start point. The first ACTION_MOVE that travels farther than the system touch slop turns the
 * start-to-current angle into a direction. If no swipe fired, ACTION_UP or ACTION_CANCEL reports
 * NOT_DETECTED, then resets the start point and flag for the next gesture.
 */
package app.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.atan2
import kotlin.math.sqrt

class SwipeDetector(
    context: Context,
    private val onDirectionDetected: (SwipeDirection) -> Unit
) {
    private var startX = 0f
    private var startY = 0f
    private var swiped = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // Angle in degrees, counter-clockwise from the positive x axis (screen y grows downwards)
    private fun angle(x1: Float, y1: Float, x2: Float, y2: Float) =
        ((atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()) + Math.PI) * 180 / Math.PI + 180) % 360

    /**
     * Example: start (0,0) and current (0,-50) give atan2(50,0)=90°, then (90+180+180)%360=90,
     * which maps to UP; a move straight right gives 0, which maps to RIGHT.
     */
    private fun directionOf(x1: Float, y1: Float, x2: Float, y2: Float) =
        SwipeDirection.Companion.fromAngle(angle(x1, y1, x2, y2))

    private fun MotionEvent.distanceFromStart(): Float {
        val dx = (getX(0) - startX)
        val dy = (getY(0) - startY)

        return sqrt(x = (dx * dx) + (dy * dy))
    }

    fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The flag limits the callback to one call per gesture, and moves within the slop
                // radius are ignored.
                if (swiped || event.distanceFromStart() <= touchSlop) return
                swiped = true
                onDirectionDetected(directionOf(startX, startY, event.x, event.y))
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (!swiped) onDirectionDetected(SwipeDirection.NOT_DETECTED)
                startX = 0f
                startY = 0f
                swiped = false
            }
        }
    }
}
