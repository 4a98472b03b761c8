/*
 * Sets compound drawables from resource ids at their intrinsic size. A value of 0 leaves that side
 * empty, and start and end go to the left and right slots.
 */
package ext

import android.widget.TextView

@Suppress("VariableNaming")
fun TextView.setCompoundDrawables(
    startDrawableResId: Int = 0,
    topDrawableResId: Int = 0,
    endDrawableResId: Int = 0,
    bottomDrawableResId: Int = 0,
) {
    setCompoundDrawablesWithIntrinsicBounds(
        startDrawableResId,
        topDrawableResId,
        endDrawableResId,
        bottomDrawableResId,
    )
}
