package ext

import com.google.android.material.slider.Slider

fun Slider.setOnSliderTouchStop(onTouch: (Float) -> Unit) {
    addOnSliderTouchListener(
        object : Slider.OnSliderTouchListener {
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
