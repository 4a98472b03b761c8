/*
 * Draws text headers above the first two rows of a RecyclerView. Header StaticLayouts are built
 * from the list width on the first getItemOffsets call and cached by adapter position.
 * getItemOffsets reserves space above those rows, and onDraw paints each header into that space.
 */
package app.mycars.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.core.graphics.withSave
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import ext.DimenUtils
import ext.buildStaticLayout
import ext.getColorCompat

class SectionHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val headerPadding = DimenUtils.dpToPx(8)
    private val headerTextSize = DimenUtils.dpToPx(14).toFloat()

    private var headerLayouts: MutableMap<Int, StaticLayout> = mutableMapOf()
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        color = context.getColorCompat(ColorResourceIds.headerTextColor)
        textSize = headerTextSize
    }

    private fun buildHeaderLayout(width: Int, context: Context, textRes: Int): StaticLayout {
        val content = SpannableStringBuilder().apply {
            append(context.getText(textRes))
            // The trailing newline adds an empty line to the layout, so its height, and the space
            // reserved for it, includes a blank line under the text.
            append("\n")
        }
        return buildStaticLayout(
            source = content,
            paint = paint,
            width = width,
            alignment = Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            false,
        )
    }

    // Headers are shown above the items at adapter positions 0 and 1.
    private fun buildHeaders(parent: RecyclerView) {
        // Before the first layout the width is zero; leaving the map empty makes getItemOffsets
        // try again on its next call.
        if (parent.width == 0) return
        headerLayouts[0] = buildHeaderLayout(
            width = parent.width,
            context = parent.context,
            textRes = StringResourceIds.firstSectionHeader
        )
        headerLayouts[1] = buildHeaderLayout(
            width = parent.width,
            context = parent.context,
            textRes = StringResourceIds.secondSectionHeader
        )
    }

    private fun drawHeader(c: Canvas, child: View, headerLayout: StaticLayout) {
        // The header ends where the child begins: with the child at y 120 and a 40 px layout, it
        // is drawn from 80 to 120.
        val top = child.y.toInt() - headerLayout.height
        c.withSave {
            translate(0f, top.toFloat())
            headerLayout.draw(this)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (headerLayouts.isEmpty()) {
            buildHeaders(parent)
        }
        // Reserves the layout height plus 8 dp of padding; since the header is drawn flush with
        // the child, the padding ends up above the header.
        headerLayouts[position]?.let { outRect.top = it.height + headerPadding }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            // Skips children lying wholly below or above the visible area.
            if (child != null && !(child.y > parent.height) && !(child.y + child.height < 0)) {
                val position = parent.getChildAdapterPosition(child)
                // Children without an adapter position, reported as negative, get no header.
                if (position >= 0) {
                    headerLayouts[position]?.let { drawHeader(c, child, it) }
                }
            }
        }
    }
}
