package selector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.go.tou.R
import ext.dpToPx
import ext.getColorCompat

/** Outlines the charger the selector has snapped to. */
class SelectedChargerDecoration(context: Context, private val snapHelper: SnapHelper) : RecyclerView.ItemDecoration() {
    private val radius = dpToPx(8).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(2).toFloat()
        color = context.getColorCompat(R.color.bubble_accent)
    }
    private val rect = RectF()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        rect.set(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
