/*
 * Chooses which footer buttons show, along with their text, style and enabled state, from the
 * location's activation type and status. The branches are checked in order, so MONITORING and
 * VIEW_ONLY take priority over ON_REPAIR, which in turn takes priority over SMART, BOOKING_COM and
 * the fallback. For example, a SMART location on repair gets a disabled main action.
 */
package com.go.tou.presentation.map.btlocation.shortLocation.card

import subscription.ReservationOrderValidator
import app.binding.ViewShortLocationFooterBinding
import app.charger.ActivationType
import app.charger.ChargerStatus
import app.resources.ColorIds
import app.resources.StringResourceIds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.go.tou.uicomponents.GTUButton

import ext.hide
import ext.show

class ViewShortLocationFooter(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
  val binding: ViewShortLocationFooterBinding = ViewShortLocationFooterBinding.inflate(LayoutInflater.from(context), this, true)

  fun setInfo(it: ShortLocationInfo) {
    val locationStatus = it.locationStatus
    val activationType = it.activationType
    // Hidden up front so the subscribe button appears only in the MONITORING branch.
    binding.btnSubscribe.hide()
    if (activationType == ActivationType.MONITORING) {
      binding.btnAction.show()
      binding.btnBooking.hide()
      binding.btnAction.text = context.getString(StringResourceIds.mainActionText)
      binding.btnAction.setGTUButtonType(GTUButton.ButtonType.OUTLINE_BUTTON)
      binding.btnSubscribe.show()

      // False when subscribeStatus is null; otherwise the validator decides.
      val isEmailSubscribed = it.subscribeStatus?.run {
        ReservationOrderValidator.isSubscribed(this)
      } == true

      if (isEmailSubscribed) {
        binding.btnSubscribe.setIconResource(ColorIds.subscribedIcon)
        binding.btnSubscribe.setText(StringResourceIds.subscribedText)
      } else {
        // Resource id 0 clears any subscribed icon left over from an earlier call.
        binding.btnSubscribe.setIconResource(0)
        binding.btnSubscribe.setText(StringResourceIds.subscribeText)
      }
      if (locationStatus == ChargerStatus.ON_REPAIR) {
        binding.btnAction.disableButton()
      } else {
        binding.btnAction.enableButton()
      }
    } else if (activationType == ActivationType.VIEW_ONLY) {
      binding.btnAction.show()
      binding.btnBooking.hide()
      binding.btnAction.text = context.getString(StringResourceIds.viewOnlyActionText)
      binding.btnAction.setGTUButtonType(GTUButton.ButtonType.OUTLINE_BUTTON)
      binding.btnAction.enableButton()
    } else if (locationStatus == ChargerStatus.ON_REPAIR) {
      binding.btnAction.show()
      binding.btnBooking.hide()
      binding.btnAction.text = context.getString(StringResourceIds.mainActionText)
      binding.btnAction.disableButton()
    } else if (activationType == ActivationType.SMART) {
      binding.btnAction.show()
      binding.btnBooking.hide()
      binding.btnAction.text = context.getString(StringResourceIds.mainActionText)
      binding.btnAction.setGTUButtonType(GTUButton.ButtonType.PRIMARY_SMART_BUTTON)
      binding.btnAction.enableButton()
    } else if (activationType == ActivationType.BOOKING_COM) {
      binding.btnAction.hide()
      binding.btnBooking.show()
    } else {
      binding.btnAction.show()
      binding.btnBooking.hide()
      binding.btnAction.text = context.getString(StringResourceIds.defaultActionText)
      binding.btnAction.disableButton()
    }
  }
}
