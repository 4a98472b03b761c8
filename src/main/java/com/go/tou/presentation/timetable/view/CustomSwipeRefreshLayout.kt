/*
 * Acts as a SwipeRefreshLayout that declines to intercept mostly horizontal drags, so child views
 * keep horizontal scrolls while vertical pulls still reach the refresh gesture. The down event
 * records the start point, and each later move is compared against it.
 */
package com.go.tou.presentation.timetable.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
        private var touchDownX = 0f
        private var touchDownY = 0f

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Store the initial touch coordinates.
                    touchDownX = event.x
                    touchDownY = event.y
                    super.onInterceptTouchEvent(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    // These are distances from the down point. After a move of 30 px right and 10
                    // px down, the horizontal delta wins and the event is left to the children.
                    val horizontalDelta = abs(event.x - touchDownX)
                    val verticalDelta = abs(event.y - touchDownY)
                    // Ignore horizontal swipes, prioritize vertical.
                    if (horizontalDelta > verticalDelta) {
                        false
                    } else {
                        super.onInterceptTouchEvent(event)
                    }
                }
                else -> super.onInterceptTouchEvent(event)
            }
    }
