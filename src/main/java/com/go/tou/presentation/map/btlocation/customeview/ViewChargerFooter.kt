/*
 * Shows the footer for the current reservation; setInfo drives everything from reservationStatus.
 * It first shows or hides the footer itself, then sets the visibility of four info sections and
 * the action button's text, style and visibility. Each status check sets both the show and the
 * hide case, so a later call with a new status leaves no stale views. Some later steps override
 * earlier ones: card payment hides both payment sections after the status checks. The button
 * helpers reset the type and the icon together, so a style from an earlier status does not carry
 * over.
 */
package com.go.tou.presentation.map.btlocation.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ChargerFooterBinding
import com.go.tou.domain.entities.payment.PaymentType
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.go.tou.uicomponents.GTUButton
import ext.hide
import ext.show
import app.resources.ColorIds
import app.resources.StringIds
import app.resources.StringResourceIds

class ViewChargerFooter(c: Context, attrs: AttributeSet) : ConstraintLayout(c, attrs) {

    /**
     * Inflated with attachToParent true, so the footer layout becomes this view's child.
     */
    val binding = ChargerFooterBinding.inflate(LayoutInflater.from(context), this, true)

    fun setInfo(reservation: CurrentReservation) {
        setVisibilityByStatus(reservation)
        setInfoByStatus(reservation)
    }


    /**
     * The footer is hidden for ACCEPT and WAIT_CHARGING, yet setInfoByStatus still updates its
     * children for those statuses.
     */
    private fun setVisibilityByStatus(reservation: CurrentReservation) {
        when (reservation.reservationStatus) {
            ReservationStatus.STATUS_ACCEPT,
            ReservationStatus.STATUS_WAIT_CHARGING -> hide(this)
            else-> show(this)
        }
    }

    private fun setInfoByStatus(reservation: CurrentReservation) {
        val status = reservation.reservationStatus
        when (status) {
            ReservationStatus.STATUS_CHARGER_CONNECT_ERROR,
            ReservationStatus.STATUS_WAITING_FOR_PAYMENT -> {
                show(binding.viewStatusInfo)
            }
            else -> hide(binding.viewStatusInfo)
        }

        when (status) {
            ReservationStatus.STATUS_PAYMENT_SUCCESS,
            ReservationStatus.STATUS_END_OF_RESERVATION,
            ReservationStatus.STATUS_CLICK_STOP,
            ReservationStatus.STATUS_PAYMENT_FAILED -> {
                show(binding.viewCompletedInfo)
            }
            else -> hide(binding.viewCompletedInfo)
        }

        // This section shows only for statuses not listed here, for example STATUS_CHARGING or
        // STATUS_WAITING_FOR_PAYMENT.
        when (status) {
            ReservationStatus.STATUS_ACCEPT,
            ReservationStatus.STATUS_WAIT_CHARGING,
            ReservationStatus.STATUS_CHARGER_CONNECT_ERROR,
            ReservationStatus.STATUS_PAYMENT_SUCCESS,
            ReservationStatus.STATUS_END_OF_RESERVATION,
            ReservationStatus.STATUS_CLICK_STOP,
            ReservationStatus.STATUS_PAYMENT_FAILED,
            ReservationStatus.STATUS_WAITING,
            ReservationStatus.STATUS_USER_ARRIVED,
            ReservationStatus.STATUS_VIRTUAL_STOP -> {
                hide(binding.viewChargingPaymentInfo)
            }
            else -> show(binding.viewChargingPaymentInfo)
        }

        when (status) {
            ReservationStatus.STATUS_ACCEPT,
            ReservationStatus.STATUS_WAIT_CHARGING,
            ReservationStatus.STATUS_WAITING,
            ReservationStatus.STATUS_USER_ARRIVED -> {
                show(binding.viewPrepaymentInfo)
            }
            else -> hide(binding.viewPrepaymentInfo)
        }

        // This check runs after the status checks, so for CARD it overrides them even where the
        // status would show these sections.
        if (reservation?.paymentType == PaymentType.CARD) {
            hide(binding.viewChargingPaymentInfo)
            hide(binding.viewPrepaymentInfo)
        }

        // Sets the button's label and style; each branch picks one style helper.
        when (status) {
            ReservationStatus.STATUS_CHARGER_CONNECT_ERROR -> {
                binding.btnAction.text = context?.getString(StringResourceIds.connectErrorAction)
                getRegularBtn()
            }
            ReservationStatus.STATUS_WAITING_FOR_PAYMENT -> {
                binding.btnAction.text = context?.getString(StringResourceIds.waitingForPaymentAction)
                getRegularBtn()
            }
            ReservationStatus.STATUS_PAYMENT_SUCCESS,
            ReservationStatus.STATUS_END_OF_RESERVATION,
            ReservationStatus.STATUS_CLICK_STOP,
            ReservationStatus.STATUS_PAYMENT_FAILED -> getViewLeaveFeedbackBtn()
            ReservationStatus.STATUS_WAITING -> {
                binding.btnAction.text = context?.getString(StringResourceIds.waitingAction)
                getRegularBtn()
            }

            ReservationStatus.STATUS_USER_ARRIVED -> {
                binding.btnAction.text = context?.getString(StringResourceIds.waitingAction)
                getRegularBtn()
            }
            // Only CHARGING uses the outline check-in style, with a label from
            // getCheckInStatusText.
            ReservationStatus.STATUS_CHARGING -> {
                binding.btnAction.text = getCheckInStatusText(reservation)
                getCheckInBtn()
            }
            else -> {
                binding.btnAction.text = ""
                getRegularBtn()
            }
        }
        // Checked last, so VIRTUAL_STOP hides the button even though the else branch above has
        // already styled it.
        if (reservation.reservationStatus == ReservationStatus.STATUS_VIRTUAL_STOP) {
            hide(binding.btnAction)
        } else {
            show(binding.btnAction)
        }
    }

    /**
     * After check-in it returns only the check-in string. Otherwise it fills checkInFormat: a
     * non-VIP gets "+3" with the plural form for 3, and vip == true gets "+6" with the form for 6.
     * A null vip counts as non-VIP.
     */
    private fun getCheckInStatusText(reservation: CurrentReservation) : String {
        if (reservation.isCheckInIsDone) {
           return context.getString(StringResourceIds.checkIn)
        }else {
            val checkInHour: Int
            if (reservation.vip == true){
                checkInHour = PRICE_CHECKIN_DEFULT_HOUR_VIP
            }else{
                checkInHour = PRICE_CHECKIN_DEFULT_HOUR
            }

            return context.getString(StringResourceIds.checkInFormat, context.getString(StringResourceIds.checkIn),
                "+${checkInHour}", context.resources.getQuantityString(StringIds.checkInHours, checkInHour))
        }
    }
    /**
     * Sets its own label, unlike the other two helpers, whose callers set the text.
     */
    private fun getViewLeaveFeedbackBtn() {
        binding.btnAction.setText(context.getString(StringResourceIds.leaveFeedback))
        binding.btnAction.setGTUButtonType(GTUButton.ButtonType.PRIMARY_SMART_BUTTON)
        // Clears any icon, such as the check-in icon set by getCheckInBtn.
        binding.btnAction.setIconResource(0)
    }

    /**
     * Sets no text; the CHARGING branch sets the label before this call.
     */
    private fun getCheckInBtn() {
        binding.btnAction.setGTUButtonType(GTUButton.ButtonType.OUTLINE_SMART_BUTTON)
        binding.btnAction.setIconResource(ColorIds.checkInIcon)
    }


    /**
     * Icon 0 removes the check-in icon when the status moves away from CHARGING.
     */
    private fun getRegularBtn() {
        binding.btnAction.setGTUButtonType(GTUButton.ButtonType.PRIMARY_SMART_BUTTON)
        binding.btnAction.setIconResource(0)

    }

    /**
     * Hour counts used in the check-in label: 3 for regular reservations and 6 for VIP ones.
     */
    companion object {
        private const val PRICE_CHECKIN_DEFULT_HOUR = 3
        private const val PRICE_CHECKIN_DEFULT_HOUR_VIP = 6
    }
}
