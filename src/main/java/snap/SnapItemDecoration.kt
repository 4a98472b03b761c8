/*
 * Draws a rounded, stroked outline over whichever child the snap helper currently picks. Paint and
 * radius are built once, and the target view is looked up again on every draw.
 */
package snap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.resources.ColorResourceIds
import ext.DimenUtils

/**
 * Outlines the item the [snapHelper] has settled the list on, so the chosen one stands out.
 */
class SnapItemDecoration(context: Context, private val snapHelper: SnapHelper) : RecyclerView.ItemDecoration() {

    private val radius = DimenUtils.dpToPx(12).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimenUtils.dpToPx(2).toFloat()
        color = context.getColor(ColorResourceIds.selectionStroke)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no layout manager or no snap view, nothing is drawn this frame.
        val view = parent.layoutManager?.let { snapHelper.findSnapView(it) } ?: return
        // A stroke is centred on its path, so shrinking the rectangle by half the width keeps it
        // inside the view. For example, 2 dp at 3x is 6 px, giving a 3 px inset.
        val inset = paint.strokeWidth / 2
        canvas.drawRoundRect(
            RectF(view.left + inset, view.top + inset, view.right - inset, view.bottom - inset),
            radius, radius, paint
        )
    }
}
