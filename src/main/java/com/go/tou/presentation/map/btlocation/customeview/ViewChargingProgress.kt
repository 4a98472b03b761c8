/*
 * Shows the usage panel: three animated number tickers, a caption and footnote, and a battery
 * animation. setMeterValue pushes live meter readings while charging. setInfo applies a
 * reservation, toggling visibility and, for finished statuses, showing the stored charge details
 * with the empty battery view. The animator field holds the latest battery animation so
 * onDetachedFromWindow can cancel it. setInfo writes the unit label and, for unpaid reservations,
 * overwrites the money ticker last so the placeholder replaces any value just written.
 */
package com.go.tou.presentation.map.btlocation.customeview

import org.threeten.bp.Duration
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.go.tou.domain.entities.reservations.ChargeDetailsDTO
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.domain.entities.steve.SteveMeterValue
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import app.binding.StatsPanelBinding
import ext.hide
import ext.show
import app.charger.map.QuantityFormats
import com.robinhood.ticker.TickerUtils
import app.resources.StringResourceIds

class ViewChargingProgress(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var animator: ValueAnimator? = null
    val binding = StatsPanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All three tickers roll through the number character list over 800 ms per change.
     */
    init {
        with(binding) {
            tickerTertiary.setCharacterLists(TickerUtils.provideNumberList())
            tickerTertiary.animationDuration = 800L

            tickerPrimary.setCharacterLists(TickerUtils.provideNumberList())
            tickerPrimary.animationDuration = 800L

            tickerSecondary.setCharacterLists(TickerUtils.provideNumberList())
            tickerSecondary.animationDuration = 800L
        }
    }

    private fun updateBatteryProgress(batteryCharge: Float?, isFinished: Boolean)=with(binding){
        // A finished charge and a missing battery level both hide the bottom row and show the
        // empty animation; only a known level while not finished shows progress.
        when{
            true == isFinished ->{
                hide(bottomRow)
                showEmptyView()
            }
            batteryCharge != null -> {
                showProgressView()
                subCaption.text = QuantityFormats.formatWholeNumber(context, batteryCharge)
                // Compares the stored progress with the raw batteryCharge. The target is
                // batteryCharge / 100, so 80 gives 0.8, animated over 2000 ms, while 0 maps to 1f,
                // the full animation.
                if (animationEnd.progress != batteryCharge) {
                    animator = ValueAnimator.ofFloat(
                        animationEnd.progress,
                        if (batteryCharge == 0f) 1f else batteryCharge / 100
                    ).apply {
                        addUpdateListener {
                            animationEnd.progress = it.animatedValue as Float
                        }
                        duration = 2000
                        start()
                    }
                } else {
                    animationEnd.progress = if (batteryCharge == 0f) 1f else batteryCharge / 100
                }
                show(bottomRow)
                show(subCaption)
            }
            else ->{
                hide(bottomRow)
                showEmptyView()
            }
        }
    }

    private fun showProgressView() = with(binding) {
        hide(animationStart)
        show(animationEnd)
    }

    private fun showEmptyView() = with(binding){
        hide(animationEnd)
        show(animationStart)
    }

    private fun updateUsageTexts(
        powerOrDuration: String?,
        usedWatt: Double,
        spentMoney: Double,
        isCharging: Boolean
    ) = with(binding) {
        if(isCharging) {
            caption.text = context.getString(StringResourceIds.captionCharging)
            footnote.text = context.getString(StringResourceIds.footnoteCharging)
        } else {
            caption.text = context.getString(StringResourceIds.captionNotCharging)
            footnote.text = context.getString(StringResourceIds.footnoteNotCharging)
        }
        // A null speed or duration shows "--".
        tickerTertiary.text = powerOrDuration ?: "--"
        tickerPrimary.text = QuantityFormats.formatAmount(context, usedWatt)
        tickerSecondary.text = QuantityFormats.formatMeasure(context, spentMoney)
    }

    private fun showChargeDetails(cd: ChargeDetailsDTO, durationMin: Long, batteryCapacity: Float?) {
        // Missing used units count as 0.0.
        val tuid = cd.usedUnits?.toDouble() ?: 0.0
        updateUsageTexts(
            powerOrDuration = durationMin.toString(),
            usedWatt = cd.usedKWh,
            spentMoney = tuid,
            isCharging = false
        )
        // isFinished set to true always takes the first branch of updateBatteryProgress, so the
        // battery area shows the empty view.
        updateBatteryProgress(batteryCapacity, true)
    }

    private fun setChargeDetailsDTO(reservation: CurrentReservation) {
        // Only the four finished statuses show stored charge details; a null chargeDetailsDTO
        // leaves the tickers as they were.
        when (reservation.reservationStatus) {
            ReservationStatus.STATUS_CLICK_STOP,
            ReservationStatus.STATUS_END_OF_RESERVATION,
            ReservationStatus.STATUS_PAYMENT_SUCCESS,
            ReservationStatus.STATUS_PAYMENT_FAILED -> {
                val oDurationBetween =
                    Duration.between(reservation.getLocalDataTimeStart(), reservation.getLocalDataTimeEnd())
                // toMinutes truncates, e.g. 1 h 29 min 59 s becomes 89.
                val duration = oDurationBetween.toMinutes()
                reservation.chargeDetailsDTO?.let {
                    showChargeDetails(it, duration, reservation.batteryCapacity)
                }
            }
            else -> {}
        }
    }

    private fun setVisibilityByStatus(reservation: CurrentReservation) {
        // Charging and the four finished statuses show the panel; any other status hides it.
        when (reservation.reservationStatus) {
            ReservationStatus.STATUS_CHARGING,
            ReservationStatus.STATUS_CLICK_STOP,
            ReservationStatus.STATUS_END_OF_RESERVATION,
            ReservationStatus.STATUS_PAYMENT_SUCCESS,
            ReservationStatus.STATUS_PAYMENT_FAILED-> {
                show(this)
            }
            else -> {
                hide(this)
            }
        }
    }

    fun setMeterValue(smv: SteveMeterValue) {
        // Live readings mark the panel as charging; a null batteryCharge shows the empty view.
        updateUsageTexts(smv.speed, smv.usedWatt, smv.spent, true)
        updateBatteryProgress(smv.batteryCharge, false)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun setInfo(reservation: CurrentReservation) {
        setVisibilityByStatus(reservation)
        setChargeDetailsDTO(reservation)
        binding.unit.text = reservation.getUnitsStr(context)
        // Runs after setChargeDetailsDTO, so an unpaid reservation shows "--" in place of the
        // money value just written.
        if(reservation.isPaid.not()){
            binding.tickerSecondary.text = "--"
        }
    }

    companion object ProgressCompanion
}
