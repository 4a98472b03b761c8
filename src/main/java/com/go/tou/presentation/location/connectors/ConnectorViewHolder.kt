/*
 * Renders one charging-connector row in a RecyclerView. bind() reads an ExpandableConnectorItem
 * and fills in the order number, connector type, tariffs, working hours, button styles and an
 * optional fast-track reservation section. It then switches between two ConstraintSet layouts and
 * finally colors the row by connector status. User actions go to the ExpandableItemListener:
 * expand toggles, start charging, payment changes, tariff navigation, and fast-track price
 * lookups, whose results come back through a callback that writes into the binding. The holder's
 * only mutable field is the expanded flag; listeners and recycler decorations are reset on each
 * bind, and several steps depend on bind's order because later ones overwrite views set by earlier
 * ones.
 */
package com.go.tou.presentation.location.connectors

import org.threeten.bp.Duration
import android.content.res.ColorStateList
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import alltariffs.DayPartDecoration
import alltariffs.TariffAdapter
import app.binding.ConnectorItemBinding
import app.charger.map.QuantityFormatter
import app.charger.map.TimeFormats
import model.ExpandableConnectorItem
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import strings.isLongerThanTwo
import com.go.tou.domain.entities.AccessTypeNew
import com.go.tou.domain.entities.ChargerActivationType
import com.go.tou.domain.entities.location.ConnectorStatus
import com.go.tou.domain.entities.location.LocationConnector
import com.go.tou.domain.entities.pin.PinType
import com.go.tou.uicomponents.GTUButton
import com.go.tou.uicomponents.GTUButton.ButtonType
import ext.DimenUtils
import ext.removeAllItemDecorations
import ext.setOnSliderTouchStop
import ext.getColorCompat
import ext.hide
import ext.loadUrl
import ext.makeInvisible
import ext.performHaptic
import ext.setDebouncedClickListener
import ext.show
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import tariff.UniversalUiTariff

/**
 * ViewHolder responsible for binding UI elements and handling
 * interactions for a single charging connector item.
 *
 * Responsibilities:
 * - Renders expanded/collapsed layout states using ConstraintSet transitions
 * - Manages pin type specific UI styles and status handling
 * - Handles fast-track reservation UI logic including slider interaction
 * - Delegates user interactions to [ConnectorsAdapter.ExpandableItemListener].
 */
class ConnectorViewHolder(
    val binding: ConnectorItemBinding,
    private val itemListener: ConnectorsAdapter.ExpandableItemListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set from the item in bind, or forced to false when the connector has no activation types.
     * Read at the end of bind to choose between applyCompactLayout and applyFullLayout.
     */
    private var expanded = false
    /**
     * Length in milliseconds of the ChangeBounds transitions that both layout methods start.
     */
    private val animationDurationMs = 250L
    /**
     * One interpolator instance, reused by every transition this holder starts.
     */
    private val interpolator = LinearInterpolator()
    /**
     * Title put into tvChargerTitle when the order number is two characters or shorter (the else
     * branch of the order-number switch in bind).
     */
    private val brandName = "VOLTAVIA"

    private fun showWorkingHours(connector: LocationConnector) {
        binding.tvWorkingHours.text = connector.workingHours
    }

    /**
     * Rearranges the row for the expanded state. It first moves the long-number banner up out of
     * the container with an animated transition, then re-anchors the header, title, tariff and
     * button views inside clConnectorDetails, and shrinks the connector icon to 32dp. It reads
     * tvVipStatus visibility, so bind must set that before calling it.
     */
    private fun applyCompactLayout(connector: LocationConnector) {
        // Cloning copies the container's current constraints, so only the connections changed
        // below differ from what is on screen.
        val cs = ConstraintSet().apply { clone(binding.clItemContainer) }

        // A target id of 0 is ConstraintSet.PARENT_ID, so the banner's bottom is pinned to the
        // parent's top and the banner sits above the visible area. With its top cleared, this
        // bottom edge is its only vertical anchor.
        cs.connect(binding.clLongChargerNumber.id, ConstraintSet.BOTTOM, 0, ConstraintSet.TOP, DimenUtils.dpToPx(0))
        cs.clear(binding.clLongChargerNumber.id, ConstraintSet.TOP)

        // The transition has to begin before applyTo so that ChangeBounds records the old bounds
        // and animates to the new ones. Starting it afterwards would make the layout jump.
        TransitionManager.beginDelayedTransition(binding.clItemContainer, ChangeBounds().apply {
            interpolator = this@ConnectorViewHolder.interpolator
            duration = animationDurationMs
        })
        cs.applyTo(binding.clItemContainer)

        // Charger number
        val cs2 = ConstraintSet().apply { clone(binding.clConnectorDetails) }
        // In this layout the charger number gets 8dp top and start margins; the full layout uses
        // 0dp.
        cs2.connect(binding.tvChargerNumber.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, DimenUtils.dpToPx(8))
        cs2.connect(binding.tvChargerNumber.id, ConstraintSet.START, 0, ConstraintSet.START, DimenUtils.dpToPx(8))

        // VIP logo positioning
        if (binding.tvVipStatus.visibility != View.VISIBLE)
            // With no VIP label visible, the charger number is bottom-aligned with the title
            // block. Otherwise its bottom is freed, and the VIP label is anchored to the title
            // block's bottom below.
            cs2.connect(binding.tvChargerNumber.id, ConstraintSet.BOTTOM, binding.clChargerTitle.id, ConstraintSet.BOTTOM)
        else cs2.clear(binding.tvChargerNumber.id, ConstraintSet.BOTTOM)

        cs2.clear(binding.tvVipStatus.id, ConstraintSet.TOP)
        cs2.connect(binding.tvVipStatus.id, ConstraintSet.BOTTOM, binding.clChargerTitle.id, ConstraintSet.BOTTOM, DimenUtils.dpToPx(8))

        // Order Number
        cs2.connect(binding.clChargerTitle.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, DimenUtils.dpToPx(0))
        cs2.clear(binding.clChargerTitle.id, ConstraintSet.BOTTOM)

        // Header background
        cs2.connect(binding.vConnectorHeader.id, ConstraintSet.END, binding.vHeaderEnd.id, ConstraintSet.END, DimenUtils.dpToPx(0))

        // Brand label
        cs2.connect(binding.tvBrand.id, ConstraintSet.START, 0, ConstraintSet.START)

        // Connector title
        cs2.clear(binding.vConnectorTitle.id, ConstraintSet.TOP)
        cs2.connect(binding.vConnectorTitle.id, ConstraintSet.BOTTOM, binding.clChargerTitle.id, ConstraintSet.BOTTOM, DimenUtils.dpToPx(14))

        // Connector type
        cs2.connect(binding.tvConnectorType.id, ConstraintSet.END, 0, ConstraintSet.END, DimenUtils.dpToPx(16))

        cs2.clear(binding.tvTariffPrice.id, ConstraintSet.BOTTOM)
        // The info view is tied to the parent's bottom here; the full layout clears this edge.
        cs2.connect(binding.vHubjectInfo.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        cs2.connect(binding.tvTariffSubtitle.id, ConstraintSet.TOP, binding.tvTariffPrice.id, ConstraintSet.BOTTOM, DimenUtils.dpToPx(0))

        // Status and start button
        cs2.clear(binding.tvConnectorStatus.id, ConstraintSet.TOP)
        // The start button's bottom sits 16dp above the info view, and the next line chains the
        // info view back to the button.
        cs2.connect(binding.startCharging.id, ConstraintSet.BOTTOM, binding.vHubjectInfo.id, ConstraintSet.TOP, DimenUtils.dpToPx(16))
        cs2.connect(binding.vHubjectInfo.id, ConstraintSet.TOP, binding.startCharging.id, ConstraintSet.BOTTOM)

        // Tariffs
        if ((connector.tariffs?.size ?: -1) >= 1) {
            cs2.connect(binding.rvTariffs.id, ConstraintSet.TOP, binding.tvPower.id, ConstraintSet.BOTTOM)
            cs2.connect(binding.tvTariffPrice.id, ConstraintSet.TOP, 0, ConstraintSet.BOTTOM)
        }

        cs2.applyTo(binding.clConnectorDetails)

        // The layoutParams are reassigned, not just mutated, so the 32dp size takes effect on the
        // next layout pass.
        binding.ivConnector.layoutParams = binding.ivConnector.layoutParams.apply {
            height = DimenUtils.dpToPx(32)
            width = DimenUtils.dpToPx(32)
        }
    }

    /**
     * Lays the row out in its other form. The long-number banner sits at the top of the container
     * with the details block below it, the charger number spans the header, the VIP label moves
     * under it, and the icon grows to 44dp. Unlike applyCompactLayout, it takes no connector and
     * places rvTariffs and tvTariffPrice the same way whatever the tariff list holds.
     */
    private fun applyFullLayout() {
        val cs = ConstraintSet().apply { clone(binding.clItemContainer) }
        cs.connect(binding.clLongChargerNumber.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, DimenUtils.dpToPx(0))
        cs.clear(binding.clLongChargerNumber.id, ConstraintSet.BOTTOM)
        // Chaining clConnectorDetails to the banner's bottom pushes the details down by the
        // banner's height whenever the banner is shown.
        cs.connect(binding.clConnectorDetails.id, ConstraintSet.TOP, binding.clLongChargerNumber.id, ConstraintSet.BOTTOM, DimenUtils.dpToPx(0))

        TransitionManager.beginDelayedTransition(binding.clItemContainer, ChangeBounds().apply {
            interpolator = this@ConnectorViewHolder.interpolator
            duration = animationDurationMs
        })
        cs.applyTo(binding.clItemContainer)

        // Charger number
        val cs2 = ConstraintSet().apply { clone(binding.clConnectorDetails) }
        cs2.connect(binding.tvChargerNumber.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, DimenUtils.dpToPx(0))
        cs2.connect(binding.tvChargerNumber.id, ConstraintSet.START, 0, ConstraintSet.START, DimenUtils.dpToPx(0))
        cs2.connect(binding.tvChargerNumber.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, DimenUtils.dpToPx(0))

        // The VIP label hangs below the charger number, with 8dp above it and 16dp to the parent's
        // bottom.
        cs2.connect(binding.tvVipStatus.id, ConstraintSet.TOP, binding.tvChargerNumber.id, ConstraintSet.BOTTOM, DimenUtils.dpToPx(8))
        cs2.connect(binding.tvVipStatus.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, DimenUtils.dpToPx(16))

        // Order Number
        cs2.clear(binding.clChargerTitle.id, ConstraintSet.TOP)
        // The title block's bottom is tied to the parent's top, which moves it out of the visible
        // area in this layout.
        cs2.connect(binding.clChargerTitle.id, ConstraintSet.BOTTOM, 0, ConstraintSet.TOP, DimenUtils.dpToPx(0))

        // Header background
        cs2.connect(binding.vConnectorHeader.id, ConstraintSet.END, binding.tvChargerNumber.id, ConstraintSet.END, DimenUtils.dpToPx(0))

        // Brand label
        cs2.connect(binding.tvBrand.id, ConstraintSet.START, binding.tvChargerNumber.id, ConstraintSet.END)

        // Connector title
        cs2.connect(binding.vConnectorTitle.id, ConstraintSet.TOP, binding.tvConnectorType.id, ConstraintSet.TOP, DimenUtils.dpToPx(0))
        cs2.clear(binding.vConnectorTitle.id, ConstraintSet.BOTTOM)

        // The connector type text ends 8dp before the title view, where the compact layout ends it
        // 16dp from the parent's end.
        cs2.connect(binding.tvConnectorType.id, ConstraintSet.END, binding.vConnectorTitle.id, ConstraintSet.START, DimenUtils.dpToPx(8))

        cs2.connect(binding.tvTariffPrice.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, DimenUtils.dpToPx(16))
        cs2.clear(binding.vHubjectInfo.id, ConstraintSet.BOTTOM)
        cs2.connect(binding.vHubjectInfo.id, ConstraintSet.TOP, binding.startCharging.id, ConstraintSet.BOTTOM)
        cs2.connect(binding.vHubjectInfo.id, ConstraintSet.TOP, 0, ConstraintSet.BOTTOM)

        cs2.connect(binding.tvTariffSubtitle.id, ConstraintSet.TOP, 0, ConstraintSet.BOTTOM, DimenUtils.dpToPx(0))

        // Start button and tariffs
        cs2.clear(binding.startCharging.id, ConstraintSet.BOTTOM)
        // rvTariffs follows tvTariffSubtitle here, whereas the compact layout puts it below
        // tvPower when tariffs exist.
        cs2.connect(binding.rvTariffs.id, ConstraintSet.TOP, binding.tvTariffSubtitle.id, ConstraintSet.BOTTOM)
        cs2.connect(binding.tvTariffPrice.id, ConstraintSet.TOP, binding.tvPower.id, ConstraintSet.BOTTOM)

        cs2.applyTo(binding.clConnectorDetails)

        binding.ivConnector.layoutParams = binding.ivConnector.layoutParams.apply {
            height = DimenUtils.dpToPx(44)
            width = DimenUtils.dpToPx(44)
        }
    }

    /**
     * Asks the listener for the price of reserving this connector for the given number of minutes.
     * The lambda runs when the listener delivers a response and updates the price and energy
     * labels. It is called once when fast-track is bound and again each time a slider touch ends,
     * so the labels show the last response that arrives.
     */
    private fun fetchReservationPrice(
        duration: Long,
        connectorId: Long,
        locationId: Long
    ) = itemListener.onPurchase(duration, connectorId, locationId) { response ->
        val price = response.cost
        // A null or zero cost hides both the price label and the payment type label.
        if (price == null || price == 0f) {
            binding.tvReservationPrice.hide()
            binding.tvPaymentType.hide()
        } else {
            // The format string receives the raw cost and a string made of the currency and the
            // formatted quantity, joined by a hyphen.
            val formattedPrice = binding.root.context.getString(
                StringResourceIds.fast_track_price, price,
                "${response.currency}-${QuantityFormatter.formatQuantity(binding.root.context, price)}"
            )
            binding.tvReservationPrice.show()
            binding.tvReservationPrice.text = formattedPrice
        }

        val powerReserved = response.kWh
        // Energy follows the same rule: null or zero kWh hides the label, and any other value
        // shows the formatted amount.
        if (powerReserved == null || powerReserved == 0f) {
            binding.tvReservationEnergy.hide()
        } else {
            binding.tvReservationEnergy.show()
            binding.tvReservationEnergy.text = binding.root.context.getString(
                StringResourceIds.fast_track_energy,
                powerReserved
            )
        }
    }


    /**
     * Returns the first tariff whose period contains the current time of day, or null if none
     * does. The time is turned into seconds since midnight (for example, 14:30:00 becomes 52200)
     * and tested against the inclusive range from the period's start to its end. When periods
     * overlap, list order decides.
     */
    private fun findActiveTariff(
        dateTime: LocalDateTime,
        results: List<UniversalUiTariff>,
    ) = results.firstOrNull { tariff ->
        val currentTime = dateTime.toLocalTime().toSecondOfDay()
        currentTime in tariff.period.startTime..tariff.period.endTime
    }

    /**
     * The slider value counts whole minutes, with any fraction dropped by toLong. For example, 30
     * becomes 1,800,000 milliseconds, which is what onItemSelected receives.
     */
    private fun getSliderDurationMillis() =
        Duration.of(
            binding.sChargingTime.value.toLong(), ChronoUnit.MINUTES
        ).toMillis()

    /**
     * The SMART pin type gets the smart primary button style and hides the info view; every other
     * pin type gets the plain primary style and shows it. bindFastTrack may later replace both
     * through applyPinState.
     */
    private fun applyPinButtonStyle(pinType: PinType) = when (pinType) {
        PinType.SMART -> {
            binding.startCharging.setGTUButtonType(ButtonType.PRIMARY_SMART_BUTTON)
            binding.vHubjectInfo.hide()
        }

        else -> {
            binding.startCharging.setGTUButtonType(ButtonType.PRIMARY_BUTTON)
            binding.vHubjectInfo.show()
        }
    }

    /**
     * Colors the row by connector status. Repair, closed and undefined disable the start button,
     * tint all text with the unavailable color and hide the payment label. Occupied keeps the
     * button enabled and uses the occupied backgrounds. Any other status picks backgrounds by pin
     * type, and a pin type other than the two listed changes nothing here.
     */
    private fun applyStatusStyle(connector: LocationConnector, pinType: PinType) {
        when (connector.status) {
            ConnectorStatus.ON_REPAIR,
            ConnectorStatus.CLOSED,
            ConnectorStatus.UNDEFINED,
                -> {
                binding.startCharging.disableButton()
                binding.tvConnectorStatus.text = binding.root.context.getString(StringResourceIds.connector_unavailable)
                binding.tvConnectorStatus.setTextColor(
                    binding.root.context.getColorCompat(ColorResourceIds.status_unavailable)
                )
                applyTextColors(
                    binding.root.context.getColorCompat(ColorResourceIds.status_unavailable),
                    binding.root.context.getColorCompat(ColorResourceIds.status_unavailable),
                    binding.root.context.getColorCompat(ColorResourceIds.status_unavailable)
                )
                binding.vConnectorHeader.background =
                    ContextCompat.getDrawable(binding.root.context, ColorIds.bg_header_unavailable)
                binding.clLongChargerNumber.background =
                    ContextCompat.getDrawable(binding.root.context, ColorIds.bg_long_number_unavailable)
                binding.vConnectorTitle.background =
                    ContextCompat.getDrawable(binding.root.context, ColorIds.bg_title_unavailable)
                // This runs after bind has shown tvPaymentType, so an unavailable connector never
                // keeps the payment label visible.
                binding.tvPaymentType.hide()
            }

            ConnectorStatus.OCCUPIED -> {
                binding.startCharging.enableButton()
                binding.tvConnectorStatus.text = binding.root.context.getString(StringResourceIds.connector_occupied)
                binding.tvConnectorStatus.setTextColor(
                    binding.root.context.getColorCompat(ColorResourceIds.status_occupied)
                )
                applyTextColors(
                    binding.root.context.getColorCompat(ColorResourceIds.power_text),
                    binding.root.context.getColorCompat(ColorResourceIds.black_text),
                    binding.root.context.getColorCompat(ColorResourceIds.subtitle_text)
                )

                binding.vConnectorHeader.background =
                    ContextCompat.getDrawable(binding.root.context, ColorIds.bg_header_occupied)
                binding.clLongChargerNumber.background =
                    ContextCompat.getDrawable(binding.root.context, ColorIds.bg_long_number_occupied)
                binding.vConnectorTitle.background =
                    ContextCompat.getDrawable(binding.root.context, ColorIds.bg_title_occupied)
            }

            else -> when (pinType) {
                PinType.SMART -> {
                    binding.startCharging.enableButton()
                    binding.tvConnectorStatus.text = binding.root.context.getString(StringResourceIds.connector_available)
                    binding.tvConnectorStatus.setTextColor(
                        binding.root.context.getColorCompat(ColorResourceIds.status_available)
                    )
                    applyTextColors(
                        binding.root.context.getColorCompat(ColorResourceIds.power_text),
                        binding.root.context.getColorCompat(ColorResourceIds.black_text),
                        binding.root.context.getColorCompat(ColorResourceIds.subtitle_text)
                    )

                    binding.vConnectorHeader.background =
                        ContextCompat.getDrawable(binding.root.context, ColorIds.bg_header_smart)
                    binding.clLongChargerNumber.background =
                        ContextCompat.getDrawable(binding.root.context, ColorIds.bg_long_number_smart)
                    binding.vConnectorTitle.background =
                        ContextCompat.getDrawable(binding.root.context, ColorIds.bg_title_available)
                }

                PinType.HUBJECT -> {
                    binding.startCharging.enableButton()
                    binding.tvConnectorStatus.text = binding.root.context.getString(StringResourceIds.connector_available)
                    binding.tvConnectorStatus.setTextColor(
                        binding.root.context.getColorCompat(ColorResourceIds.status_available)
                    )
                    applyTextColors(
                        binding.root.context.getColorCompat(ColorResourceIds.power_text),
                        binding.root.context.getColorCompat(ColorResourceIds.black_text),
                        binding.root.context.getColorCompat(ColorResourceIds.subtitle_text)
                    )

                    binding.vConnectorHeader.background =
                        ContextCompat.getDrawable(binding.root.context, ColorIds.bg_header_hubject)
                    binding.clLongChargerNumber.background =
                        ContextCompat.getDrawable(binding.root.context, ColorIds.bg_long_number_hubject)
                    binding.vConnectorTitle.background =
                        ContextCompat.getDrawable(binding.root.context, ColorIds.bg_title_available)
                }

                else -> {}
            }
        }
    }

    /**
     * Restyles both buttons for the fast-track case: the start button becomes an outline button
     * and the fast-track button becomes the primary one. It is called from bindFastTrack after
     * applyPinButtonStyle has already run, so these styles replace the ones set there.
     */
    private fun applyPinState(
        pinType: PinType,
        connector: LocationConnector
    ) {
        when (pinType) {
        PinType.HUBJECT -> {
            binding.startCharging.setGTUButtonType(ButtonType.OUTLINE_BUTTON)
            binding.startFastTrack.setGTUButtonType(ButtonType.PRIMARY_BUTTON)
            binding.vHubjectInfo.show()

            // For this pin type a long order number is repeated as the title. A number of two
            // characters or fewer keeps the title bind already set.
            if (connector.orderNumber?.isLongerThanTwo() == true)
                binding.tvChargerTitle.text = connector.orderNumber
        }

        else -> {
            binding.startCharging.setGTUButtonType(ButtonType.OUTLINE_SMART_BUTTON)
            binding.startFastTrack.setGTUButtonType(ButtonType.PRIMARY_SMART_BUTTON)
            binding.vHubjectInfo.hide()
        }
        }
    }

    /**
     * Applies three color roles to fixed groups of views. Callers pass either the unavailable
     * color for all three roles, or the regular power, black and subtitle colors.
     */
    private fun applyTextColors(
        powerTextColor: Int,
        blackTextColor: Int,
        subtitleTextColor: Int
    ) {
        // PowerTextColor
        binding.tvChargerTitle.setTextColor(powerTextColor)
        binding.tvPower.setTextColor(powerTextColor)
        binding.tvPowerUnit.setTextColor(powerTextColor)
        binding.tvChargerNumber.setTextColor(powerTextColor)
        binding.tvVipStatus.setTextColor(powerTextColor)

        // BlackTextColor
        binding.tvBrand.setTextColor(blackTextColor)
        binding.tvWorkingHours.setTextColor(blackTextColor)
        binding.tvConnectorType.setTextColor(blackTextColor)

        // Connector icon (color)
        binding.ivConnector.backgroundTintList = ColorStateList.valueOf(blackTextColor)

        // Subtitle colors
        binding.tvTariffPrice.setTextColor(subtitleTextColor)
        binding.tvTariffSubtitle.setTextColor(subtitleTextColor)
    }

    /**
     * Fills in the connector type's name, loads its image by URL and shows the power text.
     */
    private fun bindConnectorType(connector: LocationConnector) {
        with(connector.connectorType) {
            binding.tvConnectorType.text = name
            binding.ivConnector.loadUrl(url = imageUrl)
        }
        binding.tvPower.text = connector.power
    }

    /**
     * Shows the reference price of the tariff active right now. It builds the current tariff list
     * for this moment, finds the active tariff, and formats that tariff's first reference with the
     * tariff's currency. With no active tariff, or no reference, the label is left blank.
     */
    private fun bindReferencePrice(connector: LocationConnector) {
        val dateTime =
            LocalDateTime.now()
        val context = binding.root.context
        val results = connector.getCurrentUniversalUiTariff(dateTime, context)

        val activeTariff = findActiveTariff(dateTime, results)

        val additionalRef = findActiveTariff(dateTime, results)?.references?.firstOrNull()
        val text =
            additionalRef?.getReferencePrice(
                context,
                activeTariff?.currency
            ).orEmpty()

        binding.tvTariffPrice.text = text
    }

    /**
     * Sets up the fast-track reservation section: rounds and checks the durations, shows the start
     * and end times, configures the slider and requests a first price. If any check fails, it
     * hides the section and the fast-track button and returns early, so none of the later setup
     * runs.
     */
    private fun bindFastTrack(
        connector: LocationConnector,
        fastTrackEnabled: Boolean,
        fastTrackDuration: Int?,
        pinType: PinType,
        locationId: Long,
    ) {
        // A collapsed item, or one without a picker, shows no fast-track section.
        val picker = connector.fastTrackTimePicker?.takeIf { fastTrackEnabled } ?: run {
            binding.clFastTrack.hide()
            binding.startFastTrack.hide()
            return
        }

        // Durations are rounded down to whole tens of minutes
        val max = picker.maxReserveDuration - (picker.maxReserveDuration % 10)
        // A duration the item already carries is used as given, without rounding; only the
        // picker's default is rounded.
        val default = fastTrackDuration
            ?: (picker.defaultReserveDuration  - picker.defaultReserveDuration  % 10)
        // Both values must allow at least one 10-minute step. For example, a maximum of 8 rounds
        // down to 0 and hides the section.
        if (default < 10 || max < 10) {
            binding.clFastTrack.hide()
            binding.startFastTrack.hide()
            return
        }

        // A default longer than the maximum also hides the section; it is not clamped.
        if (default > max) {
            binding.clFastTrack.hide()
            binding.startFastTrack.hide()
            return
        }

        // Captured once. The start label and every end time later computed by the slider listener
        // are measured from this moment, not from when the slider moves.
        val now = LocalDateTime.now()
        binding.tvStartTime.text = binding.root.context.getString(
            StringResourceIds.fast_track_start,
            now.getHour(),
            now.getMinute()
        )
        // For example, a start of 14:50 with a default of 40 gives an end time of 15:30.
        val reservedUntil = now.plusMinutes(default.toLong())
        binding.tvEndTime.text = binding.root.context.getString(
            StringResourceIds.fast_track_end,
            reservedUntil.getHour(),
            reservedUntil.getMinute()
        )

        // The slider's lowest label is fixed at 10 minutes, the same minimum the checks above
        // require.
        binding.tvMinDuration.text = TimeFormats.formatHoursMinutes(binding.root.context, 10)
        binding.tvMaxDuration.text = TimeFormats.formatHoursMinutes(binding.root.context, max)
        applyPinState(pinType, connector)

        // Below 20 minutes the middle mark is hidden.
        if (max < 20)
            binding.vMiddleMark.hide()

        binding.tvSelectedDuration.text = TimeFormats.formatHoursMinutes(binding.root.context, default)
        binding.sChargingTime.apply {
            valueTo = max.toFloat()
            value = default.toFloat()
        }
        // Requests the price for the starting duration, so the price labels are filled before the
        // user touches the slider.
        fetchReservationPrice(default.toLong(), connector.id, locationId)
        // This fires on every value change. It updates the duration and end-time labels, measured
        // from the start captured above, and gives haptic feedback. A rebound holder first drops
        // the listeners of its last bind, which hold that bind's start and connector.
        binding.sChargingTime.clearOnChangeListeners()
        binding.sChargingTime.addOnChangeListener { _, value, _ ->
            updateChargingTimeLabels(now, value)
        }

        // Cleared for the same reason as the change listeners. The price is requested again only
        // when a touch ends, not at every step of a drag.
        binding.sChargingTime.clearOnSliderTouchListeners()
        binding.sChargingTime.setOnSliderTouchStop {
            fetchReservationPrice(it.toLong(), connector.id, locationId)
        }

        binding.clFastTrack.show()
        binding.startFastTrack.show()
    }

    /**
     * Shows the value in minutes, truncated to an integer. For example, a start of 14:50 with a
     * value of 40.0 shows a duration of 40 minutes and an end time of 15:30.
     */
    private fun updateChargingTimeLabels(start: LocalDateTime, value: Float) {
        binding.tvSelectedDuration.text = TimeFormats.formatHoursMinutes(binding.root.context, value.toInt())
        binding.tvEndTime.text = binding.root.context.getString(
            StringResourceIds.fast_track_end,
            start.plusMinutes(value.toLong()).getHour(),
            start.plusMinutes(value.toLong()).getMinute()
        )
        performHaptic()
    }

    /**
     * Fills the tariff area. Access type N_A or PAY_AT_THE_PUMP, or a null list, shows the
     * not-available text; an empty list shows the no-tariffs text. Both cases hide the list,
     * subtitle and payment label, then return. Otherwise it shows the all-tariffs link when
     * needed, the reference price, and the current tariffs in rvTariffs.
     */
    private fun bindTariffs(connector: LocationConnector) {
        if (connector.accessType == AccessTypeNew.N_A || connector.accessType == AccessTypeNew.PAY_AT_THE_PUMP || connector.tariffs == null) {
            binding.vAllTariffs.hide()
            binding.tvTariffPrice.text =
                binding.root.context.getString(StringResourceIds.tariff_not_available)
            binding.tvTariffSubtitle.hide()
            binding.tvPaymentType.hide()
            binding.rvTariffs.hide()
            return
        }

        // The null case has already returned above, so this only catches an empty list.
        if (connector.tariffs?.isEmpty() == true) {
            binding.vAllTariffs.hide()
            binding.tvTariffPrice.text =
                binding.root.context.getString(StringResourceIds.no_tariffs)
            binding.tvTariffSubtitle.hide()
            binding.tvPaymentType.hide()
            binding.rvTariffs.hide()
            return
        }

        // The all-tariffs link appears only when the connector yields two or more universal
        // tariffs, and tapping it hands the connector to onNavigate.
        if (connector.getAllUniversalUiTariffs(binding.root.context).size > 1) {
            binding.vAllTariffs.show()
            binding.vAllTariffs.setOnClickListener {
                itemListener.onNavigate(connector, binding.root.context)
            }
        } else binding.vAllTariffs.hide()

        bindReferencePrice(connector)

        val now = LocalDateTime.now()
        val context = binding.root.context
        val tariffs = connector.getCurrentUniversalUiTariff(now, context)
        val dividerDecoration = DayPartDecoration(
            binding.root.context, LocalDateTime.now()
        )
        // A new adapter and decoration are built on every bind, so a recycled holder never keeps
        // the previous connector's list.
        val adapter = TariffAdapter()

        binding.rvTariffs.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = adapter
            // Existing decorations are removed before the divider is added; without this, each
            // rebind of a recycled holder would stack one more decoration.
            removeAllItemDecorations()
            addItemDecoration(dividerDecoration)
            adapter.submitList(tariffs)
        }

        binding.rvTariffs.show()
        binding.tvTariffSubtitle.hide()
    }

    /**
     * Binds one item, and the order of steps matters. The order-number block sets the tvVipStatus
     * visibility that applyCompactLayout reads. bindFastTrack runs after applyPinButtonStyle, so
     * its button styles win. applyStatusStyle comes last, so status colors and the hidden payment
     * label override earlier choices.
     */
    fun bind(item: ExpandableConnectorItem) {
        // Connectors with no activation types get no toggle listener, are made non-clickable and
        // are shown collapsed.
        if (!item.connector.activationTypes.isNullOrEmpty()) {
            // The click passes only the adapter position at click time. The expanded field itself
            // changes only on a later bind.
            expanded = item.expanded
            binding.clItemContainer.setOnClickListener {
                itemListener.onExpandToggle(bindingAdapterPosition)
            }
        } else {
            expanded = false
            binding.clItemContainer.isClickable = false
        }

        // Shown with the formatted payment type here, but fetchReservationPrice or
        // applyStatusStyle may hide it again later.
        if (item.showPaymentType) {
            binding.tvPaymentType.show()

            binding.tvPaymentType.text =
                item.paymentType?.getFormattedName(binding.root.context)
        } else
            binding.tvPaymentType.hide()

        with(item.connector) {
            // There are three cases by order number. No number hides every number view. A number
            // longer than two characters uses the long banner and is repeated as the title.
            // Otherwise the short number goes in the header with the brand as the title.
            when {
                orderNumber == null -> {
                    binding.tvChargerNumber.hide()
                    binding.tvLongChargerNumber.hide()
                    binding.clLongChargerNumber.hide()
                    binding.tvVipStatus.hide()
                }

                orderNumber.isLongerThanTwo() -> {
                    binding.tvVipStatus.hide()
                    binding.clLongChargerNumber.show()
                    binding.tvChargerNumber.hide()
                    binding.tvChargerTitle.text = orderNumber
                    binding.tvLongChargerNumber.text = orderNumber

                    if (isVip == true) binding.tvVipStatusLongChargerNum.show()
                    else binding.tvVipStatusLongChargerNum.makeInvisible()

                    val cs = ConstraintSet().apply { clone(binding.clChargerTitle) }
                    // A 16dp start margin here, against 56dp in the short-number case below.
                    cs.connect(binding.tvChargerTitle.id, ConstraintSet.START, 0, ConstraintSet.START, DimenUtils.dpToPx(16))
                    cs.applyTo(binding.clChargerTitle)
                }

                else -> {
                    if (isVip == true) binding.tvVipStatus.show()
                    else binding.tvVipStatus.hide()
                    binding.clLongChargerNumber.hide()
                    binding.tvChargerNumber.show()
                    binding.tvChargerNumber.text = orderNumber

                    val cs = ConstraintSet().apply { clone(binding.clChargerTitle) }
                    cs.connect(binding.tvChargerTitle.id, ConstraintSet.START, 0, ConstraintSet.START, DimenUtils.dpToPx(56))
                    cs.applyTo(binding.clChargerTitle)
                    binding.tvChargerTitle.text = brandName
                }
            }
        }

        bindConnectorType(item.connector)
        bindTariffs(item.connector)
        showWorkingHours(item.connector)
        applyPinButtonStyle(item.pinType)

        binding.startCharging.setOnClickListener {
            itemListener.onItemClick(item.connectorId, item.locationId)
        }
        binding.tvPaymentType.setOnClickListener {
            // Passes the position together with the slider's current value, truncated to whole
            // minutes.
            itemListener.onPaymentChanged(bindingAdapterPosition, binding.sChargingTime.value.toInt())
        }

        // Debounced with a 2000 ms interval; the duration is read from the slider when the click
        // is handled.
        binding.startFastTrack.setDebouncedClickListener(2000L) {
            itemListener.onItemSelected(
                item.connectorId, item.locationId,
                getSliderDurationMillis()
            )
        }

        // Fast-track is bound only when the connector lists FAST_TRACK among its activation types.
        // item.expanded is passed as the enabling flag.
        if (item.connector.activationTypes?.contains(ChargerActivationType.FAST_TRACK) == true) {
            bindFastTrack(
                item.connector, item.expanded, item.chargingTime,
                item.pinType, item.locationId
            )
        } else {
            binding.clFastTrack.hide()
            binding.startFastTrack.hide()
        }

        // An expanded item gets applyCompactLayout and shows the status text; a collapsed one gets
        // applyFullLayout and hides it. Either path starts a ChangeBounds transition on every
        // bind.
        if (expanded) {
            applyCompactLayout(item.connector)
            binding.tvConnectorStatus.show()
        } else {
            applyFullLayout()
            binding.tvConnectorStatus.hide()
        }

        applyStatusStyle(item.connector, item.pinType)
    }

    /**
     * Creates a holder around a freshly inflated item layout.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            expandableItemListener: ConnectorsAdapter.ExpandableItemListener
        ): ConnectorViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view to the parent
            // itself. The parent is still passed so the layout params are generated for it.
            val binding = ConnectorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return ConnectorViewHolder(
                binding = binding,
                itemListener = expandableItemListener,
            )
        }
    }
}
