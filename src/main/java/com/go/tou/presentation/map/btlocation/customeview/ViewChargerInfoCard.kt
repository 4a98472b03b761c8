/*
 * Custom card that inflates a detail-sheet binding and fills it from one of four charger or
 * reservation models. Each setter writes the power range into email, then branches on
 * ReservationOrderValidator. A valid order number fills the phone/website pair, otherwise the name
 * label is used, and the matching vip flag view is chosen. It then sets the connector title and
 * badge from a connector id and loads the charger image into logo or hides it.
 * setInfo(CurrentReservation) takes visibility from the reservation status, while the other three
 * setters force the card visible. The card is reused across calls, so any text a setter does not
 * write keeps its value from an earlier call.
 */
package com.go.tou.presentation.map.btlocation.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.DetailSheetBinding
import app.charger.map.ConnectorUtils
import app.charger.map.PriceFormatter
import resources.DrawableResourceIds
import app.resources.StringResourceIds
import app.resources.StyleableResourceIds
import com.go.tou.data.network.rest.responsebody.PlugAndChargeShortChargerInfo
import com.go.tou.domain.entities.fasttrack.LocationConnectorResponseBody
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import validation.ReservationOrderValidator
import ext.dp
import ext.hide
import ext.show
import ext.loadUrlTransformed

class ViewChargerInfoCard : ConstraintLayout {
    /**
     * Created in the property initializer, which runs after the super call and before the
     * constructor body, so binding.details already exists when the background is applied below.
     */
    val binding = DetailSheetBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The background attribute is optional: a missing value reads as null and falls back to
        // the default drawable. The TypedArray is recycled only after the drawable has been read,
        // since values cannot be read from it once recycled.
        context.obtainStyledAttributes(attrs, StyleableResourceIds.ChargerInfoCardStyleable).also { arr ->
            val drawable = arr.getDrawable(StyleableResourceIds.ChargerInfoCardBackground)
                ?: ContextCompat.getDrawable(context, DrawableResourceIds.defaultBackground)
            binding.details.background = drawable
            arr.recycle()
        }
    }

    /**
     * Every status that hides this card includes the four end states that show
     * ViewChargingCompleted, so the two never appear together for one reservation, while
     * STATUS_CHARGER_CONNECT_ERROR shows both this card and ViewChargingError.
     */
    private fun setVisibilityByStatus(reservation: CurrentReservation) {
        when(reservation.reservationStatus) {
            ReservationStatus.STATUS_WAITING,
            ReservationStatus.STATUS_USER_ARRIVED,
            ReservationStatus.STATUS_ACCEPT,
            ReservationStatus.STATUS_CHARGER_CONNECT_ERROR,
            ReservationStatus.STATUS_WAITING_FOR_PAYMENT -> show()
            else -> hide()
        }
    }

    /**
     * Forces the card visible regardless of any status, and vip here is a plain Boolean tested
     * directly.
     */
    fun setFastTrackInfo(selectedCharger: LocationConnectorResponseBody) {
        show()
        binding.email.text = selectedCharger.powerValueRange

        // A valid order number goes in the website label and vip toggles notes. Otherwise the raw id
        // goes in name and vip toggles rating, so the two flags never show together.
        if (ReservationOrderValidator.isValid(selectedCharger.orderNumberId)) {
            binding.name.hide()
            binding.phone.show()
            binding.website.text = selectedCharger.orderNumberId
            binding.rating.hide()
            if(selectedCharger.vip) binding.notes.show() else binding.notes.hide()
        } else {
            binding.phone.hide()
            binding.name.show()
            binding.name.text = selectedCharger.orderNumberId
            binding.notes.hide()
            if(selectedCharger.vip) binding.rating.show() else binding.rating.hide()
        }

        // A missing price shows the noPrice string; otherwise the price is converted to Float and
        // formatted together with its currency and reference unit.
        if(selectedCharger.price == null) {
            binding.hours.text = context.getText(StringResourceIds.noPrice)
        }
        else {
            binding.hours.text = PriceFormatter.formatPriceWithUnit(context, selectedCharger.price.toFloat(), selectedCharger.currencyDto, selectedCharger.referenceUnit)
        }

        // Only the first connector id is used; a null or empty list skips the block, leaving the
        // address text and badge from whatever was shown last.
        selectedCharger.connectorsId?.firstOrNull()?.let {
            ConnectorUtils.getConnectorType(it).also { connector ->
                binding.address.text = connector.connectorTitle
                binding.badge.setImageDrawable(ContextCompat.getDrawable(binding.root.context, connector.img))
            }
        }

        // A null or blank URL hides logo; otherwise logo is shown and loaded with the transform
        // parameter 12.dp.
        if (!selectedCharger.chargerImageUrl.isNullOrBlank()) {
            binding.logo.show()
            binding.logo.loadUrlTransformed( selectedCharger.chargerImageUrl, 12.dp )
        } else binding.logo.hide()
    }

    /**
     * Visibility follows setVisibilityByStatus instead of being forced on. A null orderNumberId
     * takes the else branch and is written to name as is, and vip is nullable, so only an explicit
     * true shows a flag.
     */
    fun setInfo(reservation: CurrentReservation) {
        setVisibilityByStatus(reservation)
        binding.email.text = reservation.powerValueRange
        if(reservation.orderNumberId != null && ReservationOrderValidator.isValid(reservation.orderNumberId)) {
            binding.name.hide()
            binding.phone.show()
            binding.website.text = reservation.orderNumberId
            binding.rating.hide()
            if(reservation.vip == true) binding.notes.show() else binding.notes.hide()
        } else {
            binding.phone.hide()
            binding.name.show()
            binding.name.text = reservation.orderNumberId
            binding.notes.hide()
            if(reservation.vip == true) binding.rating.show() else binding.rating.hide()
        }

        reservation.connectors?.firstOrNull()?.let {
            ConnectorUtils.getConnectorType(it).also { connector ->
                binding.address.text = connector.connectorTitle
                binding.badge.setImageDrawable(ContextCompat.getDrawable(context, connector.img))
            }
        }

        if (!reservation.chargerImageUrl.isNullOrBlank()) {
            binding.logo.show()
            binding.logo.loadUrlTransformed( reservation.chargerImageUrl, 12.dp )
        } else binding.logo.hide()
    }

    /**
     * This setter takes a single connectorTypeId, converted with toInt(), so the connector label
     * and badge are written on every call rather than depending on a list.
     */
    fun setPlugAndChargeInfo(chargerInfo: PlugAndChargeShortChargerInfo) {
        show()
        binding.email.text = chargerInfo.powerValueRange

        if (ReservationOrderValidator.isValid(chargerInfo.orderNumberId)) {
            binding.name.hide()
            binding.phone.show()
            binding.website.text = chargerInfo.orderNumberId
            binding.rating.hide()
            if(chargerInfo.vip) binding.notes.show() else binding.notes.hide()
        } else {
            binding.phone.hide()
            binding.name.show()
            binding.name.text = chargerInfo.orderNumberId
            if(chargerInfo.vip) binding.rating.show() else binding.rating.hide()
        }

        ConnectorUtils.getConnectorType(chargerInfo.connectorTypeId.toInt()).also { connector ->
            binding.address.text = connector.connectorTitle
            binding.badge.setImageDrawable(ContextCompat.getDrawable(context, connector.img))
        }

        // The price line is hidden rather than filled for plug-and-charge info.
        binding.hours.hide()

        if (!chargerInfo.imageUrl.isNullOrBlank()) {
            binding.logo.loadUrlTransformed( chargerInfo.imageUrl, 12.dp )
        } else binding.logo.hide()
    }

    /**
     * Forces the card visible without consulting any status and leaves the hours line untouched,
     * so it keeps whatever an earlier setter wrote.
     */
    fun setInfo(reservation: Reservation) {
        show()
        binding.email.text = reservation.powerValueRange
        if(reservation.orderNumberId != null && ReservationOrderValidator.isValid(reservation.orderNumberId)) {
            binding.name.hide()
            binding.phone.show()
            binding.website.text = reservation.orderNumberId
            binding.rating.hide()
            if(reservation.vip == true) binding.notes.show() else binding.notes.hide()
        } else {
            binding.phone.hide()
            binding.name.show()
            binding.name.text = reservation.orderNumberId
            if(reservation.vip == true) binding.rating.show() else binding.rating.hide()
        }

        reservation.connectors?.firstOrNull()?.let {
            ConnectorUtils.getConnectorType(it).also { connector ->
                binding.address.text = connector.connectorTitle
                binding.badge.setImageDrawable(ContextCompat.getDrawable(context, connector.img))
            }
        }

        if (!reservation.chargerImageUrl.isNullOrBlank()) {
            binding.logo.loadUrlTransformed( reservation.chargerImageUrl, 12.dp )
        } else binding.logo.hide()
    }
}
