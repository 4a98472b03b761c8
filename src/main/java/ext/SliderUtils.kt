package ext

import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider

fun Slider.setOnSliderTouchStop(onTouch: (Float) -> Unit) {
    addOnSliderTouchListener(
        object : BaseOnSliderTouchListener<Slider> {
            // Only b reports slider.value to onTouch. Events reaching a are ignored.
            override fun a(slider: Slider) {
                // no-op
            }

            override fun b(slider: Slider) {
                onTouch(slider.value)
            }
        },
    )
}
