package animation

import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

/** Shared animation curves. */
object Animations {
    /** Eases out: quick at first, settling at the end; maps 0 to 0 and 1 to 1. */
    val settleInterpolator: Interpolator = DecelerateInterpolator()
}
