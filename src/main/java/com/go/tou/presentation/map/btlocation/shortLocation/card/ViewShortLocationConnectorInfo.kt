/*
 * A card section that shows a location's owner, power range, price, charger status, working hours,
 * connector icons and access type, all filled in by one call to setInfo. setLoadingState fades an
 * overlay in or out independently of that data.
 */
package com.go.tou.presentation.map.btlocation.shortLocation.card

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import app.charger.map.ConnectorUtils
import app.binding.ViewShortLocationConnectorInfoBinding
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.StringResourceIds

import com.go.tou.domain.entities.AccessType

import ext.dpToPx
import ext.fadeIn
import ext.fadeOutGone
import ext.getColorCompat
import ext.makeInvisible
import ext.show

class ViewShortLocationConnectorInfo(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
  /**
   * Inflated with attachToParent set to true, so the layout's views become children of this
   * ConstraintLayout at construction.
   */
  val binding: ViewShortLocationConnectorInfoBinding = ViewShortLocationConnectorInfoBinding.inflate(LayoutInflater.from(context), this, true)

  private fun setAccessTypes(accessTypes: List<AccessType>?) {
    when {
      // Null or empty lists and a lone ACCESS_NOT_AVAILABLE share one text. Any list of two or
      // more, such as [ACCESS_NOT_AVAILABLE, X], shows the several text instead, read with getText
      // so styled resource text is kept.
      accessTypes.isNullOrEmpty() ->
          binding.tvAccessTypes.text = context.getString(StringResourceIds.accessNotAvailable)
      accessTypes.size > 1 ->
          binding.tvAccessTypes.text = context.getText(StringResourceIds.accessTypesSeveral)
      accessTypes[0] == AccessType.ACCESS_NOT_AVAILABLE ->
          binding.tvAccessTypes.text = context.getString(StringResourceIds.accessNotAvailable)
      else ->
          binding.tvAccessTypes.text = context.getString(accessTypes[0].stringId)
    }
  }

  private fun setConnectors(connectors: List<Long>) {
    val iconSize = 32.dpToPx()
    val connectorLayoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
    // Clearing first lets setInfo run repeatedly without stacking icons. distinct() turns ids [2,
    // 2, 5] into two icons, each 32dp square and sharing one LayoutParams instance.
    binding.llConnectors.removeAllViews()
    for (connectorId in connectors.distinct()) {
      binding.llConnectors.addView(AppCompatImageView(context).apply {
        layoutParams = connectorLayoutParams
        setImageResource(ConnectorUtils.getConnectorType(connectorId.toInt()).img)
        // SRC_IN replaces the icon's own colors with the tint while keeping its shape.
        setColorFilter(context.getColorCompat(ColorResourceIds.connectorIconTint), PorterDuff.Mode.SRC_IN)
      })
    }
  }

  fun setInfo(locationInfo: ShortLocationInfo) {
    binding.tvOwnerName.text = locationInfo.ownerName

    val powerLabel = context.getString(StringResourceIds.powerRangeFormat)
    val power = String.format(powerLabel, locationInfo.powerValueRange)
    binding.tvPower.text = power

    // When there is no price text the price view is hidden; otherwise it is shown and given the
    // text.
    if (locationInfo.getPriceText(context) == null) {
      binding.tvPrice.makeInvisible()
    } else {
      binding.tvPrice.show()
      binding.tvPrice.text = locationInfo.getPriceText(context)
    }

    // The pair's first value is the status text, and its second is a color resource used both to
    // tint the end drawable and to color the text.
    val status = locationInfo.getChargersStatusStr(context)
    binding.tvChargersStatus.run {
      text = status.first
      setCompoundDrawablesWithIntrinsicBounds(0, 0, ColorIds.chargersStatusIcon, 0)
      TextViewCompat.setCompoundDrawableTintList(this, ContextCompat.getColorStateList(context, status.second))
      setTextColor(context.getColorCompat(status.second))
    }

    binding.tvChargersWorkingHours.text = locationInfo.chargersWorkingHours

    setConnectors(locationInfo.connectors)

    setAccessTypes(locationInfo.accessTypes)
  }

  fun setLoadingState(it: Boolean) {
    if (it) {
      binding.loadingView.fadeIn()
    } else {
      binding.loadingView.fadeOutGone()
    }
  }
}
