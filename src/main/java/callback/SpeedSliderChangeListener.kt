package callback

import com.go.tou.presentation.map.filter.ViewChargingSpeedSlider
import com.google.android.material.slider.RangeSlider

/**
 * Hands each change of the range slider inside [speedSlider] to the slider view, which recolours
 * its icons and tells [listener].
 */
class SpeedSliderChangeListener(
    private val speedSlider: ViewChargingSpeedSlider,
    private val listener: ChargingSpeedChangeListener,
) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        ViewChargingSpeedSlider.forwardRangeChange(speedSlider, listener, slider, value, fromUser)
    }
}
