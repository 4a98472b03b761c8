/*
 * Adds the same constructor-given pixel offsets on all four sides of every RecyclerView item.
 */
package app.ui.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int) : RecyclerView.ItemDecoration() {



    /**
     * Position is ignored, so the gap between neighbouring items is bottom plus top.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.top = top
        outRect.right = right
        outRect.bottom = bottom
    }
}
