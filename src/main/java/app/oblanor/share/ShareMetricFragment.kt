/*
 * Shows one share card per metric: the metric passed in the arguments is read in setupViews, and
 * setupObservers then has Glide load its background image. That image is copied and drawn over
 * with the title, the value and a type-specific icon. The finished bitmap is stored in the
 * parent's shared view model under its metric type and replaces the shimmer placeholder.
 */
package app.oblanor.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.go.tou.R
import com.go.tou.data.network.rest.responsebody.MetricType
import com.go.tou.data.network.rest.responsebody.OblaNorShareMetrics
import app.binding.ShimmerPlaceholderBinding
import com.go.tou.presentation.profile.oblanor.share.OblaNorShareViewModel
import compat.ContextDrawables
import ext.dp
import ext.drawLayoutAt
import ext.hide
import ext.loadBitmapTransformed
import ext.show
import ui.BaseFragment
import ui.viewBinding

/**
 * One page of the share pager; its layout holds a shimmer placeholder and an image view that swap
 * once the card is drawn.
 */
class ShareMetricFragment : BaseFragment(R.layout.fragment_share_my_impact_item) {

    private val binding by viewBinding(ShimmerPlaceholderBinding::bind)

    /**
     * Stays null until setupViews reads the arguments, and stays null if the adapter set no
     * arguments.
     */
    private var metrics: OblaNorShareMetrics? = null

    // The view model is shared with the parent fragment
    private val owner by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    /**
     * Scoped to the parent fragment's ViewModelStore, so every page and the parent see the same
     * instance and the same bitmaps. When the parent gives no factory or extras, this fragment's
     * default factory and empty extras are used.
     */
    private val viewModel by createViewModelLazy(
            OblaNorShareViewModel::class,
            { owner.viewModelStore },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * No image load starts unless metrics was already set from the arguments.
     */
    override fun setupObservers() {
        metrics?.let {
            loadImage(it)
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        // The whole metrics object is stored under the "metric_type" key by the pager adapter. A
        // missing key gives null, while a value of another type would throw ClassCastException
        // from the cast.
        metrics = arguments?.getSerializable("metric_type") as OblaNorShareMetrics?
    }

    override fun setupData() {
    }

    fun fetchData() {
    }

    private fun loadImage(shareMetrics: OblaNorShareMetrics) {

        // Loading is tied to this fragment's lifecycle and decoded as a Bitmap, so it can be drawn
        // on with a Canvas.
        Glide
            .with(this)
            .asBitmap()
            .load(shareMetrics.imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(image: Bitmap, transition: Transition<in Bitmap>?) {

                    // Null title or data become empty strings, so a card is still drawn, just
                    // without that text.
                    val metricTitle = shareMetrics.title ?: ""

                    val metricTitleVal = shareMetrics.data ?: ""

                    // Each handled type picks its icon and its own bitmap slot in the shared view
                    // model. Any other type draws nothing, and the shimmer keeps showing.
                    when (shareMetrics.metricType) {
                        MetricType.SAVED_GASOLINE -> {

                            val gasolineBitmap = drawShareCard(
                                image, metricTitle, metricTitleVal, R.drawable.ic_saved_gasoline)

                            gasolineBitmap.let {
                                viewModel.gasolineBitmap.value = it
                            }

                            showImage(gasolineBitmap)
                        }
                        MetricType.SAVED_TREE ->  {

                            val treeBitmap = drawShareCard(
                                image, metricTitle, metricTitleVal, R.drawable.ic_saved_tree)

                            treeBitmap?.let {
                                viewModel.treeBitmap.value = it
                            }

                            showImage(treeBitmap)
                        }
                        MetricType.CO2_REDUCED ->  {

                            val co2Bitmap = drawShareCard(
                                image, metricTitle, metricTitleVal, R.drawable.ic_co2_reduced)

                            co2Bitmap?.let {
                                viewModel.co2Bitmap.value = it
                            }

                            showImage(co2Bitmap)
                        }
                        MetricType.SAVED_MONEY ->  {

                            val moneyBitmap = drawShareCard(
                                image, metricTitle, metricTitleVal, R.drawable.ic_saved_money)

                            moneyBitmap?.let {
                                viewModel.moneyBitmap.value = it
                            }

                            showImage(moneyBitmap)
                        }
                        else -> {
                        }
                    }
                }

                // Nothing needs releasing here, because the card was drawn on a separate copy
                // rather than on Glide's bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun showImage(bitmap: Bitmap) {
        // The placeholder is hidden before the image view is made visible, so only one of them
        // shows.
        binding.shimmerLayout.hide()
        binding.imageView.show()
        binding.imageView.loadBitmapTransformed(bitmap, 16.dp)
    }

    /**
     * Draws onto a mutable copy of the bitmap Glide delivered, which Glide may share from its cache
     * or hold as an immutable hardware bitmap, and returns the copy.
     */
    private fun drawShareCard(
            currentBitmap: Bitmap,
            titleText: String,
            valueText: String,
            drawableId: Int
    ): Bitmap {

        // The parameter is shadowed, so every later draw targets the mutable ARGB_8888 copy.
        val currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(currentBitmap)  // Sets currentBitmap to associate Canvas with it
        val paintImpact = Paint(Paint.ANTI_ALIAS_FLAG)
        val textColor = ContextCompat.getColor(requireContext(), R.color.share_impact_value)
        paintImpact.color = textColor

        // Text sizes are raw pixels that do not scale with density: 160px for the value and 50px
        // for the title.
        paintImpact.textSize = 160F
        val paintText = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paintText.color = ContextCompat.getColor(requireContext(), R.color.share_impact_title)
        paintText.textSize = 50F
        paintImpact.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        paintImpact.setShadowLayer(1F, 0F, 1F, Color.WHITE)
        paintText.setShadowLayer(1F, 0F, 1F, Color.WHITE)

        // The title wraps at 65% of the image width, for example at 702px on a 1080px-wide image.
        val width = currentBitmap.width * 0.65
        val staticLayout = StaticLayout.Builder.obtain(
                titleText.uppercase(),
                0,
                titleText.length,
                paintText,
                width.toInt()
        ).build()


        val textX = 100F;
        // The 20% line minus the layout height. For example, a height of 1920 and a 120px title
        // give 384 - 120 = 264.
        val textY = (currentBitmap.height * 0.2F) - staticLayout.height

        staticLayout.drawLayoutAt(canvas, textX, textY)

        // Throws if the drawable id cannot be resolved.
        val drawable = ContextDrawables.getDrawable(requireContext(), drawableId)!!
        val bounds = Rect()
        paintImpact.getTextBounds(valueText, 0, valueText.length, bounds)
        // Centres the value text plus the icon's intrinsic width. For example, (1080 - 400 - 72) /
        // 2 = 304.
        val x = (currentBitmap.width - bounds.width() - drawable.intrinsicWidth) / 2F
        // The value's baseline sits 240px above the bottom edge.
        val y = currentBitmap.height - 240F
        canvas.drawText(valueText, x, y, paintImpact)

        // The tint is applied before toBitmap, so the icon takes the same colour as the value
        // text.
        drawable.setTint(textColor)
        // The icon starts 5px past the right edge of the value text (-11 + 16).
        val drawableX = x + bounds.width() - 11 + 16
        val drawableY = 45

        val iconBitmap = Bitmap.createScaledBitmap(
                drawable.toBitmap(),
                90, 90,
                false
        )

        // The icon's top is at y - 195. For a 1920px-high image that is 1680 - 195 = 1485, inside
        // the 160px-high value text.
        canvas.drawBitmap(iconBitmap, drawableX, y - 240 + drawableY, paintImpact)

        return currentBitmap;
    }

}
