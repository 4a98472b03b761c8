/*
 * Shows a single row of non-clickable chips for car ports, additional connectors or charger
 * operators, fitting as many as the caller's width allows and ending with a "+N" chip for those
 * left out. Each public add method clears the inflated container, stores the width in
 * availableWidth, and measures a count chip to reserve room for "+N". It then walks the list,
 * adding chips while they fit and subtracting each added chip's width. When the max count equals
 * the list size, a placeholder text of chip height is shown instead of chips. All three add
 * methods share availableWidth and reset it at the start of each call.
 */
package com.go.tou.presentation.profile.mycars.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ContainerBinding2
import app.charger.map.ConnectorUtils
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.resources.StringResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType
import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector
import com.go.tou.presentation.profile.mycars.entities.EVPortModel
import com.google.android.material.chip.Chip
import ext.DimenUtils
import compat.ContextDrawables

class ViewConnectorChipGroup : LinearLayout {
    val binding: ContainerBinding2
    /**
     * Remaining room in pixels for the current fill, compared against measured chip widths; -1
     * means no width was given, and nothing is drawn then.
     */
    private var availableWidth: Int

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attaching to this view puts the binding's root inside the layout, and every chip and
        // placeholder is added to binding.root rather than to this directly.
        binding = ContainerBinding2.inflate(LayoutInflater.from(context), this, true)
        availableWidth = -1
    }

    /**
     * Inflating with this as parent but without attaching gives the chip this layout's params,
     * while the add methods decide where it goes; the text is the operator's name.
     */
    private fun createOperatorChip(operator: ChargerOperatorType, backgroundColor: Int): Chip {
        return (LayoutInflater.from(context).inflate(
            DrawableIds.chipLayout,
            this,
            false
        ) as Chip).also { chip ->
            chip.text = operator.name
            chip.isClickable = false
            chip.chipBackgroundColor = ContextDrawables.getColorStateList(
                binding.root.context,
                backgroundColor
            )
        }
    }

    private fun createPortChip(port: EVPortModel, backgroundColor: Int): Chip {
        return (LayoutInflater.from(context).inflate(
            DrawableIds.chipLayout,
            this,
            false
        ) as Chip).also { chip ->
            chip.text = port.name
            chip.chipBackgroundColor = ContextDrawables.getColorStateList(
                binding.root.context,
                backgroundColor
            )
            chip.isClickable = false
            // A local icon chosen by the connector type for the port id shows at once; the Glide
            // load below replaces it when the remote image arrives.
            chip.chipIcon = ContextDrawables.getDrawable(
                binding.root.context,
                ConnectorUtils.getConnectorType(port.id.toInt()).img
            )
            // Glide.with(this) ties the request to this view, and the target only swaps the chip
            // icon; onLoadCleared puts back the placeholder, which is null unless the request sets
            // one.
            Glide.with(this)
                .asBitmap()
                .load(port.imageURL)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        chip.chipIcon =
                            BitmapDrawable(resources, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        chip.chipIcon = placeholder
                    }
                })
        }
    }

    /**
     * Builds a chip like the port chip but keeps only the local connector-type icon, with no
     * remote image load.
     */
    private fun createConnectorChip(connector: AdditionalConnector, backgroundColor: Int): Chip {
        return (LayoutInflater.from(context).inflate(
            DrawableIds.chipLayout,
            this,
            false
        ) as Chip).also { chip ->
            chip.text = connector.name
            chip.chipBackgroundColor = ContextDrawables.getColorStateList(
                binding.root.context,
                backgroundColor
            )
            chip.isClickable = false
            chip.chipIcon = ContextDrawables.getDrawable(
                binding.root.context,
                ConnectorUtils.getConnectorType(connector.id.toInt()).img
            )

        }
    }

    /**
     * Builds the overflow chip, so a count of 3 gives the text "+3".
     */
    private fun createCountChip(count: Int, backgroundColor: Int): Chip {
        return (LayoutInflater.from(context).inflate(
            DrawableIds.chipLayout,
            this,
            false
        ) as Chip).also { chip ->
            chip.text = "+$count"
            chip.isClickable = false
            chip.chipBackgroundColor = ContextDrawables.getColorStateList(
                binding.root.context,
                backgroundColor
            )
        }
    }

    /**
     * Replaces any chips with a centred placeholder text whose height matches a chip, so the row
     * keeps the same height when empty.
     */
    private fun addPlaceholderText() {
        binding.root.removeAllViews()
        val chip =
            LayoutInflater.from(context)
                .inflate(DrawableIds.chipLayout, this, false) as Chip
        // measure(0, 0) passes unspecified specs, so measuredHeight is the chip's natural height
        // even though this chip is never added.
        chip.measure(0, 0)
        binding.root.addView(TextView(context).also {
            it.height = chip.measuredHeight
            it.setPadding(
                DimenUtils.dpToPx(4),
                DimenUtils.dpToPx(4),
                DimenUtils.dpToPx(4),
                DimenUtils.dpToPx(4)
            )
            it.gravity = Gravity.CENTER
            it.setText(StringResourceIds.connectorsPlaceholder)
            it.setTextColor(context.getColor(ColorResourceIds.placeholderColor))
        })
    }

    /**
     * Worked example: width 300, nWidth 100 and four ports each 80 wide. Index 0 fits (300 > 180),
     * leaving 220. Index 1 fits (220 > 180), leaving 140. Index 2 fails 140 > 180 but passes 140 >
     * 100, so "+2" is added and the method returns.
     */
    fun addPortChips(
        carConnectors: List<EVPortModel?>?,
        widthDtr: Int,
        backgroundColor: Int,
        maxConnectorsCount: Int? = null
    ) {
        availableWidth = widthDtr
        binding.root.removeAllViews()
        // A null or empty list, or a missing width, leaves the container empty after the
        // removeAllViews above.
        if (carConnectors.isNullOrEmpty()) {
            return
        }
        if (availableWidth == -1) {
            return
        }
        // Only an exact match with the list size shows the placeholder; any other max count falls
        // through to the normal chip fill.
        if (maxConnectorsCount != null && maxConnectorsCount == carConnectors.size) {
            addPlaceholderText()
            return
        }
        // The count chip is sized with the full list size, the longest "+N" text this fill can
        // need, plus 24dp of margin; it is only measured and never added.
        val nChip =
            createCountChip(carConnectors.size, backgroundColor)
        nChip.measure(0, 0)
        val nWidth = nChip.measuredWidth + DimenUtils.dpToPx(24)
        for ((i, port) in carConnectors.withIndex()) {
            // Null entries are skipped but still count toward the index and toward the "+N"
            // totals; if the last entry is null, the loop ends without the last-item branch.
            if (port == null) continue
            val chip = createPortChip(port, backgroundColor)
            chip.measure(0, 0)
            val chipWidth = chip.measuredWidth
            // The last item leaves nothing to hide, so only its own width must fit; otherwise a
            // "+1" chip stands in for it.
            if (i == carConnectors.size - 1) {
                if (availableWidth > chipWidth) {
                    binding.root.addView(chip)
                } else {
                    binding.root.addView(
                        createCountChip(
                            1,
                            backgroundColor
                        )
                    )
                }
                return
            }
            when {
                // Another chip is added only when there is still room for a count chip after it,
                // so a "+N" can always follow.
                availableWidth > chipWidth + nWidth -> {
                    binding.root.addView(chip)
                    availableWidth -= chipWidth
                }
                // If neither branch matches, this item adds nothing and the loop goes on, so a
                // later narrower item or the last-item check can still add a chip.
                availableWidth > nWidth -> {
                    binding.root.addView(
                        createCountChip(
                            carConnectors.size - i,
                            backgroundColor
                        )
                    )
                    return
                }
            }
        }
    }

    /**
     * Runs the same fill as addPortChips using connector chips; here maxConnectorsCount has no
     * default and must be passed.
     */
    fun addConnectorChips(
        carConnectors: List<AdditionalConnector?>?,
        widthDtr: Int,
        backgroundColor: Int,
        maxConnectorsCount: Int?
    ) {
        availableWidth = widthDtr
        binding.root.removeAllViews()
        if (carConnectors.isNullOrEmpty()) {
            return
        }
        if (availableWidth == -1) {
            return
        }
        if (maxConnectorsCount != null && maxConnectorsCount == carConnectors.size) {
            addPlaceholderText()
            return
        }
        val nChip =
            createCountChip(carConnectors.size, backgroundColor)
        nChip.measure(0, 0)
        val nWidth = nChip.measuredWidth + DimenUtils.dpToPx(24)
        for ((i, connector) in carConnectors.withIndex()) {
            if (connector == null) continue
            val chip = createConnectorChip(connector, backgroundColor)
            chip.measure(0, 0)
            val chipWidth = chip.measuredWidth
            if (i == carConnectors.size - 1) {
                if (availableWidth > chipWidth) {
                    binding.root.addView(chip)
                } else {
                    binding.root.addView(
                        createCountChip(
                            1,
                            backgroundColor
                        )
                    )
                }
                return
            }
            when {
                availableWidth > chipWidth + nWidth -> {
                    binding.root.addView(chip)
                    availableWidth -= chipWidth
                }
                availableWidth > nWidth -> {
                    binding.root.addView(
                        createCountChip(
                            carConnectors.size - i,
                            backgroundColor
                        )
                    )
                    return
                }
            }
        }
    }

    /**
     * Runs the same fill with operator chips, which have no icon; the list itself is non-null, so
     * only emptiness is checked.
     */
    fun addOperatorChips(
        operators: List<ChargerOperatorType?>,
        widthDtr: Int,
        backgroundColor: Int,
        maxConnectorsCount: Int?
    ) {
        availableWidth = widthDtr
        binding.root.removeAllViews()
        if (operators.isEmpty()) {
            return
        }
        if (availableWidth == -1) {
            return
        }
        if (maxConnectorsCount != null && maxConnectorsCount == operators.size) {
            addPlaceholderText()
            return
        }
        val nChip =
            createCountChip(operators.size, backgroundColor)
        nChip.measure(0, 0)
        val nWidth = nChip.measuredWidth + DimenUtils.dpToPx(24)
        for ((i, operator) in operators.withIndex()) {
            if (operator == null) continue
            val chip = createOperatorChip(operator, backgroundColor)
            chip.measure(0, 0)
            val chipWidth = chip.measuredWidth
            if (i == operators.size - 1) {
                if (availableWidth > chipWidth) {
                    binding.root.addView(chip)
                } else {
                    binding.root.addView(
                        createCountChip(
                            1,
                            backgroundColor
                        )
                    )
                }
                return
            }
            when {
                availableWidth > chipWidth + nWidth -> {
                    binding.root.addView(chip)
                    availableWidth -= chipWidth
                }
                availableWidth > nWidth -> {
                    binding.root.addView(
                        createCountChip(
                            operators.size - i,
                            backgroundColor
                        )
                    )
                    return
                }
            }
        }
    }
}
