package interpolators

import android.view.animation.Interpolator

/**
 * Eases a fade in and out: slow at both ends, fastest in the middle (smoothstep).
 */
class FadeInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = input * input * (3f - 2f * input)
}
