package app.timeslots

import com.go.tou.domain.entities.EstimatedKwCost
import org.threeten.bp.LocalDateTime

/**
 * equals and hashCode include the vars. After start, end or timeSlotType is set a slot no longer
 * equals its earlier copy, and lookups such as DayHourMapping.hourOf stop finding it.
 */
data class TimeSlot(
    var start: LocalDateTime,
    var end: LocalDateTime,
    var timeSlotType: ReservationType,
    var id: Long?,
    val reservationPrice: EstimatedKwCost? = null,
    val carBrandModelString: String? = null
) {

    fun getStartHour() = start.getHour()

    /**
     * Both ends are inclusive, so a time equal to end also lies in a following slot that starts
     * there.
     */
    operator fun contains(time: LocalDateTime): Boolean {
        // Is the time between the boundaries of the timeslot?
        return time <= end && time >= start
    }

    infix fun startsAtSameHour(session: TimeSlot) = this.start.getHour() ==
        session.start.getHour()

    infix fun overlapsSession(session: TimeSlot): Boolean {
        val sessionStartPlus = session.start.plusSeconds(1L)
        if (sessionStartPlus < this.start || sessionStartPlus > this.end) {
            val sessionEndMinus = session.end.minusSeconds(1L)
            // Both reservation and session start/end boundaries shouldn't be counted into matching
            // with a timeslot. (Strict check of matching boundaries).
            return sessionEndMinus >= this.start && sessionEndMinus <= this.end
        }
        return true
    }

    fun isEmptySlot(): Boolean = timeSlotType == ReservationType.EMPTY_SLOT

    fun isUserReservationInProgress() =
        timeSlotType == ReservationType.USER_RESERVATION_IN_PROGRESS

    fun isBufferTimeForOtherUser() =
        timeSlotType == ReservationType.BUFFER_TIME_FOR_OTHER_USER

    /**
     * An in-progress reservation counts as owned, unlike BUFFER_TIME_FOR_OTHER_USER and
     * EMPTY_SLOT.
     */
    fun isUserOwned(): Boolean =
        timeSlotType == ReservationType.USER_RESERVATION || timeSlotType == ReservationType.USER_SESSION || timeSlotType == ReservationType.USER_RESERVATION_IN_PROGRESS
}
