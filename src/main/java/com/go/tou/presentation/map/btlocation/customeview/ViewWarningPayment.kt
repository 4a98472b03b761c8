/*
 * Shows its inflated content only for a reservation whose payment succeeded or failed and that
 * flags a possible additional payment, and hides it for every other reservation.
 */
package com.go.tou.presentation.map.btlocation.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TitleBinding
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import ext.hide
import ext.show

class ViewWarningPayment @JvmOverloads constructor(context : Context, attrs: AttributeSet):
    ConstraintLayout(context,attrs) {
    val binding = TitleBinding.inflate(LayoutInflater.from(context),this, true)

    /** Whether the additional payment warning applies to the reservation's payment status **/
    private fun canShowAdditionalPayment(reservation: CurrentReservation) : Boolean {
        return (reservation.reservationStatus == ReservationStatus.STATUS_PAYMENT_SUCCESS
                || reservation.reservationStatus == ReservationStatus.STATUS_PAYMENT_FAILED)
                && (reservation.possibleAdditionalPayment == true)
    }
    fun setInfo(reservation: CurrentReservation){
        // Each call sets visibility both ways, so reusing the view for another reservation cannot
        // leave a stale warning visible.
        if(canShowAdditionalPayment(reservation)){
            binding.root.show()
        } else {
            binding.root.hide()
        }
    }
}
