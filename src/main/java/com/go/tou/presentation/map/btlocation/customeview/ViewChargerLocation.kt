/*
 * Custom card showing a current reservation's location name and address, visible only for the
 * statuses listed below. Unlike ViewChargerInfoCard, it stays hidden for STATUS_ACCEPT and
 * STATUS_CHARGER_CONNECT_ERROR.
 */
package com.go.tou.presentation.map.btlocation.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CircleButtonItemBinding
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import ext.hide
import ext.show

class ViewChargerLocation : ConstraintLayout {
    val binding = CircleButtonItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    //1) STATUS_WAITING
    //2) STATUS_USER_ARRIVED
    //3) WAITING FOR PAYMENT
    private fun setVisibilityByStatus(reservation: CurrentReservation) {
        when(reservation.reservationStatus) {
            ReservationStatus.STATUS_WAITING,
            ReservationStatus.STATUS_USER_ARRIVED,
            ReservationStatus.STATUS_WAITING_FOR_PAYMENT -> show()
            else -> hide()
        }
    }

    /**
     * The texts are written even when the status hides the view, so they are already current if a
     * later call shows it; secondaryText gets the name and primaryText the address.
     */
    fun setInfo(reservation: CurrentReservation) {
        setVisibilityByStatus(reservation)
        binding.secondaryText.text = reservation.locationName
        binding.primaryText.text = reservation.locationAddress
    }
}
