package com.go.tou.presentation.timetable.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.TaskViewModel
import com.go.tou.data.network.rest.requestbody.DistanceRequestBody
import com.go.tou.data.network.rest.responsebody.DistanceResponseBody
import com.go.tou.domain.entities.reservations.ChargerReservation
import app.data.remote.DistanceRepository
import event.CheckInResponseEvent
import livedata.SingleLiveEvent
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import app.schedule.model.DayIndexerFactory
import app.schedule.model.ScheduleUiData
import app.schedule.model.ScrollPosition
import app.timeslots.DayHourMapping
import app.timeslots.TimePickerType
import app.timeslots.TimeSlot
import app.timetable.ChargerTimeTable

class ScheduleViewModel(private val distanceRepo: DistanceRepository) : TaskViewModel() {
    private lateinit var dayIndexer: DayHourMapping

    val distanceLiveData = MutableLiveData<CheckInResponseEvent<DistanceResponseBody?>>()

    private var zoneId: ZoneId = ZoneId.systemDefault()
    val scheduleUiLiveData = MutableLiveData<ScheduleUiData>()

    private var chargerTimeTable = ChargerTimeTable(
        7,
        zoneId
    )

    /**
     * Property initializers and init blocks run top to bottom, so this block must stay below
     * zoneId, scheduleUiLiveData and chargerTimeTable, which rebuildSchedule reads. It also
     * assigns dayIndexer before any public method can run.
     */
    init {
        rebuildSchedule()
    }

    private val scrollEvents = SingleLiveEvent<CheckInResponseEvent<ScrollPosition>>()
    val scrollEventsLiveData: LiveData<CheckInResponseEvent<ScrollPosition>> = scrollEvents

    private fun updateDayIndexer(daysList: List<TimeSlot>) {
        dayIndexer = DayIndexerFactory.create(daysList)
        // This changes the current ScheduleUiData in place, so observers only learn of it when the
        // same object is posted again.
        scheduleUiLiveData.value?.dayIndexer = dayIndexer
    }

    private fun refreshDayIndexer() {
        val currentData = scheduleUiLiveData.value
        if (currentData != null) {
            updateDayIndexer(currentData.timeSlots)
            scheduleUiLiveData.postValue(currentData)
        }
    }

    private fun rebuildSchedule() {
        // A fresh table drops any non-working hours and reservations applied earlier. Every zone
        // change therefore needs charger info applied again.
        chargerTimeTable = ChargerTimeTable(7, zoneId)
        chargerTimeTable.refreshDates()
        val slots = chargerTimeTable.timeSlots
        dayIndexer = DayIndexerFactory.create(slots)
        // Setting the value directly makes the new slots readable at once by the lookup methods
        // below. This needs the main thread. The postValue after it queues a second emission of
        // the same slots.
        scheduleUiLiveData.value = ScheduleUiData(
            slots,
            dayIndexer
        )
        scheduleUiLiveData.postValue(
            ScheduleUiData(
                slots,
                dayIndexer
            )
        )
    }

    fun applyChargerInfo(
        chargerInfo: ChargerViewModel.TimePickerChargerInfo,
        timeTableType: TimePickerType,
        locationTimeZoneId: ZoneId,
    ) {
        // updateZone rebuilds the table, so it has to run before the reset and apply steps. Run
        // later, it would wipe them.
        updateZone(locationTimeZoneId)
        chargerTimeTable.resetTimeSlots()
        chargerTimeTable.applyNonWorkingHours(chargerInfo.notWorkingHours)
        // getReservationAt matches a slot to one of these reservations by id.
        chargerTimeTable.extraSlots = chargerInfo.reservation
        chargerTimeTable.updateFromReservations(
            chargerInfo.reservation,
            timeTableType,
            chargerInfo.customerUserWallet
        )
        refreshDayIndexer()

    }

    fun loadDistance(distanceRequestBody: DistanceRequestBody) {
        launchHandled(
            task = { distanceRepo.fetchDistance(distanceRequestBody) },
            onSuccess = { data -> distanceLiveData.postValue(CheckInResponseEvent(data)) },
        )
    }

    /**
     * Looks up the clicked slot in the time table.
     *
     * @param clickedTime The slot that was clicked
     * @return The result of the time table lookup for the slot
     */
    fun findSlotForClick(clickedTime: TimeSlot): Pair<LocalDateTime, LocalDateTime>? {
        return chargerTimeTable.findSlotForTime(clickedTime)
    }

    /**
     * Finds the first available time slot starting after the current time.
     *
     * @return The first available slot or null if no available slots are found
     */
    fun findAvailableSlotNow(): TimeSlot? {
        val now = LocalDateTime.now(zoneId)
        // isAfter is strict, so a slot starting exactly now is skipped.
        return chargerTimeTable.timeSlots.find { it.isEmptySlot() && it.start.isAfter(now) && chargerTimeTable.isAvailable(it) }
    }

    /**
     * Finds the first available time slot strictly after the specified time.
     *
     * @param time The reference time for searching available slots
     * @return The first available slot or null if no available slots are found
     */
    fun findAvailableSlotAt(time: LocalDateTime): TimeSlot? {
        return chargerTimeTable.timeSlots.find { it.isEmptySlot() && it.start.isAfter(time) && chargerTimeTable.isAvailable(it) }
    }

    fun getReservationAt(position: Int): ChargerReservation? {
        // An out-of-range position throws. The result is null only when there is no schedule data.
        val chosenTimeSlot = scheduleUiLiveData.value?.timeSlots?.get(position)
        return chargerTimeTable.extraSlots?.find { it.id == chosenTimeSlot?.id }
    }

    /**
     * Finds the time slot that contains the specified time.
     *
     * @param time The time to find the containing time slot for
     * @return The time slot containing the specified time or null if not found
     */
    fun findSlotContaining(time: LocalDateTime): TimeSlot? {
        return scheduleUiLiveData.value?.timeSlots?.find {
            it.contains(time)
        }
    }

    /**
     * Scrolls to the time slot that contains the specified time.
     *
     * @param clickedTime The time to scroll to
     * @param smoothScroll Whether to use smooth scrolling animation
     */
    fun scrollToTime(clickedTime: LocalDateTime, smoothScroll: Boolean) {
        val slot = scheduleUiLiveData.value?.timeSlots?.find {
            it.contains(clickedTime)
        }
        val index = scheduleUiLiveData.value?.timeSlots?.indexOf(slot)?.takeIf { it >= 0 } ?: return

        // A SingleLiveEvent set on the main thread delivers the scroll once, not again on
        // resubscribe.
        scrollEvents.value = CheckInResponseEvent(ScrollPosition(index, smoothScroll))
    }

    fun scrollToDay(times: TimeSlot) {
        val index = dayIndexer.hourOf(times)
        scrollEvents.value = CheckInResponseEvent(ScrollPosition(index, true))
    }

    fun updateZone(value: ZoneId) {
        zoneId = value
        rebuildSchedule()
    }
}
