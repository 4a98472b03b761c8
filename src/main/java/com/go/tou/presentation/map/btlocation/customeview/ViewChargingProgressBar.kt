/*
 * Draws reservation progress as two bars scaled to SLIDER_MAX: chargeProgress for elapsed time and
 * downTimeProgress for time since a downtime began. setDownTime stores a parsed downtime start,
 * and later calls to setProgressFromReservation read it. setLoading resets the bars to an
 * indeterminate or plain state.
 */
package com.go.tou.presentation.map.btlocation.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.go.tou.domain.entities.reservations.CurrentReservation
import databinding.ChargingProgressBarBinding
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import app.resources.ColorResourceIds

class ViewChargingProgressBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var downTime: ZonedDateTime? = null

    val binding = ChargingProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            chargeProgress.setMax(SLIDER_MAX)
            downTimeProgress.setMax(SLIDER_MAX)
        }
    }

    fun setLoading(isIndeterminate: Boolean)= with(binding){
        chargeProgress.setTrackColor(ContextCompat.getColor(context, ColorResourceIds.colorTrackInactive))
        // Clears the downtime bar and restores the inactive track color.
        downTimeProgress.setProgress(0)
        chargeProgress.isIndeterminate = isIndeterminate
    }

    fun setDownTime(downTimeStartISO: String){
        // ZonedDateTime.parse expects ISO text with an offset and throws on anything else.
        downTime = ZonedDateTime.parse(downTimeStartISO)
    }

    fun setProgressFromReservation(reservation: CurrentReservation) = with(binding) {
        val start = reservation.getZonedDataTimeStart()
        val end = reservation.getZonedDataTimeEnd()
        val downtimeStart = downTime
        val now = ZonedDateTime.now()
        val totalDuration = Duration.between(start, end).getSeconds()
        val elapsed = Duration.between(start, now).getSeconds()
        // Downtime counts only when it falls strictly between start and end.
        val shouldShowDowntime = downtimeStart != null && downtimeStart.isAfter(start) && downtimeStart.isBefore(end)
        if(shouldShowDowntime) {
            // Example: start 10:00, end 12:00 (7200 s), downtime 11:00, now 11:30. chargeProgress
            // gets 3600*200/7200 = 100 and the downtime bar gets 5400*200/7200 = 150.
            val progressBeforeDowntime =
                (Duration.between(start, downtimeStart).getSeconds() * SLIDER_MAX / totalDuration.toDouble()).toInt()
            val progressAll = (elapsed * SLIDER_MAX / totalDuration.toDouble()).toInt()
            chargeProgress.setProgress(progressBeforeDowntime, true)
            chargeProgress.setTrackColor(ContextCompat.getColor(context, ColorResourceIds.colorTrackActive))
            downTimeProgress.setProgress(progressAll, true)
            downTimeProgress.show()
        } else {
            chargeProgress.setTrackColor(ContextCompat.getColor(context, ColorResourceIds.colorTrackInactive))
            downTimeProgress.setProgress(0)
            downTimeProgress.hide()
            // Without downtime, 1800 s elapsed of 7200 s gives 50 of 200.
            chargeProgress.setProgress((elapsed.toDouble() * SLIDER_MAX / totalDuration).toInt(), true)
        }
    }

    companion object ProgressBarCompanion {
        private const val SLIDER_MAX = 200
    }
}
