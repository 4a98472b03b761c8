/*
 * Builds map icons for single charging-point pins and for clusters. A pin is drawn as a tinted
 * background, a scaled icon and an optional badge, and is cached per MarkerUiValues. A cluster
 * icon is redrawn on every call as a filled disc ringed by one colored arc per pin tint, with the
 * item count in the middle. The fill and text paints are shared and mutable, so applyMapStyle
 * changes every cluster icon drawn after it, while cached pin icons keep their look.
 */
package app.charger.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.mapstyle.MapStyleProvider
import app.marker.MarkerUiValues
import app.resources.ColorIds
import app.resources.DimenResourceIds
import com.google.maps.android.clustering.Cluster
import com.go.tou.domain.entities.pin.MapMarker
import compat.ContextDrawables
import ext.DimenUtils
import ext.Logger
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlin.math.roundToInt

class ClusterIconFactory(private val context: Context) {

    /**
     * The cache is keyed by MarkerUiValues equality, so equal options reuse one descriptor, and
     * nothing here removes entries.
     */
    private val iconCache = HashMap<MarkerUiValues, BitmapDescriptor>()

    private val diameter by lazy { DimenUtils.dpToInt(50) }

    /**
     * This paint is lazy so the color fields declared further down are set before it reads
     * darkColor. Clusters keep the dark fill until applyMapStyle picks DAY.
     */
    private val fillPaint by lazy {
        Paint().apply {
            color = darkColor
            style = Paint.Style.FILL
        }
    }

    private val strokePaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            // The ring width is a fifth of the radius, so a 50 dp icon gets a 5 dp stroke.
            strokeWidth = diameter / 2f * 0.2f
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            color = whiteColor
        }
    }

    private val darkColor = Color.parseColor("#262F3D")
    private val whiteColor = Color.parseColor("#FFFFFF")
    private val lightGrayColor = Color.parseColor("#DEE3E3")
    private val blackColor = Color.parseColor("#000000")

    fun applyMapStyle(mapStyle: MapStyleProvider.Style) {
        when (mapStyle) {
            MapStyleProvider.Style.DAY -> {
                fillPaint.color = lightGrayColor
                textPaint.color = blackColor
            }
            MapStyleProvider.Style.NIGHT -> {
                fillPaint.color = darkColor
                textPaint.color = whiteColor
            }
            else -> Unit
        }
    }

    fun getBitmapDescriptor(markerOptions: MarkerUiValues): BitmapDescriptor {
        var descriptor = iconCache[markerOptions]

        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(markerOptions, context))
            iconCache[markerOptions] = descriptor
            Logger.log("getBitmapDescriptor", "BitmapDescriptor created and cached")
        }

        return descriptor
    }

    fun getClusterIcon(cluster: Cluster<MapMarker>): BitmapDescriptor {
        // Items are counted per pin tint, so three red pins and one green pin give {red=3,
        // green=1}.
        val markerColors = cluster.items.map { it.getPinTintColor(context) }
        val groups = markerColors.groupingBy { it }.eachCount()
        return createClusterIcon(groups, cluster.items.size)
    }

    private fun createClusterIcon(groups: Map<Int, Int>, count: Int): BitmapDescriptor {
        // Counts of 100 or more use the 12 dp size, and smaller counts use 16 dp.
        val textSize = if (count >= 100) largeTextSize else smallTextSize
        val bmp = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)

        val centerX = diameter / 2f
        val centerY = diameter / 2f

        // The disc radius is 0.8 of the half-width, which is 20 dp in a 50 dp icon and leaves the
        // outer 5 dp for the ring.
        canvas.drawCircle(centerX, centerY, diameter / 2f * 0.8f, fillPaint)

        var offset = 0f
        val strokeInset = strokePaint.strokeWidth / 2f
        // Insetting by half the stroke keeps the ring inside the bitmap. Its centerline sits at
        // 22.5 dp, so the stroke covers 20 to 25 dp and meets the disc edge.
        val rect = RectF(strokeInset, strokeInset, diameter - strokeInset, diameter - strokeInset)

        // One arc per color, sized by its share of the cluster
        groups.keys.forEach { key ->
            strokePaint.color = key
            // Each sweep is the color's share of 360 degrees, starting at 0 and running clockwise.
            // Counts of 3 and 1 out of 4 give arcs of 270 and 90 degrees, and because the counts
            // sum to count the arcs close the circle.
            val sweepAngle = groups[key]?.let { 360f * (it.toFloat() / count) } ?: 0f
            canvas.drawArc(rect, offset, sweepAngle, false, strokePaint)
            offset += sweepAngle
        }

        textPaint.textSize = textSize
        // This centers the glyphs on centerY: with an ascent of -12 and a descent of 4, the
        // baseline lands 4 px below center.
        val verticalOffset = centerY - (textPaint.descent() + textPaint.ascent()) / 2f

        canvas.drawText(count.toString(), centerX, verticalOffset, textPaint)

        return BitmapDescriptorFactory.fromBitmap(bmp)
    }

    private fun createMarkerBitmap(markerOptions: MarkerUiValues, context: Context): Bitmap {
        val bgColorRes: Int = ColorIds.marker_pin
        val pinColorRes: Int = markerOptions.bgColorRes
        val iconRes: Int = markerOptions.iconRes

        val backgroundDrawable: Drawable? = ContextDrawables.getDrawable(context, bgColorRes)
        val iconDrawable: Drawable? = ContextDrawables.getDrawable(context, iconRes)
        val diamondClubIcon = ContextDrawables.getDrawable(context, ColorIds.diamond_club_badge)

        val side: Int = context.getResources().getDimensionPixelSize(DimenResourceIds.marker_size)

        val bitmap: Bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val bgWidth: Int = backgroundDrawable!!.intrinsicWidth
        val bgHeight: Int = canvas.getWidth()
        val leftBg: Int = (bgWidth - bgHeight) / 2
        backgroundDrawable.setBounds(leftBg, 0, leftBg + side, side)
        // The pin is tinted with the option's color resource, and the same color later tints the
        // shadow.
        DrawableCompat.setTint(
            backgroundDrawable,
            ContextCompat.getColor(
                context,
                pinColorRes

            )
        )
        backgroundDrawable.draw(canvas)

        val centerX: Int = canvas.getWidth() / 2

        val iconWidth: Float? = iconDrawable?.intrinsicWidth?.toFloat()
        val iconHeight: Float? = iconDrawable?.intrinsicHeight?.toFloat()
        // Both drawables must resolve, because the non-null assertions throw otherwise. The aspect
        // ratio comes from the icon's intrinsic size.
        val ratio: Float = iconWidth!! / iconHeight!!

        val topPadding: Int = DimenUtils.dpToInt(6)
        val bottomPadding: Int = DimenUtils.dpToInt(11)
        val availableHeight: Int = canvas.getHeight() - topPadding - bottomPadding

        val iconTargetHeight: Int = availableHeight
        // The icon fills the height between the 6 dp top and 11 dp bottom padding and keeps its
        // ratio. A 60 px side at 1x density gives a height of 43, so a 24x32 icon gets a width of
        // round(32.25) = 32 and spans 14 to 46 around center 30.
        val iconTargetWidth: Int = (iconTargetHeight * ratio).roundToInt()

        val iconLeft: Int = centerX - iconTargetWidth / 2
        val iconRight: Int = centerX + iconTargetWidth / 2
        val iconTop: Int = topPadding
        val iconBottom: Int = topPadding + iconTargetHeight

        iconDrawable!!.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        iconDrawable.draw(canvas)

        if (markerOptions.isDiamondClub) {
            // The badge sits in the top-right 32 by 32 square, measured in raw pixels rather than
            // dp.
            diamondClubIcon?.setBounds(side - 32, 0, side, 32)
            diamondClubIcon?.draw(canvas)
        }

        val paint = Paint()
        val mask = BlurMaskFilter(20F, BlurMaskFilter.Blur.OUTER)
        paint.maskFilter = mask

        val shaderBitmap: Bitmap = withShadow(bitmap, ContextCompat.getColor(context, pinColorRes))

        // Only selected markers get the shadowed copy, which is also enlarged: a 60 px side grows
        // to 84 px with the shadow margin, then to 92 px after scaling. Unselected markers return
        // the plain bitmap.
        return if (markerOptions.isSelected) {
            scaleBitmap(shaderBitmap, 1.1f)
        } else {
            bitmap
        }

    }

    private fun scaleBitmap(source: Bitmap, scale: Float): Bitmap {
        val width = (source.width * scale).toInt()
        val height = (source.height * scale).toInt()
        return Bitmap.createScaledBitmap(source, width, height, false)
    }

    // Draws a blurred glow of the given color behind the bitmap
    private fun withShadow(bitmap: Bitmap, color: Int): Bitmap {
        val shadowSize = 24
        val blurRadius = 14f
        // The alpha-only copy keeps the marker's silhouette, and the shadow paint fills it with
        // its color.
        val originalPixels = bitmap.extractAlpha()
        val output = Bitmap.createBitmap(
            bitmap.width + shadowSize,
            bitmap.height + shadowSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val darkenPaint = createShadowPaint(color, blurRadius)
        // The output is 24 px larger on each axis, and both layers are drawn 12 px in so the outer
        // blur has room on every side. The original is drawn last so it sits on top of its glow.
        val padding = shadowSize / 2f
        drawBitmapAt(canvas, originalPixels, padding, darkenPaint)
        drawBitmapAt(canvas, bitmap, padding, null)
        return output
    }

    private fun createShadowPaint(color: Int, radius: Float) = Paint().apply {
        this.color = color
        maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER)
    }

    private fun drawBitmapAt(canvas: Canvas, bitmap: Bitmap, padding: Float, paint: Paint?) {
        canvas.drawBitmap(bitmap, padding, padding, paint)
    }

    companion object {
        private val largeTextSize = DimenUtils.dpToFloat(12f)
        private val smallTextSize = DimenUtils.dpToFloat(16f)
    }
}
