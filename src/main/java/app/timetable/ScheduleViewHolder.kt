/*
 * Maps swipe gestures on the schedule list to reservation actions: a left swipe asks to confirm
 * cancelling that slot, a right swipe cancels the reservation at once, and a swipe start gives
 * haptic feedback.
 */
package app.timetable

import androidx.recyclerview.widget.RecyclerView
import app.ui.dialogs.DialogHelper
import ext.performHaptic
import app.timeslots.SwipeRevealCallback

/**
 * A [SwipeRevealCallback] for the schedule's recycler view.
 */
internal class ScheduleViewHolder(
    view: RecyclerView,
    private val fragment: ReservationTimeTableFragment
) : SwipeRevealCallback(view) {
    override fun onSwipeLeft(position: Int) {
        // A null UI state or slot list shows no dialog.
        fragment.scheduleViewModel.scheduleUiLiveData.value
            ?.timeSlots
            ?.get(position)
            ?.let { slot ->
                DialogHelper.showDeleteConfirm(
                    fragment.requireContext(),
                    ReservationSelectLambda(slot, fragment)
                )
            }
    }

    override fun onSwipeRight(position: Int) {
        // A reservation without an id is skipped.
        fragment.scheduleViewModel.getReservationAt(position)?.let { reservation ->
            reservation.id?.let { fragment.chargerViewModel.cancelReservation(it) }
        }
    }

    override fun onSwipeStart() {
        fragment.performHaptic()
    }
}
