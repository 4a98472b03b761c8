/*
 * Spaces grid cells by giving each cell half the gap on its inner sides and none on the outer
 * edges, so two neighbouring halves add up to the full gap.
 */
package app.shop

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    horizontalSpacing: Int,
    verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    private val halfHorizontalSpacing: Int = horizontalSpacing / 2
    private val halfVerticalSpacing: Int = verticalSpacing / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Only the fallback value is divided by the span count
        val totalCount = parent.adapter?.itemCount ?: 0 / spanCount
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        val row = position / spanCount

        outRect.set(Rect().apply {
            left = if (column == 0) 0 else halfHorizontalSpacing
            right = if (column == spanCount - 1) 0 else halfHorizontalSpacing
            top = if (row == 0) 0 else halfVerticalSpacing
            // Example: with span 2 and 5 items, the last row index is (5-1)/2 = 2, so position 4
            // (column 0, row 2) gets no bottom and no left offset.
            bottom = if (row != (totalCount - 1) / spanCount) halfVerticalSpacing else 0
        })
    }
}
