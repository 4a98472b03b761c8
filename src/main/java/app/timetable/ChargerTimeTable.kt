/*
 * Builds a grid of ten-minute slots for a run of days starting today in the given zone, then
 * rewrites a working copy of that grid with off-hours periods, reservations and the buffer time
 * before them. It answers whether a picked time falls in a free period. The unedited grid lives in
 * slots, while timeSlots holds copies that applyNonWorkingHours and updateFromReservations edit in
 * place. Each of those two methods ends by recomputing availableSlots, which findSlotForTime and
 * isAvailable read. resetTimeSlots and refreshDates restore the grid before a new round of edits.
 */
package app.timetable

import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.domain.entities.UserWallet
import com.go.tou.domain.entities.reservations.ChargerReservation
import com.go.tou.presentation.timetable.view.ReservationTimePickerSheet
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import app.offhours.OffHoursTimeSlots
import app.timeslots.ReservationType
import app.timeslots.TimePickerType
import app.timeslots.TimeSlot

/**
 * dayCount must be at least one: with no days the slot list is empty and createWholeRangeSlot
 * fails on first().
 */
class ChargerTimeTable(private val dayCount: Int, private var zoneId: ZoneId) {
    private var dayDates: MutableList<LocalDate>

    /**
     * The unedited grid; it is only read after being built, so resets can copy it again.
     */
    private var slots: MutableList<TimeSlot>
    /**
     * Working grid whose elements are changed in place by the apply and update methods.
     */
    var timeSlots: MutableList<TimeSlot>
        private set
    /**
     * Merged free periods long enough to pick; the only source for findSlotForTime and
     * isAvailable.
     */
    private var availableSlots: List<TimeSlot>
    /** The reservations the slots were built from, looked up by a slot's id. */
    var extraSlots: List<ChargerReservation>? = null

    init {
        dayDates = createDayDates()

        slots = buildSlots()
        // Copies each slot so that setting start, end or type on timeSlots entries leaves slots
        // unchanged.
        timeSlots = slots.copySlots()

        // Until an apply or update call recomputes it, the whole range counts as one free period,
        // so isAvailable answers true for any slot that overlaps it.
        availableSlots = listOf(createWholeRangeSlot())
    }

    private fun createDayDates(): MutableList<LocalDate> {
        // Day zero is today's date in zoneId, so the first day's slots start at its midnight even
        // when those hours have passed.
        val startDate = LocalDate.now(zoneId)
        return (0..<dayCount).map { dayIndex -> startDate.plusDays(dayIndex.toLong()) }
            .toMutableList()
    }

    private fun List<TimeSlot>.copySlots(): MutableList<TimeSlot> {
        return map { it.copy() }.toMutableList()
    }

    private fun snapshotTimeSlots(): MutableList<TimeSlot> {
        // Copies only the list, not the slots; mergeSlots builds new objects for merged runs and
        // does not change timeSlots.
        return timeSlots.toList().toMutableList()
    }

    private fun buildSlots(): MutableList<TimeSlot> {
        val result = mutableListOf<TimeSlot>()
        dayDates.forEach { startDate ->
            val daySlots = generateDaySlots(startDate)
            result.addAll(daySlots)
        }
        return result
    }

    private fun createWholeRangeSlot(): TimeSlot {
        return TimeSlot(
            start = slots.first().start,
            end = slots.last().end,
            timeSlotType = ReservationType.EMPTY_SLOT,
            id = null
        )
    }

    private fun generateDaySlots(
        startDate: LocalDate, timeSlotMinutes: Int = 10
    ): List<TimeSlot> {
        val startDateTime = startDate.atStartOfDay()
        // 24 hours times six minute values (0, 10, …, 50) give 144 start times per day.
        val timeValues = (0 until 24).flatMap { hour ->
            (0 until 60 step timeSlotMinutes).map { minute ->
                startDateTime.plusHours(hour.toLong()).plusMinutes(minute.toLong())
            }
        }

        return timeValues.map { startTime ->
            val endTime = startTime.plusMinutes(10)
            TimeSlot(
                start = startTime, end = endTime, timeSlotType = ReservationType.EMPTY_SLOT, id = null
            )
        }
    }

    private fun updateAvailableSlots() {
        // Only EMPTY_SLOT periods pass, so partial, buffer, reservation and off-hours slots drop
        // out; e.g. six adjacent empty slots from 08:00 to 09:00 become one 08:00–09:00 period,
        // kept only if minDuration is at most an hour.
        availableSlots = snapshotTimeSlots().mergeSlots().filter {
            it.timeSlotType == ReservationType.EMPTY_SLOT &&
                    Duration.between(it.start, it.end)
                        .compareTo(ReservationTimePickerSheet.minDuration) >= 0
        }
    }

    private fun List<TimeSlot>.mergeSlots(): List<TimeSlot> {
        // Seeds the fold with the first slot as the running accumulator and the rest as input.
        return if (this.isEmpty()) this
        else foldColumn(emptyList(), this.first(), this.drop(1))
    }

    // Joins neighbouring slots that touch and share type and id into one slot
    private fun foldColumn(
        result: List<TimeSlot>,
        acc: TimeSlot,
        rest: List<TimeSlot>
    ): List<TimeSlot> {
        val next = rest.firstOrNull()
        return when {
            // Input exhausted: the last accumulated slot is emitted.
            next == null -> result + acc
            // The merged slot keeps acc's start and takes next's end; e.g. 08:00–08:10 and
            // 08:10–08:20, both empty with a null id, fold into 08:00–08:20.
            next.start == acc.end && next.timeSlotType == acc.timeSlotType && next.id == acc.id -> {
                val mergedTimeSlot = TimeSlot(
                    start = acc.start,
                    end = next.end,
                    timeSlotType = acc.timeSlotType,
                    id = acc.id
                )
                foldColumn(result, mergedTimeSlot, rest.drop(1))
            }

            else -> foldColumn(result + acc, next, rest.drop(1))
        }
    }

    fun resetTimeSlots() {
        // Refills the same list instance, so a list already read from timeSlots sees the
        // reset.
        timeSlots.clear()
        // availableSlots is not recomputed here; that happens at the end of applyNonWorkingHours
        // and updateFromReservations.
        timeSlots.addAll(slots.copySlots())
    }

    fun findSlotForTime(clickedTime: TimeSlot): Pair<LocalDateTime, LocalDateTime>? {
        // The first matching period wins, and its full bounds are returned rather than those of
        // the clicked slot.
        val slotForClickedTime = availableSlots.firstOrNull { it.overlapsSession(clickedTime) }
        return slotForClickedTime?.let { Pair(slotForClickedTime.start, slotForClickedTime.end) }
    }

    fun isAvailable(timeSlot: TimeSlot): Boolean {
        return availableSlots.any { it.overlapsSession(timeSlot) }
    }

    fun refreshDates() {
        dayDates = createDayDates()
        slots = buildSlots()
        // Unlike resetTimeSlots, this assigns a new list, so a list read from timeSlots earlier
        // keeps the old dates.
        timeSlots = slots.copySlots()
        availableSlots = listOf(createWholeRangeSlot())
    }

    fun applyNonWorkingHours(list: List<OffHoursTimeSlots>?) {
        val currentSlots = timeSlots

        list?.forEach { offHoursTimeSlot ->
            val notWorkingHoursTimeSlot = TimeSlot(
                start = offHoursTimeSlot.startTime,
                end = offHoursTimeSlot.endTime,
                timeSlotType = ReservationType.NOT_WORKING_HOURS,
                id = 0
            )

            // An off-hours period that overlaps no slot is skipped; otherwise every overlapped
            // slot is removed and the off-hours slot is inserted at the index where the first
            // overlapped slot was found.
            val index = currentSlots.indexOfFirst { it.overlapsSession(notWorkingHoursTimeSlot) }
            if (index != -1) {
                currentSlots.removeAll { notWorkingHoursTimeSlot.overlapsSession(it) }
                currentSlots.add(index, notWorkingHoursTimeSlot)
            }
        }

        // With a null list, only the free periods are recomputed.
        updateAvailableSlots()
    }

    fun updateFromReservations(
        reservations: List<ChargerReservation>?,
        timeTableType: TimePickerType,
        wallet: UserWallet?
    ) {
        // Works on a copy, so removing the picker's own reservation does not touch the caller's
        // list.
        val sortedSessions = (reservations?.toMutableList() ?: mutableListOf())

        // Edits the grid as it stands, so slots placed by earlier calls stay unless resetTimeSlots
        // ran first.
        val currentSlots = timeSlots

        if (timeTableType.hasReservation()) {
            // The reservation being picked is not placed, so its own time stays free for the
            // picker.
            sortedSessions.remove(timeTableType.reservation)
        }

        val timeslots = sortedSessions.map { charge ->
            val startTime = charge.startLocalDataTime
            val endTime = charge.endLocalDataTime

            TimeSlot(
                start = startTime,
                end = endTime,
                timeSlotType = when {
                    // Branch order matters: an editable charge is checked for in-progress before
                    // past, and only editable charges that are neither get USER_RESERVATION; every
                    // other charge becomes SESSION.
                    charge.editableForUser && charge.isInProgress() -> ReservationType.USER_RESERVATION_IN_PROGRESS

                    charge.editableForUser && charge.isInPast() -> ReservationType.USER_SESSION

                    charge.editableForUser -> ReservationType.USER_RESERVATION

                    else -> ReservationType.SESSION
                },
                id = charge.id,
                reservationPrice = EstimatedKwCost(
                    null,
                    charge.approximateAmount,
                    wallet?.currency?.name
                ),
                carBrandModelString = charge.carBrandAndModel
            )
        }
        // Order matters: buffers are set from each reservation's neighbour, so reservations must
        // be placed first, and mergeSessions needs the buffer types that applyBufferTimes sets.
        applyReservations(timeslots, currentSlots)


        applyBufferTimes(currentSlots)

        mergeSessions(currentSlots)

        updateAvailableSlots()
    }

    private fun applyReservations(
        reservations: List<TimeSlot>,
        result: MutableList<TimeSlot>
    ) {
        reservations.forEach { res ->
            val firstIndex = result.indexOfFirst { it.overlapsSession(res) }
            val lastIndex = result.indexOfLast { it.overlapsSession(res) }

            // A reservation overlapping no slot is skipped.
            if (firstIndex == -1) return@forEach

            // With a single overlapped slot, that slot is split around the reservation; e.g. if
            // only 08:00–08:10 overlaps 08:03–08:07, the result is 08:00–08:03, the reservation,
            // then 08:07–08:10.
            if (firstIndex == lastIndex) {
                insertSlotAt(result, firstIndex, res)
            } else if (firstIndex == 0 && res.start == result[0].start) {
                prependSlotAt(result, firstIndex, res)
            } else {
                splitSlotAt(result, firstIndex, lastIndex, res)
            }
        }
    }

    private fun splitSlotAt(
        result: MutableList<TimeSlot>,
        firstIndex: Int,
        lastIndex: Int,
        reservation: TimeSlot
    ) {
        // Split the slot into three parts
        val beforeSlot = result[firstIndex]
        // Edge slots are trimmed before removeAll so that only slots still overlapping the
        // reservation are dropped, and the PARTIAL type keeps them out of availableSlots; e.g. if
        // 08:05–08:25 overlaps 08:00–08:10, 08:10–08:20 and 08:20–08:30, that can leave
        // 08:00–08:05, the reservation, 08:25–08:30.
        beforeSlot.end = reservation.start
        beforeSlot.timeSlotType = ReservationType.EMPTY_SLOT_PARTIAL

        val afterSlot = result[lastIndex]
        afterSlot.start = reservation.end
        afterSlot.timeSlotType = ReservationType.EMPTY_SLOT_PARTIAL


        // The index is taken before removal; the trimmed first slot ends at the reservation start,
        // so the reservation goes right after the first slot ending there.
        val indexOfSlotToReplace = result.indexOfFirst { it.end == reservation.start }

        result.removeAll {
            reservation.overlapsSession(it)
        }

        result.add(indexOfSlotToReplace + 1, reservation)
    }

    private fun prependSlotAt(
        result: MutableList<TimeSlot>,
        firstIndex: Int,
        reservation: TimeSlot
    ) {
        val beforeSlot = result[firstIndex]
        // The first slot is moved to start where the reservation ends before overlapped slots are
        // removed.
        beforeSlot.start = reservation.end

        result.removeAll {
            reservation.overlapsSession(it)
        }

        result.add(0, reservation)
    }

    private fun insertSlotAt(
        result: MutableList<TimeSlot>,
        firstIndex: Int,
        reservation: TimeSlot
    ) {
        val slotToUpdate = result[firstIndex]
        // A separate copy is needed so the two halves can get different bounds; trimming a single
        // shared object would change both.
        val secondSlot = slotToUpdate.copy()

        result.add(firstIndex + 1, secondSlot)

        val firstSlot = result[firstIndex]
        firstSlot.end = reservation.start

        val afterSlot = result[firstIndex + 1]
        afterSlot.start = reservation.end

        result.add(firstIndex + 1, reservation)
    }

    // Stretches another user's session over the buffer time before it, then drops those buffer slots
    private fun mergeSessions(currentSlots: MutableList<TimeSlot>) {
        currentSlots.zipWithNext { acc, cur ->
            if (acc.isBufferTimeForOtherUser() && cur.timeSlotType == ReservationType.SESSION) {
                // E.g. a buffer 09:50–10:00 before a session 10:00–11:00 turns the session into
                // 09:50–11:00.
                cur.start = acc.start
            }
        }
        currentSlots.removeAll { it.isBufferTimeForOtherUser() }
    }

    private fun applyBufferTimes(currentSlots: MutableList<TimeSlot>) {
        // Only the slot directly before a reservation is marked, and only if it is empty; at index
        // 0, getOrNull(-1) gives null and nothing is marked.
        currentSlots.forEachIndexed { index, timeSlot ->

            when (timeSlot.timeSlotType) {
                // In-progress and past user charges get no buffer; the buffer types are not
                // EMPTY_SLOT, so updateAvailableSlots never offers them.
                ReservationType.USER_RESERVATION -> {
                    currentSlots.getOrNull(index - 1)
                        ?.takeIf { it.isEmptySlot() }
                        ?.let {
                            it.timeSlotType = ReservationType.BUFFER_TIME // user session
                        }
                }

                ReservationType.SESSION -> {
                    currentSlots.getOrNull(index - 1)
                        ?.takeIf { it.isEmptySlot() }
                        ?.let {
                            it.timeSlotType = ReservationType.BUFFER_TIME_FOR_OTHER_USER // other user session
                        }
                }

                else -> {

                }
            }
        }
    }

    companion object
}
