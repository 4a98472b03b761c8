/*
 * Custom card whose only behavior is visibility: setInfo shows it for the four statuses listed
 * below and hides it otherwise, without writing anything into the inflated binding.
 */
package com.go.tou.presentation.map.btlocation.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageTextCardBinding
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import ext.hide
import ext.show

class ViewChargingCompleted : ConstraintLayout {
    val binding = ImageTextCardBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    //1) STATUS_PAYMENT_SUCCESS
    //2) STATUS_END
    //3) STATUS_CLICK STOP
    //4) STATUS_PAYMENT_FAILED
    private fun setVisibilityByStatus(reservation: CurrentReservation) {
        // None of these four statuses shows ViewChargerInfoCard or ViewChargerLocation, so for one
        // reservation this card is never visible together with them.
        when(reservation.reservationStatus) {
            ReservationStatus.STATUS_PAYMENT_SUCCESS,
            ReservationStatus.STATUS_END_OF_RESERVATION,
            ReservationStatus.STATUS_CLICK_STOP,
            ReservationStatus.STATUS_PAYMENT_FAILED -> show()
            else -> hide()
        }
    }

    fun setInfo(reservation: CurrentReservation) {
        setVisibilityByStatus(reservation)
    }
}
