/*
 * Extends SwipeRefreshLayout so that it stops intercepting touches once a gesture drifts sideways
 * past the system touch slop. Such drags are then left to child views, while vertical pulls keep
 * the normal refresh handling.
 */
package com.go.tou.presentation.wallet.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomWalletSwipeToRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX: Float = 0f
    private var isMoving: Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                isMoving = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Only horizontal travel is measured. With a slop of 8 px, a 10 px sideways move
                // stops interception, but a vertical pull of any length does not.
                val dx = Math.abs(event.x - initialX)
                // Once isMoving is set, interception stays off for the rest of the gesture, even
                // if the finger returns within the slop. It is cleared only on the next
                // ACTION_DOWN.
                if (isMoving || dx > touchSlop) {
                    isMoving = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
