package com.go.tou.presentation.timetable.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class TimetableSmoothScroller(context: Context, private val offset: Int = 5) : LinearSmoothScroller(context) {
    private val millisecondsPerInch: Float = 50f

    override fun onSeekTargetStep(
        dx: Int,
        dy: Int,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action,
    ) {
        val manager = layoutManager as? LinearLayoutManager
        if (manager != null) {
            // first and last lie offset positions on either side of targetPosition. With targetPosition at 30 and offset
            // 5, first is 35 and last is 25.
            val first = targetPosition + offset
            val last = targetPosition - offset

            // Jump near the target first when it lies far outside the visible range.
            if (first < manager.findFirstVisibleItemPosition()) {
                action.jumpTo(first)
                return
            }

            // Checked only if the first jump did not happen, so at most one jump is made per call.
            if (last > manager.findLastVisibleItemPosition()) {
                action.jumpTo(last)
                return
            }
        }

        super.onSeekTargetStep(dx, dy, state, action)
    }

    // Fixed scroll duration regardless of the distance.
    override fun calculateTimeForScrolling(dx: Int): Int {
        return 80
    }

    override fun getHorizontalSnapPreference(): Int {
        return -1
    }

    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
