/*
 * Draws a five-step charging-speed range slider whose row of five icons is tinted active or
 * inactive to match the selected range, and shows a text label for that range. The selected range
 * is kept as a float pair that mirrors the RangeSlider's two thumbs. setupSlider must run first:
 * it sets the initial range, fills the label and hooks the slider to a SpeedSliderChangeListener,
 * which is expected to call forwardRangeChange on each slider move. Each move then recolours only
 * the icons that crossed a thumb, updates the label and reports the new integer bounds to the
 * caller's listener.
 */
package com.go.tou.presentation.map.filter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import callback.ChargingSpeedChangeListener
import callback.SpeedSliderChangeListener
import databinding.ViewChargingSpeedSliderBinding
import app.resources.ColorResourceIds
import com.google.android.material.slider.RangeSlider

class ViewChargingSpeedSlider(c: Context, attrs: AttributeSet) : LinearLayout(c, attrs) {

    val binding = ViewChargingSpeedSliderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Thumb positions as floats in steps 1 to 5, both ends inclusive; it starts as the full range.
     */
    private var selectedRange = Pair(1f, 5f)

    /**
     * Resolves both colour resource ids, then fades the icon's tint from the first colour to the
     * second over 300 ms.
     */
    private fun animateIconColor(icon: ImageView, startColor: Int, endColor: Int) {
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor)
        )

        colorAnimation.apply {
            addUpdateListener { animator ->
                applyAnimatedColor(icon, animator)
            }
            duration = 300
            start()
        }
    }

    private fun applyAnimatedColor(imageView: ImageView, valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        imageView.setColorFilter(animatedValue, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Label for the upper end of a range, keyed by step 1 to 5; any other value falls back to "2".
     */
    private fun speedLabelFor(value: Float): String {
        return when(value) {
            1f -> {
                "21"
            }
            2f -> {
                "49"
            }
            3f -> {
                "119"
            }
            4f -> {
                "249"
            }
            5f -> {
                "250+"
            }
            else -> "2"
        }
    }

    /**
     * Maps a step 1 to 5 to its icon, left to right; any other value falls back to the first icon.
     */
    private fun iconFor(value: Float): ImageView {
        return when (value) {
            1f -> {
                binding.ivChargingSpeedLow
            }
            2f -> {
                binding.ivChargingSpeedMiddle
            }
            3f -> {
                binding.ivChargingSpeedHigh
            }
            4f -> {
                binding.ivChargingSpeedSuperCharger
            }
            5f -> {
                binding.ivChargingSpeedSuperChargerMax
            }
            else -> {
                binding.ivChargingSpeedLow
            }
        }
    }

    /**
     * Label for the lower end of a range; step 5 has an empty label, so callers show only the
     * upper label when the lower thumb sits at 5.
     */
    private fun startLabelFor(value: Float): String {
        return when (value) {
            1f -> "2"
            2f -> "22"
            3f -> "50"
            4f -> "120"
            5f -> ""
            else -> "2"
        }
    }

    private fun highlightIcon(value: Float) {
        animateIconColor(
            iconFor(value),
            ColorResourceIds.iconInactive,
            ColorResourceIds.iconActive,
        )
    }

    private fun dimIcon(value: Float) {
        animateIconColor(
            iconFor(value),
            ColorResourceIds.iconActive,
            ColorResourceIds.iconInactive,
        )
    }

    /**
     * Pushes selectedRange to the slider thumbs and redraws every icon, so it suits a full reset
     * rather than a single thumb move.
     */
    private fun refreshSlider() {
        binding.chargingSpeedSlider.values = listOf(selectedRange.first, selectedRange.second)

        // Dim every icon, then highlight only the selected range
        (1..5).forEach { dimIcon(it.toFloat()) }

        for (index in selectedRange.first.toInt()..selectedRange.second.toInt()) {
            highlightIcon(index.toFloat())
        }
    }

    /**
     * Lists every step inside the range, both ends included; for example (2f, 4f) gives [2, 3, 4].
     */
    val values: List<Int>
        get() {
            val value = mutableListOf<Int>()
            for (index in selectedRange.first.toInt()..selectedRange.second.toInt()) {
                value.add(index)
            }
            return value
        }

    /**
     * Each call adds another change listener to the slider rather than replacing an earlier one.
     */
    fun setupSlider(startValue: Int, endValue: Int, onChargingSpeedChanged: ChargingSpeedChangeListener) {
        selectedRange = Pair(startValue.toFloat(), endValue.toFloat())
        refreshSlider()
        // For example a range of 2 to 4 shows "22 - 249", while 5 to 5 shows only "250+".
        binding.tvChargingSpeed.text = if (selectedRange.first != 5f) {
            startLabelFor(selectedRange.first) + " - " + speedLabelFor(selectedRange.second)
        } else {
            speedLabelFor(selectedRange.second)
        }
        binding.chargingSpeedSlider.addOnChangeListener(
            SpeedSliderChangeListener(this, onChargingSpeedChanged)
        )
    }

    /**
     * Sets the thumbs and icon colours only; unlike setupSlider it leaves the text label
     * unchanged.
     */
    fun setRange(startValue: Int, endValue: Int) {
        selectedRange = Pair(startValue.toFloat(), endValue.toFloat())
        refreshSlider()
    }

    companion object {
        fun forwardRangeChange(
            speedSlider: ViewChargingSpeedSlider,
            listener: ChargingSpeedChangeListener,
            rangeSlider: RangeSlider,
            value: Float,
            fromUser: Boolean
        ) {
            applyRangeChange(speedSlider, listener, rangeSlider, value, fromUser)
        }

        /**
         * Compares the stored range with the slider's new thumb values, animates only the icons
         * whose state changed, stores the new values, then rebuilds the label from the thumbs. For
         * example, going from 2 to 4 to 3 to 4 dims icon 2 and leaves icons 3 and 4 untouched.
         */
        private fun applyRangeChange(
            speedSlider: ViewChargingSpeedSlider,
            listener: ChargingSpeedChangeListener,
            rangeSlider: RangeSlider,
            value: Float,
            fromUser: Boolean
        ) {
            // Recolour the icons that left or entered the range at the lower end
            if (speedSlider.selectedRange.first < rangeSlider.values[0]) {
                // Lower thumb moved right: the steps from the old start up to but not including
                // the new start leave the range.
                for (index in speedSlider.selectedRange.first.toInt() until rangeSlider.values[0].toInt()) {
                    speedSlider.dimIcon(index.toFloat())
                }
                speedSlider.selectedRange = speedSlider.selectedRange.copy(first = rangeSlider.values[0])
            } else if (speedSlider.selectedRange.first > rangeSlider.values[0]) {
                // Lower thumb moved left: the steps from the new start through the old start are
                // highlighted, the old start again as well.
                for (index in rangeSlider.values[0].toInt()..speedSlider.selectedRange.first.toInt()) {
                    speedSlider.highlightIcon(index.toFloat())
                }
                speedSlider.selectedRange = speedSlider.selectedRange.copy(first = rangeSlider.values[0])
            }

            // Recolour the icons that left or entered the range at the upper end
            if (speedSlider.selectedRange.second > rangeSlider.values[1]) {
                // Upper thumb moved left: the steps after the new end, through the old end, leave
                // the range.
                for (index in rangeSlider.values[1].toInt()+1..speedSlider.selectedRange.second.toInt()) {
                    speedSlider.dimIcon(index.toFloat())
                }
                speedSlider.selectedRange = speedSlider.selectedRange.copy(second = rangeSlider.values[1])
            } else if (speedSlider.selectedRange.second < rangeSlider.values[1]) {
                // Upper thumb moved right: the steps from the old end through the new end are
                // highlighted.
                for (index in speedSlider.selectedRange.second.toInt()..rangeSlider.values[1].toInt()) {
                    speedSlider.highlightIcon(index.toFloat())
                }
                speedSlider.selectedRange = speedSlider.selectedRange.copy(second = rangeSlider.values[1])
            }

            val valueString = if (rangeSlider.values[0] != 5f) {
                speedSlider.startLabelFor(rangeSlider.values[0]) + " - " +  speedSlider.speedLabelFor(rangeSlider.values[1])
            } else {
                speedSlider.speedLabelFor(rangeSlider.values[1])
            }

            speedSlider.binding.tvChargingSpeed.text = valueString

            // The float thumbs are truncated to Int before they reach the listener.
            listener.onChargingSpeedChanged(rangeSlider.values[0].toInt(), rangeSlider.values[1].toInt())
        }
    }
}
