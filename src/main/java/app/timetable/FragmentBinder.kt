package app.timetable

import android.view.View
import com.go.tou.databinding.FragmentReservationTimeTableBinding

/**
 * Binds the fragment's root view to its [FragmentReservationTimeTableBinding].
 */
internal object FragmentBinder : (View) -> FragmentReservationTimeTableBinding {
    /**
     * bind throws if view lacks the required child views of this layout.
     */
    override fun invoke(view: View): FragmentReservationTimeTableBinding =
        FragmentReservationTimeTableBinding.bind(view)
}
