package app.timeslots

/**
 * What the timetable's slot rows report when tapped.
 */
interface TimeSlotCallbacks {
    fun interface OnSlotClickListener {
        fun onTimeSlotClick(clickedTime: TimeSlot)
    }

    fun interface OnSlotIdListener {
        fun onReservationClick(reservationId: Long)
    }
}
