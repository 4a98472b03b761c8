/*
 * Draws a rounded reservation bubble over a RecyclerView. The bubble spans the visible rows whose
 * adapter positions fall in the current range, with a patterned band and a centred title above it,
 * a status and time text block inside it, and an optional price column on its right. Callers push
 * state through the setters, and setReservation marks that the next onDrawOver should treat the
 * old target rectangle as a start and the newly measured one as the target. Every other draw
 * re-measures and snaps to the new bounds. Each draw interpolates through one shared scratch
 * rectangle and rebuilds every StaticLayout, so colour and text changes show on the next redraw.
 */
package app.reservation.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.withTranslation
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView

import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.presentation.timetable.view.ReservationTimePickerSheet

import compat.ContextDrawables

import ext.DimenUtils
import ext.buildStaticLayout
import ext.getColorCompat
import ext.lerp

import app.charger.map.QuantityFormatter
import app.charger.map.TimeFormats

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

import kotlin.math.max
import kotlin.math.min

import org.threeten.bp.format.DateTimeFormatter

import resources.R

import spans.CustomTypefaceSpan

import app.timeslots.TimeSlot

class ReservationBubbleDecoration(val context: Context) : RecyclerView.ItemDecoration() {

  /**
   * After the margins are applied, insetX trims 2 px from each horizontal side of the bubble, and
   * insetY of 0 keeps the row's top and bottom edges.
   */
  private val insetX = 2f
  private val insetY = 0f
  private val cornerRadius = DimenUtils.dp(12).toFloat()
  private val leftMargin = DimenUtils.dp(64)
  private val rightMargin = DimenUtils.dp(16)
  private val textGap = DimenUtils.dp(8)

  /**
   * When rtl is true, formatTime uses the "HH:mm" pattern; otherwise it uses "h:mm a".
   */
  private val rtl = TimeFormats.is24Hour(context)
  private val titleText by lazy {
    context.getString(R.string.map_charger_timetable_slotss_available)
  }
  private val activeLabel by lazy {
    context.getString(R.string.app_reservation_display_ongoing_reservation)
  }
  private val mediumStyleSpan by lazy {
    CustomTypefaceSpan(Typeface.create("sans-serif-medium", Typeface.NORMAL))
  }
  private val boldStyleSpan by lazy {
    CustomTypefaceSpan(Typeface.create("sans-serif-medium", Typeface.NORMAL))
  }
  private val verticalPadding = DimenUtils.dp(4)
  private val markerWidth = DimenUtils.dp(4)
  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
  private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = DimenUtils.dp(1).toFloat()
  }
  private val markerPaint = Paint().apply {
    style = Paint.Style.FILL
    isAntiAlias = true
    strokeWidth = DimenUtils.dp(1).toFloat()
  }
  private val primaryTextPaint: TextPaint
  private val bodyTextPaint: TextPaint
  private val titleTextPaint: TextPaint
  /**
   * AbsoluteSizeSpan with an int takes pixels, so inside the title layout this size replaces
   * titleTextPaint's own dp(11) text size.
   */
  private val titleSizeSpan = AbsoluteSizeSpan(DimenUtils.dp(12))
  private val inactiveLabel by lazy { context.getString(R.string.app_transport_display_disabled) }
  /**
   * Tiling the bitmap in both directions fills a band of any size with the repeating pattern. The
   * non-null assertion makes construction throw if the drawable cannot be loaded.
   */
  private val patternPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    val patternDrawable = ContextDrawables.getDrawable(context, R.drawable.ic_shape)!!
    val bitmap = patternDrawable.toBitmap()
    shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
  }

  private val titleBackgroundPaint = Paint().apply {
    style = Paint.Style.FILL
    color = context.getColorCompat(R.color.bubble_background)
  }

  private var accentColorSpan: ForegroundColorSpan
  private val mutedColorSpan: ForegroundColorSpan
  private val textColorSpan: ForegroundColorSpan
  /**
   * Both setShowIcon and setSelectedState overwrite this text, so whichever of them ran last
   * decides the first line of the bubble.
   */
  private var labelText: String = context.getString(R.string.map_charger_timetable_slotss_s_available)
  private val highlightColorSpan: ForegroundColorSpan
  /**
   * Null and true select the same label and accent colour; only false switches to the unselected
   * text and colour.
   */
  private var selectedState: Boolean? = null
  private var bubbleVisible = true
  /**
   * The range -1..-1 is not empty, but computeBubbleBounds skips RecyclerView.NO_POSITION (-1), so
   * no child matches. The union then stays inverted, and the bounds report isEmpty.
   */
  private var reservation = NewReservationRange(-1..-1, null, null)
  private val timeFormatter12h = DateTimeFormatter.ofPattern("h:mm a")
  private val timeFormatter24h = DateTimeFormatter.ofPattern("HH:mm")
  /**
   * targetBounds holds the last measured rectangle, currentBounds the starting point of a
   * transition, and interpolatedBounds the drawn result, which also serves as scratch space.
   */
  private val targetBounds = RectF()
  private val currentBounds = RectF()
  private val interpolatedBounds = RectF()
  /**
   * This fraction is handed to animateBounds; at 1f the drawn rectangle equals targetBounds.
   */
  private var progress = 1f
  private var needsBoundsUpdate = false
  private var animator: ValueAnimator? = null
  /**
   * The bounds are fixed once to a dp(12) square, so drawing the icon only needs a canvas
   * translation.
   */
  private val icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)?.apply {
    setBounds(0, 0, DimenUtils.dp(12), DimenUtils.dp(12))
  }
  private var showIcon = false
  private var showDetails = false

  /**
   * The typed array is read for both text paints and recycled only after the last read.
   */
  init {
    val typedArray = context.obtainStyledAttributes(
        R.style.TextAppearance_App_Body1_BaseLarge,
        R.styleable.TextAppearance
    )
    fillPaint.color = context.getColorCompat(R.color.bubble_background)
    markerPaint.color = context.getColorCompat(R.color.bubble_accent)
    outlinePaint.color = context.getColorCompat(R.color.bubble_accent)
    accentColorSpan = ForegroundColorSpan(context.getColorCompat(R.color.bubble_accent))
    mutedColorSpan = ForegroundColorSpan(context.getColorCompat(R.color.time_text))
    textColorSpan = ForegroundColorSpan(context.getColorCompat(R.color.price_text))
    highlightColorSpan = ForegroundColorSpan(context.getColorCompat(R.color.details_text))
    primaryTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
      // getColorOrThrow throws if the text appearance has no textColor, which fails construction.
      color = typedArray.getColorOrThrow(R.styleable.TextAppearance_android_textColor)
      try {
        // A missing or unloadable textStyle resource is swallowed here, and the paint keeps its
        // default typeface.
        val style = typedArray.getResourceIdOrThrow(R.styleable.TextAppearance_android_textStyle)
        typeface = ResourcesCompat.getFont(context, style)
      } catch (_: Exception) {
      }
    }
    bodyTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    titleTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
      color = context.getColorCompat(R.color.details_text)
      textSize = DimenUtils.dp(11).toFloat()
      try {
        val style = typedArray.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL)
        typeface = Typeface.defaultFromStyle(style)
      } catch (_: Exception) {
      }
    }
    typedArray.recycle()
  }

  /**
   * Equality and hashing cover all four fields. Changing the mutable fields of an instance
   * therefore changes its hash.
   */
  class NewReservationRange(
    var bubbleRange: IntRange = -1..-1,
    private val timeSlot: TimeSlot?,
    var price: EstimatedKwCost?,
    var editMode: Boolean = false,
  ) {
    fun getTimeSlot() = timeSlot

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NewReservationRange) return false

      if (bubbleRange != other.bubbleRange) return false
      if (timeSlot != other.timeSlot) return false
      if (price != other.price) return false
      if (editMode != other.editMode) return false

      return true
    }

    override fun hashCode(): Int {
      var result = bubbleRange.hashCode()
      result = 31 * result + (timeSlot?.hashCode() ?: 0)
      result = 31 * result + (price?.hashCode() ?: 0)
      result = 31 * result + editMode.hashCode()
      return result
    }

    override fun toString(): String {
      return "NewReservationRange(bubbleRange=" + bubbleRange + ", timeSlot=" + timeSlot + ", price=" + price +
          ", editMode=" + editMode + ")"
    }
  }

  /**
   * The setters only store state and recolour paints or spans; nothing here triggers a redraw.
   */
  fun setShowDetails(value: Boolean) {
    showDetails = value
  }

  fun setShowIcon(value: Boolean) {
    showIcon = value
    labelText = if (value) context.getString(R.string.app_reservation_display_please_select) else
      context.getString(R.string.map_charger_timetable_slotss_s_available)
  }

  /**
   * The colour is applied to the outline, the marker and a fresh accent span, and setBubbleVisible
   * writes the same three. The later of the two calls wins.
   */
  fun setSelectedState(selected: Boolean?) {
    selectedState = selected
    labelText = if (selected == false) context.getString(R.string.app_reservation_display_unselected) else
      context.getString(R.string.app_reservation_display_please_select)
    val color = if (selected == false) context.getColorCompat(R.color.bubble_accent_unselected) else
      context.getColorCompat(R.color.bubble_accent)
    outlinePaint.color = color
    markerPaint.color = color
    accentColorSpan = ForegroundColorSpan(color)
  }

  /**
   * The flag makes the next onDrawOver keep the previous target as the transition start instead of
   * snapping to the new rows.
   */
  fun setReservation(value: NewReservationRange) {
    reservation = value
    needsBoundsUpdate = true
  }

  /**
   * Unlike setSelectedState, this also tints the arrow icon.
   */
  fun setBubbleVisible(value: Boolean) {
    bubbleVisible = value
    val color = if (value) context.getColorCompat(R.color.bubble_accent) else
      context.getColorCompat(R.color.bubble_accent_hidden)

    outlinePaint.color = color
    markerPaint.color = color
    accentColorSpan = ForegroundColorSpan(color)

    icon?.setTint(color)
  }

  /**
   * Measures the bubble, draws the band and the bubble, then overlays the detail text, the
   * optional icon and the optional price column, all positioned from the same top value.
   */
  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // The order matters: the new bounds go into the scratch rectangle first, so the old target can
    // be copied into currentBounds before targetBounds is overwritten.
    if (needsBoundsUpdate) {
      needsBoundsUpdate = false
      animator?.cancel()
      computeBubbleBounds(parent, state, reservation.bubbleRange, interpolatedBounds)
      currentBounds.set(targetBounds)
      targetBounds.set(interpolatedBounds)
    } else {
      computeBubbleBounds(parent, state, reservation.bubbleRange, targetBounds)
      currentBounds.set(targetBounds)
    }

    val bounds = animateBounds(currentBounds, targetBounds)

    // The band and bubble depend on the measured target, while the text below checks the
    // interpolated bounds.
    if (!targetBounds.isEmpty && canvas.width > 0) {
      drawTitleBar(canvas, bounds.top, ReservationTimePickerSheet.stepDuration)
      drawBubble(bounds, canvas)
    }

    // Without a time slot, only the bubble and band are drawn.
    val timeSlot = reservation.getTimeSlot() ?: return
    if (bounds.isEmpty) return

    val layout = buildDetailLayout(timeSlot, canvas.width, parent.context)
    // Keep the text inside the bubble: pin it to the bottom when the bubble is too short
    val top = if (bounds.bottom <= layout.height + verticalPadding * 2) {
      // Example: with bottom 44, a layout height of 40 and padding of 4, 44 <= 48 holds, so top is
      // 44 - 44 = 0.
      bounds.bottom - (layout.height + verticalPadding)
    } else if (bounds.top >= 0) {
      bounds.top + verticalPadding
    } else {
      // When the bubble starts above the list, the text stays at the padding below the list's top
      // edge.
      0f + verticalPadding
    }
    // The text starts past the left margin, the marker strip and the gap.
    val left = (leftMargin + textGap + markerWidth).toFloat()

    canvas.withTranslation(left, top) {
      layout.draw(this)
    }

    if (showIcon) {
      // The icon follows the label width measured with bodyTextPaint, which carries none of the
      // layout's size spans, and then a further dp(4).
      val measureText = bodyTextPaint.measureText(if (timeSlot.isUserReservationInProgress()) activeLabel else labelText)
      canvas.withTranslation(
          left + DimenUtils.dpFloat(measureText) + DimenUtils.dp(4),
          top + DimenUtils.dp(1)
      ) {
        icon?.draw(this)
      }
    }
    // Nothing is drawn here unless both the price and its cost are non-null.
    reservation.price?.run {
      cost?.toFloat()?.run {
        // A cost of exactly zero shows inactiveLabel instead of a formatted amount.
        val priceString = if (this == 0f) inactiveLabel else
         parent.context.getString(R.string.map_charger_timetable_slotss_about_, this, reservation.price?.currency +
         "-" + QuantityFormatter.formatQuantity(parent.context, this))
        val kWhString: String = kWh?.let { parent.context.getString(R.string.app_subscription_viewer_s_kwh, it.toFloat()) } ?: ""
        // The longer string is picked by character count, and only that one is measured.
        val textWidth = if (priceString.length > kWhString.length)
          titleTextPaint.measureText(priceString)
        else titleTextPaint.measureText(kWhString)
        // The layout is right-aligned, so the text ends at x plus width. That works out to
        // canvas.width - textWidth - rightMargin - dp(58) + dp(32) + rightMargin + textWidth,
        // which is canvas.width - dp(26) for any price length.
        val layout = buildPriceLayout(timeSlot,
            priceString,
            kWhString,
            DimenUtils.dp(32) + rightMargin + textWidth.toInt()
        )

        // Price column is right-aligned against the end of the bubble
        canvas.withTranslation(
            x = canvas.width - textWidth - rightMargin - DimenUtils.dp(58),
            y = top
        ) {
          layout.draw(this)
        }
      }
    }
  }

  /**
   * The result is always the shared interpolatedBounds, which the next call overwrites.
   */
  private fun animateBounds(from: RectF, to: RectF): RectF {
    when {
      from.isEmpty -> setCenteredBounds(to, progress)
      to.isEmpty -> setCenteredBounds(from, progress)
      else -> lerpBounds(from, to, progress)
    }
    return interpolatedBounds
  }

  /**
   * Scales the rectangle about its centre; for example, 200×100 at progress 0.5 becomes 100×50
   * with the same centre.
   */
  private fun setCenteredBounds(source: RectF, progress: Float) {
    val halfWidth = source.width() * progress / 2f
    val halfHeight = source.height() * progress / 2f
    interpolatedBounds.set(
        source.centerX() - halfWidth,
        source.centerY() - halfHeight,
        source.centerX() + halfWidth,
        source.centerY() + halfHeight
    )
  }

  /**
   * Example: with left moving from 0 to 100 at fraction 0.25, the left edge becomes 25.
   */
  private fun lerpBounds(from: RectF, to: RectF, fraction: Float) {
    interpolatedBounds.set(
        lerp(from.left, to.left, fraction),
        lerp(from.top, to.top, fraction),
        lerp(from.right, to.right, fraction),
        lerp(from.bottom, to.bottom, fraction)
    )
  }

  private fun computeBubbleBounds(
      parent: RecyclerView,
      state: RecyclerView.State,
      adapterRange: IntRange,
      outBounds: RectF
  ) {
    // An empty range or a state.getItemCount() below 1 gives empty bounds, which skips the bubble and the
    // text.
    if (state.getItemCount() < 1 || adapterRange.isEmpty()) {
      outBounds.setEmpty()
      return
    }

    // The union starts inverted, at the parent's far edges, so any matching child pulls it into
    // place. With no matching child it stays inverted and therefore empty.
    var left = parent.width.toFloat()
    var top = parent.height.toFloat()
    var right = 0f
    var bottom = 0f
    val visitedRows = HashSet<Int>()
    for (index in 0 until parent.childCount) {
      val child = parent.getChildAt(index)
      val position = parent.getChildViewHolder(child).bindingAdapterPosition
      if (position == RecyclerView.NO_POSITION || position !in adapterRange) continue
      // Each adapter position is counted once, even if several children report it.
      if (!visitedRows.add(position)) continue
      left = min(left, child.left.toFloat())
      top = min(top, child.top.toFloat())
      right = max(right, child.right.toFloat())
      bottom = max(bottom, child.bottom.toFloat())
    }

    // Example: rows spanning x 0..1000 and y 120..420 give left 0 + leftMargin + 2, right 1000 -
    // rightMargin - 2, top 120 and bottom 420.
    outBounds.set(
        left + leftMargin,
        top,
        right - rightMargin,
        bottom
    )
    outBounds.inset(insetX, insetY)
  }

  /**
   * The bubble's current top is used as the bottom edge of the band.
   */
  private fun drawTitleBar(canvas: Canvas, top: Float, duration: Duration) {
    val bottom = top
    // The band ends at the bubble's top and grows upward by dp(duration.toMinutes() * 2).
    val drawRect: RectF = RectF(leftMargin.toFloat(), bottom - DimenUtils.dp((duration.toMinutes() * 2).toInt()), canvas.width.toFloat() - rightMargin, bottom)
    canvas.drawRect(drawRect, patternPaint)
    val layout = buildTitleLayout(canvas.width - leftMargin - rightMargin)
    val left = leftMargin.toFloat()
    // The title sits dp(3) above the bubble, inside the band.
    val offset = bottom - layout.height - DimenUtils.dp(3)
    canvas.withTranslation(left, offset) {
      // The backing box is centred in the layout width and is dp(4) wider than the title measured
      // with titleTextPaint, so the text sits on a plain patch over the pattern.
      val textWidth = titleTextPaint.measureText(titleText) + DimenUtils.dp(4)
      val layoutHalfWidth = layout.width / 2
      val textHalfWidth = textWidth / 2
      val centeredLeft = layoutHalfWidth - textHalfWidth
      drawRect(centeredLeft, 0f, centeredLeft + textWidth, layout.height.toFloat(), titleBackgroundPaint)
      layout.draw(canvas)
    }
  }

  private fun drawBubble(bounds: RectF, canvas: Canvas) {
    if (bounds.isEmpty) return
    val borderRadius = cornerRadius
    // The fill is drawn before the outline so the stroke stays visible on top.
    canvas.drawRoundRect(bounds, borderRadius, borderRadius, fillPaint)
    canvas.drawRoundRect(bounds, borderRadius, borderRadius, outlinePaint)
    // Path radii run top-left, top-right, bottom-right, bottom-left as x,y pairs. Only the left
    // corners of the marker are rounded, and they are twice as tall as they are wide.
    val radii = floatArrayOf(
        borderRadius, borderRadius * 2,
        0f, 0f,
        0f, 0f,
        borderRadius, borderRadius * 2
    )
    val markerPath = Path()
    markerPath.addRoundRect(
        bounds.left,
        bounds.top + DimenUtils.dp(4),
        bounds.left + markerWidth,
        bounds.bottom - DimenUtils.dp(4),
        radii,
        Path.Direction.CW
    )
    canvas.drawPath(markerPath, markerPaint)
  }

  /**
   * The first line is always the status label in the accent span. The time range and optional
   * details follow only when the slot is long enough.
   */
  private fun buildDetailLayout(timeSlot: TimeSlot, width: Int, context: Context): StaticLayout {
    val stringBuilder = SpannableStringBuilder()
    stringBuilder.inSpans(
        AbsoluteSizeSpan(DimenUtils.dp(12)),
        mediumStyleSpan,
        accentColorSpan
    ) {
      append(
          if (timeSlot.isUserReservationInProgress()) activeLabel else labelText)
    }
    // Slots shorter than 20 minutes only have room for a single line
    val duration = Duration.between(timeSlot.start, timeSlot.end)
    // Example: a 15-minute slot gives 15 < 20 and keeps one line, while a 30-minute slot adds the
    // start–end line.
    if (duration.toMinutes() >= 20) {
      stringBuilder.append(System.lineSeparator()).inSpans(
          AbsoluteSizeSpan(DimenUtils.dp(12)),
          boldStyleSpan,
          mutedColorSpan
      ) {
        append(
            context.getString(R.string.app_reservation_display_time, formatTime(timeSlot.start), formatTime(timeSlot.end)))
      }
      // The details text is appended to the time line after a space, not on a new line.
      if (showDetails) stringBuilder.inSpans(
          AbsoluteSizeSpan(DimenUtils.dp(12)),
          boldStyleSpan,
          highlightColorSpan
      ) {
        append(" ").append(context.getString(R.string.app_invoice_list_details))
      }
    }
    return stringBuilder.buildStaticLayout(
        bodyTextPaint,
        width,
        Layout.Alignment.ALIGN_NORMAL,
        1f,
        8f,
        false
    )
  }

  /**
   * This uses the same 20-minute rule as buildDetailLayout, so the price and kWh lines match the
   * label and time lines.
   */
  private fun buildPriceLayout(timeSlot: TimeSlot, priceText: String, time: String, width: Int): StaticLayout {
    val stringBuilder = SpannableStringBuilder()
    stringBuilder.inSpans(
        AbsoluteSizeSpan(DimenUtils.dp(12)),
        mediumStyleSpan,
        textColorSpan
    ) {
      append(priceText)
    }

    val duration = Duration.between(timeSlot.start, timeSlot.end)
    if (duration.toMinutes() >= 20) {
      stringBuilder.append(System.lineSeparator()).inSpans(
          AbsoluteSizeSpan(DimenUtils.dp(12)),
          mediumStyleSpan,
          mutedColorSpan
      ) {
        append(time)
      }
    }
    return stringBuilder.buildStaticLayout(
        bodyTextPaint,
        width,
        Layout.Alignment.ALIGN_OPPOSITE,
        1f,
        8f,
        false
    )
  }

  /**
   * The title is centred across the given width, which drawTitleBar also uses to centre its
   * backing box.
   */
  private fun buildTitleLayout(width: Int): StaticLayout {
    val stringBuilder = SpannableStringBuilder()
    stringBuilder.inSpans(titleSizeSpan) {
      append(titleText)
    }
    return stringBuilder.buildStaticLayout(
        titleTextPaint,
        width,
        Layout.Alignment.ALIGN_CENTER,
        1f,
        8f,
        false
    )
  }

  /**
   * Example: 14:05 renders as "14:05" when rtl is true, and otherwise as "2:05 PM" with the
   * locale's AM/PM text.
   */
  private fun formatTime(time: LocalDateTime): String {
    return if (rtl) timeFormatter24h.format(time) else timeFormatter12h.format(time)
  }
}
