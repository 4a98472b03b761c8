/*
 * Switches the host activity window's soft input mode between pan and resize from inside a
 * fragment.
 */
package ext

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.fragment.app.Fragment

private fun Fragment.setSoftInputMode(mode: Int) {
    // A fragment that is not attached to an activity is skipped silently.
    return activity?.let { activity ->
        activity.window.setSoftInputMode(mode)
    } ?: return
}

fun Fragment.setAdjustPan() {
    setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
}

fun Fragment.setAdjustResize() {
    setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
}
