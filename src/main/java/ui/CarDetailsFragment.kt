package ui

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator

/** Holds the interpolator the rating bar animates with. */
class CarDetailsFragment {
    object BindingFactory {
        /** The same easing a ValueAnimator uses when none is set. */
        fun defaultInterpolator(): TimeInterpolator = AccelerateDecelerateInterpolator()
    }
}
