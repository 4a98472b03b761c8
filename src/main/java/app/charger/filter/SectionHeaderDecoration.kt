/*
 * Draws letter section headers for an operator list, and keeps the current section's header pinned
 * at the top until the next one pushes it up. getItemOffsets and onDraw rebuild headerLayouts from
 * the adapter's list, keyed by adapter position, before reading it. onDraw walks the visible
 * children from last to first, drawing each section's header, and then draws the pinned one found
 * by findLayoutBefore.
 */
package app.charger.filter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.core.graphics.withTranslation
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResourceIds
import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType
import ext.DimenUtils
import ext.buildStaticLayout
import ext.getColorCompat
import java.util.LinkedHashMap

class SectionHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {

  private val backgroundPaint = Paint().apply {
    isAntiAlias = true
    color = context.getColor(ColorResourceIds.backgroundColor)
    style = Paint.Style.FILL_AND_STROKE
  }

  private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    color = context.getColorCompat(ColorResourceIds.textColor)
    textSize = DimenUtils.dp(22).toFloat()
  }

  private val initialOffset = DimenUtils.dp(0)
  private val headerHeight = DimenUtils.dp(56)
  private val textStartMargin = DimenUtils.dp(16).toFloat()
  private val textEndMargin = DimenUtils.dp(16).toFloat()
  private val dividerHeight = DimenUtils.dp(8)
  /**
   * Stays null until a pass sees a parent width above zero; its keys are the positions that open a
   * section, in ascending order.
   */
  private var headerLayouts: Map<Int, StaticLayout>? = null

  private fun buildHeaderLayout(text: String, width: Int): StaticLayout {
    return buildStaticLayout(
      text,
      textPaint,
      (width - textEndMargin - textStartMargin).toInt(),
      Layout.Alignment.ALIGN_NORMAL,
      1f,
      0f,
      false,
    )
  }

  /**
   * Centres the text in a header-high band starting at the view's bottom; view.y includes
   * translation, so the header follows animated items.
   */
  private fun drawHeaderBelow(canvas: Canvas, view: View, layout: StaticLayout) {
    val x = textStartMargin
    val y = (view.y.toInt() + view.height).toFloat() + (headerHeight - layout.height) / 2
    canvas.withTranslation(x, y) {
      layout.draw(this)
    }
  }

  // Keeps the header pinned at the top; when bumped, it is pushed up along with the view's bottom edge.
  private fun drawHeaderAt(canvas: Canvas, view: View, layout: StaticLayout, isBumped: Boolean) {
    val x = textStartMargin
    val viewTopY = view.y.toInt()
    val startY = viewTopY - headerHeight

    // The floor keeps the text centred in the top band once the slot above the view scrolls off:
    // with headerHeight 56 and text 30 the padding is 13, so a view top at 20 gives -23, raised to
    // 13.
    val current = startY + (headerHeight - layout.height) / 2
    val defaultY = current.coerceAtLeast((headerHeight - layout.height) / 2)

    // Centres the text in a band ending at the view's bottom; with a bottom at 40 this is -3, so a
    // bumped header moves from 13 to -3.
    val nextY = (viewTopY + view.height) - layout.height - (headerHeight - layout.height) / 2
    val finalY = (if (isBumped) defaultY.coerceAtMost(nextY) else defaultY).toFloat()

    canvas.withTranslation(x, finalY) {
      layout.draw(this)
    }
  }

  private fun drawBackground(canvas: Canvas) = with(canvas) {
    drawRoundRect(
      RectF(0f, 0f, width.toFloat(), headerHeight.toFloat() - dividerHeight),
      DimenUtils.dp(16).toFloat(), DimenUtils.dp(16).toFloat(), backgroundPaint
    )
  }

  /**
   * Scanning the ascending keys in reverse returns the nearest section start strictly before
   * position, or null if there is none.
   */
  private fun findLayoutBefore(position: Int): StaticLayout? {
    val keys = headerLayouts?.keys?.reversed() ?: emptyList()
    for (key in keys) {
      if (key < position) return headerLayouts?.get(key)
    }
    return null
  }

  /**
   * Only the first index for each uppercased initial is kept, so a letter that reappears later
   * gets no header; an empty name makes first() throw.
   */
  private fun collectSectionLetters(list: List<ChargerOperatorType>): List<Pair<Int, String>> {
    return list
      .mapIndexed { index, type -> index to type.name.uppercase().first().toString() }
      .distinctBy { it.second }
  }

  private fun updateHeaderLayouts(view: RecyclerView) {
    if (view.width <= 0) return
    // The cast throws if any other adapter is set.
    val adapter = view.adapter as FilterOperatorsAdapter
    val list = adapter.getCurrentList()
    val headerLetters = collectSectionLetters(list)
    headerLayouts = LinkedHashMap<Int, StaticLayout>().apply {
      headerLetters.forEach { (sectionIndex, title) ->
        this[sectionIndex] = buildHeaderLayout(title, view.width)
      }
    }
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    updateHeaderLayouts(parent)
    super.getItemOffsets(outRect, view, parent, state)
    val position = parent.getChildAdapterPosition(view)
    val layout = headerLayouts?.get(position)
    if (layout != null) {
      // Reserves the slot that drawHeaderAt paints into above a section's first item.
      outRect.top = headerHeight
    }
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    drawBackground(c)
    var firstHeaderPosition = Int.MAX_VALUE
    var firstHeaderView: View? = null
    var lastHeaderPosition = -1
    // True when the child just visited, which lies below because the loop runs upward, opened a
    // section; the next header up is then clamped to its own view's bottom.
    var isBumped = false

    for (i in parent.childCount - 1 downTo 0) {
      val child = parent.getChildAt(i) ?: continue

      if (child.y > parent.height || (child.y + child.height < 0)) continue
      val layoutPosition = parent.getChildAdapterPosition(child)

      // A negative position means the child has no adapter position, such as one being removed.
      if (layoutPosition < 0) continue

      updateHeaderLayouts(parent)

      if (layoutPosition < firstHeaderPosition) {
        firstHeaderPosition = layoutPosition
        firstHeaderView = child
      }

      val headerText = headerLayouts?.get(layoutPosition)
      if (headerText != null) {
        drawHeaderAt(c, child, headerText, isBumped)
        isBumped = true
        lastHeaderPosition = layoutPosition
      } else {
        isBumped = false
      }

      // Only for the second-to-last child: if the next position opens a section, that header is
      // drawn below this child.
      if (parent.childCount - 2 == i) {
        val isNextHeader = headerLayouts?.get(layoutPosition + 1)
        if (isNextHeader != null) {
          drawHeaderBelow(c, child, isNextHeader)
        }
      }
    }

    // Skipped when the topmost visible child opens a section itself.
    if (firstHeaderView != null && firstHeaderPosition != lastHeaderPosition) {
      val headerPosition = findLayoutBefore(firstHeaderPosition)
      if (headerPosition == null) return
      // Header push moment
      val shouldBump = lastHeaderPosition - firstHeaderPosition == 1
      drawHeaderAt(c, firstHeaderView, headerPosition, shouldBump)

    }
  }
}
