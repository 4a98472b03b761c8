/*
 * Builds one text label per day type on first use, keyed by the adapter position where that type
 * first appears, and keeps them in labelCache. getItemOffsets builds the cache once the
 * RecyclerView has a width and pushes each labelled row down to make room. onDrawOver then draws
 * each cached label in that gap, just above its row. The cache is kept after it is built, so
 * labels follow the list and width seen at that moment.
 */
package alltariffs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResourceIds
import ext.DimenUtils
import ext.buildStaticLayout
import ext.getColorCompat
import org.threeten.bp.LocalDateTime
import tariff.DayType
import tariff.UniversalUiTariff

/**
 * Draws a day-type label above the first row of each day type, using highlightPaint for the type
 * whose name equals now.getDayOfWeek().toString().
 */
class DayPartDecoration(context: Context, private val now: LocalDateTime) :
    RecyclerView.ItemDecoration() {

    private val leftPadding = DimenUtils.dpToPx(16).toFloat()
    private val rightPadding = DimenUtils.dpToPx(16).toFloat()
    private val topSpacing = DimenUtils.dpToPx(16)
    private val textSize = DimenUtils.dpToPx(16).toFloat()
    /**
     * Null until updateLabels succeeds; positions without a label are simply absent.
     */
    private var labelCache: Map<Int, StaticLayout>? = null

    private var defaultPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        color = context.getColorCompat(ColorResourceIds.label_text)
        this.textSize = this@DayPartDecoration.textSize
    }

    private var highlightPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        color = context.getColorCompat(ColorResourceIds.accent)
        this.textSize = this@DayPartDecoration.textSize
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // updateLabels returns early while width is zero, so the cache stays null and this is
        // retried on the next call.
        if (labelCache == null) {
            updateLabels(parent)
        }

        // Example: with topSpacing 48 px and a 40 px label, the row starts 88 px lower; other rows
        // keep the offsets from super.
        labelCache?.get(position)?.let { layout ->
            outRect.top = topSpacing + layout.height
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i) ?: continue

            // Skip off-screen views
            if (child.y > parent.height || child.y + child.height < 0) continue

            val position = parent.getChildAdapterPosition(child)
            // Views being removed or not yet bound report a negative position and have no label.
            if (position < 0) continue

            labelCache?.get(position)?.let { layout ->
                drawLabel(c, child, layout)
            }
        }
    }

    private fun drawLabel(canvas: Canvas, view: View, layout: StaticLayout) {
        val left = leftPadding
        // The label's bottom edge sits on the row's top, inside the space getItemOffsets reserved.
        val bottom = view.y.toInt()
        val top = bottom - layout.height

        // Restoring in finally keeps the translation from shifting later drawing even if draw
        // throws.
        val checkpoint = canvas.save()
        canvas.translate(left, top.toFloat())
        try {
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    private fun updateLabels(parent: RecyclerView) {
        if (parent.width == 0) return

        // The cast fails with ClassCastException if the parent uses another adapter.
        val adapter: TariffAdapter = parent.adapter as TariffAdapter

        labelCache = adapter
            .currentList
            .dedupeByType()
            .map { (position, item) ->
                position to buildLabel(
                    item,
                    parent.width,
                    parent.context
                )
            }
            .toMap()


    }

    // Keeps only the first position of each day type
    private fun List<UniversalUiTariff>.dedupeByType(): List<Pair<Int, DayType>> {
        // Example: types [A, A, B, A] give [(0, A), (2, B)], so the second run of A at position 3
        // gets no label.
        return this
            .mapIndexed { index, item -> index to item.name }
            .distinctBy { it.second }
    }

    private fun buildLabel(item: DayType, width: Int, context: Context): StaticLayout {

        val paint = when (item.name) {
            now.getDayOfWeek().toString() -> highlightPaint
            else -> defaultPaint
        }

        // Text width is the parent width minus both paddings, e.g. 1080 − 48 − 48 = 984 px.
        return SpannableStringBuilder().apply { append(context.getString(item.strRes)) }.let { label ->
            label.buildStaticLayout(
                paint,
                (width - rightPadding - leftPadding).toInt(),
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
            )
        }
    }

}
