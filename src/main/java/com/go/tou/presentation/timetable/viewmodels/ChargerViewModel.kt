/*
 * Drives a charger reservation time picker: it loads a charger with its reservations and working
 * hours, keeps the selected time slot, and publishes every result through LiveData. Two StateFlows
 * carry price-estimate and multi-charger reservation requests, debounced and run one at a time.
 * The request builders read shared state from chargerInfoLiveData, timeSlotLiveData,
 * reservationLiveData and paymentParamsLiveData, so a charger must be loaded and a slot selected
 * before updateReservationNow, reserve or saveReservation. A charger id returned by reserve is
 * kept in pendingChargerId until saveReservation uses it. An optional timer reloads the last
 * selected charger every minute.
 */
package com.go.tou.presentation.timetable.viewmodels

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.go.tou.domain.entities.ChargerInfo
import com.go.tou.domain.entities.ChargerInfoForReservation
import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.domain.entities.McReservationResponse
import com.go.tou.domain.entities.UserWallet
import com.go.tou.domain.entities.locations.TimePickerInfo
import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody
import com.go.tou.domain.entities.reservations.ChargerReservation
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.domain.entities.reservations.ReservationUpdate
import com.go.tou.domain.entities.reservations.ReservationUpdateWithoutChargerId
import com.go.tou.presentation.timetable.view.ReservationTimePickerSheet
import event.CheckInResponseEvent
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ext.Logger
import app.offhours.NotWorkingHoursEntity
import app.offhours.OffHoursTimeSlots
import com.go.tou.domain.entities.locations.WorkingHoursEntity
import app.data.remote.CarSearchRepository
import app.data.remote.ReservationApiClient
import app.data.remote.ReservationRepository
import app.reservation.ReservationContainer
import retrofit2.HttpException
import java.io.IOException
import app.charger.map.TimeFormats
import app.timeslots.ChargerSelection
import app.timeslots.MCAvailabilityRequest
import app.timeslots.TimePickerType
import ui.TaskViewModel

/**
 * Each repository has its own role: chargerRepo loads charger details, reservationRepo handles
 * prices and saving, and locationsRepo handles multi-charger requests and per-charger picker info.
 */
class ChargerViewModel(private val chargerRepo: CarSearchRepository,
                       private val reservationRepo: ReservationRepository,
                       private val locationsRepo: ReservationApiClient) : TaskViewModel() {

    /**
     * Holds the last selection passed to loadCharger, so cancelReservation and the refresh timer
     * can reload that same charger.
     */
    var chargerIdHolder: ChargerSelection? = null
    private var refreshTimer: CountDownTimer? = null
    /**
     * Set from the reserveCharger response; while non-null, saveReservation books this charger
     * instead of the loaded one, and a successful save clears it.
     */
    private var pendingChargerId: Long? = null

    /**
     * Picker state: reservations already clipped to the week window, and off-hour slots derived
     * from the working hours.
     */
    data class TimePickerChargerInfo(val reservation: List<ChargerReservation>?,
                                     val chargerInfo: ChargerInfo?,
                                     val notWorkingHours: List<OffHoursTimeSlots>?,
                                     val customerUserWallet: UserWallet?)

    val chargerInfoLiveData = MutableLiveData<TimePickerChargerInfo>()
    val reservationsLiveData = MutableLiveData<Any>()
    val reserveSuccessLiveData = MutableLiveData<CheckInResponseEvent<Boolean>>()
    val reservationStatusLiveData = MutableLiveData<CheckInResponseEvent<*>>()
    /**
     * Tells the picker whether it is creating, editing a booking or editing a session in progress;
     * only setReservation posts to it.
     */
    var reservationLiveData = MutableLiveData<CheckInResponseEvent<TimePickerType>>()
        private set
    val timePickerInfoLiveData = MutableLiveData<TimePickerInfo>()
    val paymentParamsLiveData = MutableLiveData<PaymentTypeParamsRequestBody>()
    val reservationsList = MutableLiveData<List<Reservation>>()
    val reservationResultLiveData = MutableLiveData<CheckInResponseEvent<McReservationResponse?>>()
    val estimatedCostLiveData = MutableLiveData<CheckInResponseEvent<EstimatedKwCost?>>()
    /**
     * The slot being chosen; the request builders read it with !!, so they throw if no slot has
     * been selected yet.
     */
    val timeSlotLiveData = MutableLiveData<ReservationContainer?>()
    /**
     * Both request flows start at null, and filterNotNull drops that initial value so nothing is
     * sent before the first real request.
     */
    private val reservationUpdateFlow = MutableStateFlow<ReservationUpdate?>(null)
    private val reservationRequestFlow = MutableStateFlow<MCAvailabilityRequest?>(null)
    /**
     * Used only to turn slot times into epoch millis for outgoing requests; normalization uses the
     * charger's own zone instead.
     */
    var zoneId: ZoneId = ZoneId.systemDefault()

    init {
        // Debounced cost estimates and charger reservation requests
        launch {
            // Only a value left unchanged for 500 ms passes, and flatMapLatest cancels a price
            // request still running when a newer one arrives.
            reservationUpdateFlow
                    .debounce(500)
                    .filterNotNull()
                    .flatMapLatest { updateReservation(it) }
                    .collect {
                        estimatedCostLiveData.postValue(CheckInResponseEvent(it))
                    }
        }
        launch {
            // reserveCharger catches its own errors, so a failed request ends only that inner flow
            // and this collector keeps listening.
            reservationRequestFlow
                    .debounce(500)
                    .filterNotNull()
                    .flatMapLatest { reserveCharger(it) }
                    .collect {
                        reservationResultLiveData.postValue(CheckInResponseEvent(it))
                    }
        }

    }

    /**
     * A null list stays null; otherwise NotWorkingHoursEntity works out the gaps between working
     * hours and each gap is copied into an OffHoursTimeSlots.
     */
    private fun mapWorkingHours(workingHours: List<WorkingHoursEntity>?): List<OffHoursTimeSlots>? {
        if (workingHours == null)
            return null
        val r = NotWorkingHoursEntity(workingHours).getOffHourSlots().map { OffHoursTimeSlots(it.startTime, it.endTime) }
        return r
    }

    // Moves reservations that started before today to the start of today and keeps those ending between today and a week ahead
    private fun normalizeReservations(reservation: List<ChargerReservation>?, zoneId: ZoneId): List<ChargerReservation>? {
        // The window runs from today's midnight to the very end of the seventh day ahead, all in
        // the charger's zone.
        val minDate = LocalDate.now(zoneId).atStartOfDay()
        val maxDate = LocalDate.now(zoneId).plusDays(7)
                .atTime(LocalTime.MAX)
        // Changes timeStart on the objects themselves, so the caller's list sees the clipped start
        // too.
        reservation?.map {
            if (it.startLocalDataTime.isBefore(minDate)) {
                it.timeStart = TimeFormats.toEpochMillis(minDate, zoneId)
            }

        }
        return reservation?.filter {
            // Non-editable reservations shorter than minDuration are dropped whatever their dates.
            if (it.duration < ReservationTimePickerSheet.minDuration.toMinutes() && !it.editableForUser) {
                return@filter false
            }
            // Both bounds are exclusive, so a reservation ending exactly at today's midnight is
            // dropped.
            it.endLocalDataTime.isAfter(minDate) &&
                    it.endLocalDataTime.isBefore(maxDate)
        }
    }

    /**
     * Returns the time from arrival to slot end, or null when it exceeds longDuration; a negative
     * gap still passes through.
     */
    private fun computeOverlap(arrivalTime: LocalDateTime, endOfTimeSlot: LocalDateTime): Duration? {
        val d = Duration.between(arrivalTime, endOfTimeSlot)
        if (d.compareTo(ReservationTimePickerSheet.longDuration) > 0) return null
        return d
    }

    private fun getCurrentChargerId(): Long? = chargerInfoLiveData.value?.chargerInfo?.id

    private fun buildReservationUpdate(): ReservationUpdate {
        val slot = timeSlotLiveData.value!!
        val holder = chargerInfoLiveData.value
        return ReservationUpdate(
                holder?.chargerInfo?.id!!,
                TimeFormats.toEpochMillis(slot.start, zoneId),
                TimeFormats.toEpochMillis(slot.end, zoneId),
                chargerInfoLiveData.value?.chargerInfo?.locationId!!,
                reservationLiveData.value?.content?.reservation?.id,
                paymentParamsLiveData.value)
    }

    private fun buildReservationUpdateWithoutCharger(): ReservationUpdateWithoutChargerId {
        val slot = timeSlotLiveData.value!!
        return ReservationUpdateWithoutChargerId(
                TimeFormats.toEpochMillis(slot.start, zoneId),
                TimeFormats.toEpochMillis(slot.end, zoneId),
                reservationLiveData.value?.content?.reservation?.id,
                chargerInfoLiveData.value?.chargerInfo?.locationId!!)
    }

    /**
     * Despite its name, this returns the end of the new slot, and every branch returns a value.
     * With a slot ending 30 minutes after arrival, min is 30 minutes plus minDuration and overlap
     * is 30 minutes plus defaultStep. The end is arrival plus overlap when overlap is within
     * longDuration and no larger than min. Otherwise it is arrival plus the shorter of min and the
     * current slot's length, with mediumDuration used when no slot exists.
     */
    private fun computeArrivalTime(arrivalTime: LocalDateTime, reservationLiveData: MutableLiveData<ReservationContainer?>, endOfTimeSlot: LocalDateTime): LocalDateTime? {
        val d = Duration.between(arrivalTime, endOfTimeSlot)
        val min = d.plus(ReservationTimePickerSheet.minDuration)
        val occupied = Duration.between(reservationLiveData.value?.start ?: arrivalTime, reservationLiveData.value?.end ?: arrivalTime.plus(ReservationTimePickerSheet.mediumDuration))
        val endAdjusted = endOfTimeSlot.plus(ReservationTimePickerSheet.defaultStep)
        val overlap = computeOverlap(arrivalTime, endAdjusted)
        if (overlap != null && overlap.compareTo(min) <= 0) {
            return arrivalTime.plus(overlap)
        }
        if (occupied.compareTo(min) > 0) {
            return arrivalTime.plus(min)
        }
        return arrivalTime.plus(occupied)
    }

    /**
     * Sends a single request with all candidate charger ids; the server picks one, and its
     * chargerId is stored for saveReservation, or null if the response is null.
     */
    private fun reserveCharger(d: MCAvailabilityRequest): Flow<McReservationResponse?> {
        return flow {
            val response = locationsRepo.updateReservation(d.locationId, d.chargerIds, d.currentReservationWithoutChargerId)
            pendingChargerId = response?.chargerId
            emit(response)
        }.catch { errors.postValue(CheckInResponseEvent(it)) }
    }

    /**
     * The charger id is read when the flow runs, not taken from d, and with no charger loaded the
     * flow finishes without emitting. HTTP and IO errors are only logged, so the UI receives no
     * estimate.
     */
    private fun updateReservation(d: ReservationUpdate): Flow<EstimatedKwCost?> {
        return flow {
            try {
                val chargerId = getCurrentChargerId() ?: return@flow
                val price = reservationRepo.fetchPrice(chargerId, d)
                emit(price)
            } catch (e: HttpException) {
                Logger.log("HttpException", e.toString())
            } catch (e: IOException) {
                Logger.log("IOException", e.toString())
            }
        }
    }


    /**
     * Falls back to the system zone when the charger has none.
     */
    private fun toChargerState(chargerInfo: ChargerInfoForReservation): TimePickerChargerInfo {
        val zoneId = chargerInfo.chargerInfo?.zoneId ?: ZoneId.systemDefault()
        return TimePickerChargerInfo(
                normalizeReservations(chargerInfo.reservation, zoneId),
                chargerInfo.chargerInfo,
                mapWorkingHours(chargerInfo.chargerInfo?.workingHours),
                chargerInfo.customerUserWallet)
    }

    /**
     * Stamps each reservation with the charger's time zone in place; loadCharger runs this before
     * toChargerState.
     */
    private fun applyTimeZone(chargerInfoForReservation: ChargerInfoForReservation) {
        chargerInfoForReservation.reservation?.map {
            it.timeZone = chargerInfoForReservation.chargerInfo?.timeZone
        }
    }

    private fun reapplyChargerHolder() {
        chargerIdHolder?.let { loadCharger(it) }
    }

    /**
     * After a successful cancel, refreshes the user's list, reports success and reloads the
     * current charger so its timeline drops the cancelled booking.
     */
    fun cancelReservation(id: Long) {
        launchHandled(
                { reservationRepo.cancel(id) },
                {
                    loadReservations()
                    reserveSuccessLiveData.postValue(CheckInResponseEvent(true))
                    reapplyChargerHolder()
                },
                { errors.postValue(CheckInResponseEvent(it)) }
        )
    }

    fun loadCharger(chargerIdHolder: ChargerSelection) {
        // Stored before the request, so refreshes and cancels reuse this selection even if this
        // load fails.
        this.chargerIdHolder = chargerIdHolder
        launchHandled(
                { chargerRepo.search(chargerIdHolder) },
                {
                    applyTimeZone(it)
                    chargerInfoLiveData.postValue(toChargerState(it))
                },
                { errors.postValue(CheckInResponseEvent(it)) }
        )
    }

    fun loadReservations() {
        launchHandled(
                { reservationRepo.fetchReservations() },
                { reservationsList.postValue(it) }
        )
    }

    /**
     * A failure here is only logged, so timePickerInfoLiveData keeps its previous value.
     */
    fun loadTimePickerInfo(chargerId: Long) {
        launchHandled(
                { locationsRepo.fetchChargerReservations(chargerId) },
                { timePickerInfoLiveData.postValue(it) },
                { Logger.log("timePickerInfo", "error - " + it) }
        )
    }

    fun setReservation(chargerReservation: ChargerReservation?) {
        // Rounds the times in place before classifying: null means Create, in progress means
        // Session, and otherwise Booking.
        chargerReservation?.roundStartEndTimeValue()
        val d = if (chargerReservation == null) TimePickerType.Create()
        else if (chargerReservation.isInProgress()) TimePickerType.Session(chargerReservation)
        else TimePickerType.Booking(chargerReservation)

        reservationLiveData.postValue(CheckInResponseEvent(d))
    }

    fun reserve(locationId: Long, chargerIds: List<Long>) {
        // The payload is built now from the current slot, so this throws if no slot or charger
        // location is set; sending waits for the 500 ms debounce.
        reservationRequestFlow.value = MCAvailabilityRequest(locationId, chargerIds, buildReservationUpdateWithoutCharger())
    }

    fun updateReservationNow() {
        // Still goes through the 500 ms debounce, and StateFlow skips a value equal to the current
        // one.
        reservationUpdateFlow.value = buildReservationUpdate()
    }

    fun selectTimeSlot(arrivalTime: LocalDateTime, endOfTimeSlot: LocalDateTime) {
        val defaultEnd = endOfTimeSlot.plus(ReservationTimePickerSheet.minDuration)
        // The timeSlotLiveData passed here is read inside as the current slot.
        var end = computeArrivalTime(arrivalTime, timeSlotLiveData, endOfTimeSlot)
        if (end == null)
            // Falls back to mediumDuration, or to the slot end plus minDuration if that is longer.
            end = arrivalTime.plus(maxOf(ReservationTimePickerSheet.mediumDuration, Duration.between(arrivalTime, defaultEnd)))
        // Keeps the in-progress flag of the slot being replaced.
        val a = ReservationContainer(arrivalTime, end, timeSlotLiveData.value?.isInProgress == true)
        // Posts only when there is no slot yet or covers reports that the new slot doesn't cover
        // the current one.
        if (timeSlotLiveData.value == null || !a.covers(timeSlotLiveData.value))
            timeSlotLiveData.postValue(a)
    }

    fun adjustTimeSlotDuration(duration: Duration) {
        timeSlotLiveData.value?.let {
            // The minutes left over after whole hours; for a duration of 1h45m this is 45, giving
            // an end at start plus 1h45 with seconds set to zero.
            val sign = duration.minusHours(duration.toHours()).toMinutes()
            val start = it.start
            val end = it.start.plusHours(duration.toHours())
                    .plusMinutes(sign)
                    .withSecond(0)
            timeSlotLiveData.postValue(ReservationContainer(start, end, timeSlotLiveData.value?.isInProgress == true))

        }
    }

    /**
     * Three paths: an in-progress session is saved with submitUpdateLocal, a charger picked by
     * reserve is used when pendingChargerId is set, and otherwise the loaded charger is used.
     */
    fun saveReservation() {
        launchHandled(
                {
                    val reservation: CheckInResponseEvent<*> = if (reservationLiveData.value?.content?.isInProgress == true)
                        reservationRepo.submitUpdateLocal(buildReservationUpdate())
                    else if (pendingChargerId != null) {
                        val d = buildReservationUpdateWithoutCharger()
                        // Built without a reservation id or payment params, unlike
                        // buildReservationUpdate.
                        reservationRepo.submitUpdate(ReservationUpdate(pendingChargerId!!, d.startReserve, d.endReserve, d.locationId))
                    } else
                        reservationRepo.submitUpdate(buildReservationUpdate())
                    // The fetched list is thrown away; only the submit result is posted.
                    reservationRepo.fetchReservations()
                    return@launchHandled reservation
                },
                {
                    // Cleared only on success, so a failed save keeps targeting the same charger
                    // on retry.
                    pendingChargerId = null
                    reservationStatusLiveData.postValue(it)
                },
                { errors.postValue(CheckInResponseEvent(it)) }
        )
    }

    companion object

    /**
     * Each call creates a new timer and replaces the reference. A timer from an earlier call is
     * cancelled first.
     */
    fun startRefreshTimer() {
        refreshTimer?.cancel()
        // Runs for one hour with a tick every minute, and each tick reloads the last selection;
        // after that the timer stops until it is started again.
        refreshTimer = object : CountDownTimer(60 * 60 * 1000, 60 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                chargerIdHolder?.let {
                    loadCharger(it)
                }
            }

            override fun onFinish() {

            }
        }.apply { start() }

    }

    /**
     * Keeps the reference, so a later startRefreshTimer cancels it again with no effect.
     */
    fun stopRefreshTimer() {
        refreshTimer?.cancel()
    }
}
