package com.go.tou.presentation.timetable.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class TimetableSmoothScroller(context: Context, private val offset: Int = 5) : LinearSmoothScroller(context) {
    private val millisecondsPerInch: Float = 50f

    override fun l(
        dx: Int,
        dy: Int,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action,
    ) {
        val manager = e() as? LinearLayoutManager
        if (manager != null) {
            // first and last lie offset positions on either side of f(). With f() at 30 and offset
            // 5, first is 35 and last is 25.
            val first = f() + offset
            val last = f() - offset

            // Jump near the target first when it lies far outside the visible range.
            if (first < manager.l2()) {
                action.b(first)
                return
            }

            // Checked only if the first jump did not happen, so at most one jump is made per call.
            if (last > manager.o2()) {
                action.b(last)
                return
            }
        }

        super.l(dx, dy, state, action)
    }

    // Fixed scroll duration regardless of the distance.
    override fun x(dx: Int): Int {
        return 80
    }

    override fun z(): Int {
        return -1
    }

    override fun B(): Int {
        return -1
    }
}
