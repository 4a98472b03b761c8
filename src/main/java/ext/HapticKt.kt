/*
 * Plays a clock-tick haptic on a fragment's view or a list item's view, passing the flag that
 * ignores the global haptic setting.
 */
package ext

import android.view.HapticFeedbackConstants
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

fun Fragment.performHaptic(){
    // Does nothing when the fragment has no view.
    val view = this.view ?: return
    view.performHapticFeedback(
        HapticFeedbackConstants.CLOCK_TICK,
        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    )
}

fun RecyclerView.ViewHolder.performHaptic(){
    itemView.performHapticFeedback(
        HapticFeedbackConstants.CLOCK_TICK,
        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    )
}
