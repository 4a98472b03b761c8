/*
 * Renders the header card of a current reservation. setInfo cancels the shared countdown, shows or
 * hides the whole card by status, then routes to one setViewTo… method. That method toggles child
 * views, sets the status text and usually starts a new countdown. The single timer field serves
 * every countdown path (wait for start, reminder, pay time, reservation end), so cancelling it
 * before reconfiguring keeps an earlier status's callbacks from writing text. updateDowntime is
 * called separately with meter values and hands a downtime start to the progress bar, which the
 * charging countdown reads on each tick.
 */
package com.go.tou.presentation.map.btlocation.customeview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.domain.entities.steve.SteveMeterValue
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import databinding.ChargingHeaderBinding
import ext.dpToPx
import ext.getColorCompat
import ext.hide
import ext.show
import app.charger.map.TimeFormats
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import timer.CountdownTimer

class ViewChargingHeaderCard(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the header layout becomes this view's child and
     * its views are reached through this binding.
     */
    val binding = ChargingHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One countdown shared by all status views; setInfo and onDetachedFromWindow cancel it so
     * callbacks from an earlier status stop updating text.
     */
    private val timer = CountdownTimer()

    /**
     * Returns null once the result of toMillis() is negative, so the reminder text is cleared instead of
     * showing a negative time.
     */
    private fun formatRemainingTime(reservation:CurrentReservation): String? {
        // The target is ten minutes after the start, e.g. a 14:00 start read at 14:03 leaves 7
        // minutes.
        val oTenMinuteBeforeStart = reservation.getLocalDataTimeStart().plusMinutes(10)
        val oRemainingDuration = Duration.between(LocalDateTime.now(), oTenMinuteBeforeStart)
        val nRemainingMs = oRemainingDuration.toMillis()
        return if (nRemainingMs < 0) null else TimeFormats.formatHoursMinutesLong(context, nRemainingMs)
    }

    /**
     * True when the start is already earlier than now, e.g. a 14:00 start read at 14:05 gives
     * true.
     */
    private fun isStartInFuture(reservation: CurrentReservation): Boolean
        = reservation.getLocalDataTimeStart().isBefore(LocalDateTime.now())

    /**
     * Used for accepted and wait-charging states: indeterminate bar, the waiting subtitle in place
     * of the time range, and no countdown texts.
     */
    private fun setViewToAccepted() = with(binding) {
        hide(statusContainer)
        show(progressBar)
        progressBar.setLoading(true)
        statusText.text = context.getString(StringResourceIds.statusAccepted)
        show(timeRangeText)
        timeRangeText.text = context.getString(StringResourceIds.subtitleWaiting)
        hide(chargingLabel)
        hide(timerText)
        hide(remindTimeText)
    }

    /**
     * Unlike the other views, this one cancels the timer itself and leaves remindTimeText as it
     * was.
     */
    private fun setViewToVirtualStop() = with(binding) {
        hide(statusContainer)
        show(timeRangeText)
        timeRangeText.text = context.getString(StringResourceIds.subtitleWaiting)
        statusText.text = context.getString(StringResourceIds.statusVirtualStop)
        show(progressBar)
        progressBar.setLoading(true)
        hide(chargingLabel)
        hide(timerText)
        timer.cancel()
    }

    private fun setViewToRemindTime(reservation:CurrentReservation) = with(binding){
        // Starts the countdown that refreshes remindTimeText on each tick; the assignment below
        // fills the text at once, or sets null when start plus ten minutes has already passed.
        setRemindTime(reservation)
        statusText.text = context.getString(StringResourceIds.statusReminder)
        show(progressBar)
        progressBar.setLoading(true)
        show(remindTimeText)
        remindTimeText.text = formatRemainingTime(reservation)
    }

    private fun setViewToWaitingForStart(reservation:CurrentReservation) = with(binding){
        hide(progressBar)
        statusText.text = context.getString(StringResourceIds.statusWaitingToStart)
        // Time until the start itself; when the timer finishes, the card switches to the reminder
        // view, which keeps counting to ten minutes after the start.
        val oRemainingDuration = Duration.between(LocalDateTime.now(), reservation.getLocalDataTimeStart())
        timer.startTimer(duration = oRemainingDuration.toMillis(), onFinish = { setViewToRemindTime(reservation) })
        // Clears reminder text left over from an earlier state.
        remindTimeText.text = null
    }

    private fun setInfoByStatus(reservation: CurrentReservation) = with(binding){
        // Arrived and waiting share the not-started flow, and accept and wait-charging share the
        // accepted view; any other status changes nothing here.
        when(reservation.reservationStatus){
            ReservationStatus.STATUS_USER_ARRIVED,
            ReservationStatus.STATUS_WAITING -> setViewToNotStarted(reservation)
            ReservationStatus.STATUS_WAIT_CHARGING,
            ReservationStatus.STATUS_ACCEPT -> setViewToAccepted()
            ReservationStatus.STATUS_CHARGING -> setViewToCharging(reservation)
            ReservationStatus.STATUS_WAITING_FOR_PAYMENT -> setViewToWaitForPayment(reservation)
            ReservationStatus.STATUS_VIRTUAL_STOP -> setViewToVirtualStop()
            else -> {}
        }
    }

    private fun setPayTime(endPayTime: LocalDateTime){
        // Counts down to the end of the payment window and clears the reminder text when it ends.
        val oprepareToPayPeriodDuration = Duration.between(LocalDateTime.now(), endPayTime)
        val nRemainingMs = oprepareToPayPeriodDuration.toMillis()
        timer.startCountdown(
            totalDurationMillis = nRemainingMs,
            onFinish = {
                binding.remindTimeText.text = null },
            onTick = { ms ->
                binding.remindTimeText.text = TimeFormats.formatHoursMinutesLong(context, ms)
            }
        )
    }

    private fun setRemindTime(reservation: CurrentReservation){
        // Same ten-minute target as formatRemainingTime, so the ticking text continues from the
        // value shown at first.
        val oTenMinTimeStart = reservation.getLocalDataTimeStart().plusMinutes(10)
        val oprepareToStartDuration = Duration.between(LocalDateTime.now(), oTenMinTimeStart)
        val nRemainingMs = oprepareToStartDuration.toMillis()
        timer.startCountdown(
            totalDurationMillis = nRemainingMs,
            onFinish = { binding.remindTimeText.text = null },
            onTick = { ms ->
                binding.remindTimeText.text = TimeFormats.formatHoursMinutesLong(context, ms)
            }
        )
    }

    private fun setStartEndTime(reservation: CurrentReservation){
        val highlightColor = context.getColorCompat(ColorResourceIds.colorHighlight)
        val highlightSpan = ForegroundColorSpan(highlightColor)
        val timeStart = TimeFormats.formatTime(reservation.getLocalDataTimeStart(), context)
        val timeEnd = TimeFormats.formatTime(reservation.getLocalDataTimeEnd(), context)
        val timeRange = context.getString(StringResourceIds.timeRangeFormat, timeStart, timeEnd)

        val builder = SpannableStringBuilder().apply {
            append(timeRange)
            if (reservation.isDifferentTimeZone()) {
                // The time zone note is highlighted and drawn smaller than the range
                val start = length
                append(" ")
                append(context.getString(StringResourceIds.timezoneNote))
                setSpan(highlightSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // AbsoluteSizeSpan with an int size is in pixels, hence the dp conversion.
                setSpan(
                    AbsoluteSizeSpan(dpToPx(12)), start, length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.timeRangeText.text = builder
    }

    private fun setTimerToReservationEnd(reservation:CurrentReservation){
        // Counts to the reservation end in zoned time, unlike the local-time countdowns; each tick
        // also recomputes the progress bar, which picks up any downtime set through
        // updateDowntime.
        val oRemainingDurationEnd =  Duration.between(ZonedDateTime.now(), reservation.getZonedDataTimeEnd())
        val nRemainingMsEnd = oRemainingDurationEnd.toMillis()
        timer.startCountdown(
            totalDurationMillis = nRemainingMsEnd,
            onFinish = { binding.timerText.text = null },
            onTick = { ms ->
                binding.timerText.text = TimeFormats.formatHoursMinutesLong(context, ms)
                binding.progressBar.setProgressFromReservation(reservation)
            }
        )
    }

    /**
     * This is the only status that shows the status container, a determinate progress bar and the
     * timer text.
     */
    private fun setViewToCharging(reservation: CurrentReservation) = with(binding){
        setStartEndTime(reservation)
        show(statusContainer)
        show(progressBar)
        progressBar.setLoading(false)
        statusText.text = context.getString(StringResourceIds.statusCharging)
        show(chargingLabel)
        chargingLabel.text = context.getString(StringResourceIds.labelCharging)
        show(timerText)
        hide(remindTimeText)
        setTimerToReservationEnd(reservation)
    }

    private fun setViewToNotStarted(reservation: CurrentReservation) = with(binding){
        setStartEndTime(reservation)
        // If the start has passed, shows the reminder countdown to ten minutes after the start;
        // otherwise it waits for the start and then switches to the reminder.
        if(isStartInFuture(reservation)){
            setViewToRemindTime(reservation)
        } else {
            setViewToWaitingForStart(reservation)
        }
        // These hides run after either branch, so both not-started variants hide the same views.
        hide(statusContainer)
        hide(chargingLabel)
        hide(timerText)
    }

    private fun setViewToWaitForPayment(reservation:CurrentReservation) = with(binding){
        hide(statusContainer)
        show(timeRangeText)
        setStartEndTime(reservation)
        statusText.text = context.getString(StringResourceIds.statusReminder)
        show(progressBar)
        progressBar.setLoading(true)
        hide(chargingLabel)
        hide(timerText)
        show(remindTimeText)
        // With no end pay time there is no countdown, and remindTimeText keeps its earlier
        // content.
        reservation.getEndPayTimeLocalDataTime()?.let { setPayTime(it) }
    }

    private fun setVisibilityByStatus(reservation: CurrentReservation): Unit = with(binding){
        // The seven statuses handled by setInfoByStatus show the card; any other status hides it.
        when(reservation.reservationStatus) {
            ReservationStatus.STATUS_WAITING,
            ReservationStatus.STATUS_USER_ARRIVED,
            ReservationStatus.STATUS_ACCEPT,
            ReservationStatus.STATUS_WAIT_CHARGING,
            ReservationStatus.STATUS_CHARGING,
            ReservationStatus.STATUS_VIRTUAL_STOP,
            ReservationStatus.STATUS_WAITING_FOR_PAYMENT -> {
                show(this@ViewChargingHeaderCard)
            }
            else -> {
                hide(this@ViewChargingHeaderCard)
            }
        }
    }

    fun updateDowntime(smv: SteveMeterValue) = with(binding){
        // A null downtime start shows the charging text. Otherwise the start string goes to the
        // progress bar, where ZonedDateTime.parse throws on text it cannot parse.
        if(smv.downtimeStart == null){
            statusText.text = context.getString(StringResourceIds.statusCharging)
        } else {
            progressBar.setDownTime(smv.downtimeStart)
            statusText.text = context.getString(StringResourceIds.statusDowntime)
        }
    }

    fun setInfo(reservation: CurrentReservation) {
        // Cancel first so a countdown from the previous status cannot overwrite texts once the new
        // view is set up; visibility is applied before content.
        timer.cancel()
        setVisibilityByStatus(reservation)
        setInfoByStatus(reservation)
    }

    override fun onDetachedFromWindow() {
        // Stops countdown callbacks from updating a view that is no longer attached.
        timer.cancel()
        super.onDetachedFromWindow()
    }
}
