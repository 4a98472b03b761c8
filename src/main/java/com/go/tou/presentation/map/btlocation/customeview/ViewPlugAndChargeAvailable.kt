/*
 * Shows the plug-and-charge prompt from two inputs. Meter values show or hide it by
 * canActivatePlugAndCharge, while setInfo only hides it when the reservation is not charging and
 * never shows it.
 */
package com.go.tou.presentation.map.btlocation.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.domain.entities.steve.SteveMeterValue
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import app.binding.SimpleRootBinding
import ext.hide
import ext.show

class ViewPlugAndChargeAvailable(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    val binding = SimpleRootBinding.inflate(LayoutInflater.from(context), this, true)

    fun updatePlugAndCharge(smv: SteveMeterValue) {
        if(smv.canActivatePlugAndCharge) {
            show(this)
        } else {
            hide(this)
        }
    }

    fun setInfo(reservation: CurrentReservation) {
        // For a charging reservation, visibility is left to the last meter value.
        if(reservation.reservationStatus != ReservationStatus.STATUS_CHARGING) {
            hide(this)
        }
    }
}
