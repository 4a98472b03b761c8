package ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

fun RecyclerView.removeAllItemDecorations() {
    if (this.itemDecorationCount > 0) {
        // Walks from the last index down, so indices not yet visited stay valid while entries are
        // removed.
        for (i in (this.itemDecorationCount - 1) downTo 0) {
            this.removeItemDecorationAt(i)
        }
    }
}

fun RecyclerView.removeCustomItemDecorations() {
    if (itemDecorationCount > 0) {
        for (i in (itemDecorationCount - 1) downTo 0) {
            // Decorations of type DividerItemDecoration are kept; removeItemDecorationAt is called for every other index.
            when (val decor = getItemDecorationAt(i)) {
                is DividerItemDecoration -> decor
                else -> removeItemDecorationAt(i)
            }
        }
    }
}

fun RecyclerView.setHorizontalLayoutManager() {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}

object RecyclerUtils {
    /**
     * A SnapHelper refuses a list that already has a fling listener, so it is dropped first.
     */
    fun resetFlingListener(recyclerView: RecyclerView) {
        recyclerView.onFlingListener = null
    }
}
