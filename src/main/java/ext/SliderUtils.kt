package ext

import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider

fun Slider.setOnSliderTouchStop(onTouch: (Float) -> Unit) {
    addOnSliderTouchListener(
        object : BaseOnSliderTouchListener<Slider> {
            // Only onStopTrackingTouch reports slider.value to onTouch. Events reaching onStartTrackingTouch are ignored.
            override fun onStartTrackingTouch(slider: Slider) {
                // no-op
            }

            override fun onStopTrackingTouch(slider: Slider) {
                onTouch(slider.value)
            }
        },
    )
}
