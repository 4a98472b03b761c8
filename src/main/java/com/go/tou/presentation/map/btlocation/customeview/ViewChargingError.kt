/*
 * Custom row that setInfo makes visible only when the reservation status is
 * STATUS_CHARGER_CONNECT_ERROR and hides for every other status; its inflated binding is never
 * written.
 */
package com.go.tou.presentation.map.btlocation.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LottieRowBinding
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import ext.hide
import ext.show

class ViewChargingError : ConstraintLayout {
    val binding = LottieRowBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    //1) STATUS_CHARGER_CONNECT_ERROR
    private fun setVisibilityByStatus(reservation: CurrentReservation) {
        // The same status keeps ViewChargerInfoCard visible but hides ViewChargerLocation and
        // ViewChargingCompleted.
        when(reservation.reservationStatus) {
            ReservationStatus.STATUS_CHARGER_CONNECT_ERROR -> show()
            else -> hide()
        }
    }

    fun setInfo(reservation: CurrentReservation) {
        setVisibilityByStatus(reservation)
    }
}
