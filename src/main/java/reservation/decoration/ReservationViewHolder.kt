/*
 * Fills a reservation row and keeps its cancel button current with a per-holder countdown timer.
 * bind sets texts, payment controls and click handlers, then measures the time until ten minutes
 * before the reservation start; if that moment lies ahead it starts a timer whose finish calls
 * updateActionButton, otherwise it cancels any timer and updates the button at once. The timer
 * field is shared by bind, startCountdown and cancelCountdown, which the adapter calls on
 * recycling so a stale timer does not touch a reused row.
 */
package reservation.decoration

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.PaymentMethodBinding

import app.charger.map.ConnectorUtils
import app.charger.map.TimeFormats

import app.resources.StringResourceIds

import com.go.tou.domain.entities.payment.PaymentType
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

import ext.fadeIn
import ext.hide
import ext.setDebouncedClickListener
import ext.show

class ReservationViewHolder(private val binding: PaymentMethodBinding,private val reservationClickListener: ReservationClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Null when no countdown runs; a holder keeps at most one timer, replaced or cleared on each
     * bind.
     */
    private var countDownTimer: CountDownTimer? = null

    fun bind(item: Reservation) {

        // Net effect: the payment alert, pay button and circle button are visible only for card
        // reservations still waiting for payment; every other case hides all three.
        if (item.paymentType == PaymentType.CARD) {
            binding.paymentAlert.show()

            if (item.isWaitingForPayment) {
                binding.paymentAlert.setData(item.zonedDataTimeEndPayTime)
                binding.paymentAlert.show()
                binding.secondaryButton.show()
                binding.circleButton.show()
            } else {
                binding.paymentAlert.hide()
                binding.secondaryButton.hide()
                binding.circleButton.hide()
            }
        } else {
            binding.paymentAlert.hide()
            binding.secondaryButton.hide()
            binding.circleButton.hide()
        }

        binding.textTwo.text = item.locationName
        binding.textThree.text = item.getFullPriceString(binding.root.context)

        item.connectors?.firstOrNull()?.let { connectorId ->
            val connector = ConnectorUtils.getConnectorType(connectorId)
            binding.imageTwo.setImageResource(connector.img)
        }

        // A missing order number shows a dash placeholder; otherwise the number is followed by the
        // localized vip label in parentheses when vip is true, or by a trailing space when not.
        val number = item.orderNumberId
        if (number == null) {
            binding.textOne.text = "----"
        }else {
            val vip = if(item.vip == true) "(${itemView.context.getString(StringResourceIds.vip)})" else ""
            val text = "$number $vip"
            binding.textOne.text = text
        }

        // The format string takes the formatted start and end times as its two arguments, in that
        // order.
        binding.textFive.text = String.format(
            binding.root.resources.getString(StringResourceIds.reservation_date_time),
            TimeFormats.formatTime(item.localDataTimeStart, binding.root.context),
            TimeFormats.formatTime(item.localDataTimeEnd, binding.root.context)
        )

        // Hidden at the start of every bind; it reappears only through updateActionButton, either
        // right away or when the countdown finishes.
        binding.primaryButton.hide()
        val remaining = computeRemainingTime(item)

        // Example: start at 14:30 and now 14:15 gives about 300000 ms, so a timer runs; at 14:22
        // the value is negative and the button state is set immediately.
        if (remaining > 0) {
            startCountdown(remaining, item)
        } else {
            cancelCountdown()
            updateActionButton(item)
        }

        if (item.isDifferentTimeZone) {
            binding.textFour.show()
        } else {
            binding.textFour.hide()
        }


        // Listeners are set again on every bind so each captures the current item rather than one
        // from an earlier binding of this recycled holder.
        binding.root.setOnClickListener {
            reservationClickListener.openReservation(item)
        }

        // Uses a 2000 ms debounce window for the cancel request.
        binding.primaryButton.setDebouncedClickListener(2000L) {
            reservationClickListener.onReservationCancelRequested(item)
        }

        binding.circleButton.setOnClickListener {
            reservationClickListener.onCancelClicked(item.id)
        }

        binding.secondaryButton.setOnClickListener {
            reservationClickListener.onPayClicked(item)
        }
    }

    /**
     * Clearing the field also lets startCountdown and later binds see that no timer is active;
     * with no timer running this only sets null.
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun updateActionButton(reservation: Reservation) {
        // Only the waiting, user-arrived and charger-connect-error statuses fade the primary
        // button in; any other status hides it.
        when (reservation.reservationStatus) {

            ReservationStatus.STATUS_WAITING,
            ReservationStatus.STATUS_USER_ARRIVED,
            ReservationStatus.STATUS_CHARGER_CONNECT_ERROR ->
                binding.primaryButton.fadeIn()

            else -> binding.primaryButton.hide()
        }
    }

    /**
     * Measures from now to ten minutes before the zoned start; a zero or negative result means
     * that point has already passed.
     */
    private fun computeRemainingTime(reservation: Reservation):Long {
        val start = reservation.zonedDataTimeStart
            .minusMinutes(10L)
        return Duration.between(ZonedDateTime.now(), start).toMillis()
    }

    /**
     * Cancels any running timer before starting a new one with a one-second tick, so only one
     * countdown per holder is live.
     */
    private fun startCountdown(millis: Long,reservation: Reservation) {
        if (countDownTimer != null){
            countDownTimer?.cancel()
            countDownTimer = ReservationCountdown(millis,this,reservation, Duration.ofSeconds(1L).toMillis())
                .apply { start() }
        }else {
            countDownTimer = ReservationCountdown(millis,this,reservation, Duration.ofSeconds(1L).toMillis())
                .apply { start() }
        }
    }

    // Re-checks the action button once the countdown has run out
    class ReservationCountdown(timeout : Long,
                               private val holder: ReservationViewHolder,
                               private val reservation: Reservation,
                               interval: Long
    ) : CountDownTimer(timeout,interval) {
        override fun onTick(millisUntilFinished: Long) = Unit
        /**
         * Ticks are ignored; on finish it calls back into the holder with the reservation captured
         * at start, which is why recycled holders must have their timers cancelled.
         */
        override fun onFinish() {
            holder.updateActionButton(reservation)
        }
    }

    companion object Factory {
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the row view itself.
         */
        fun create(parent: ViewGroup, archiveReservationClickListener: ReservationClickListener): ReservationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = PaymentMethodBinding.inflate(inflater, parent, false)
            return ReservationViewHolder(binding,archiveReservationClickListener)
        }
    }
}
