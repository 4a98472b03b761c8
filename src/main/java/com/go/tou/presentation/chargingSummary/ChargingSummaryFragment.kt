/*
 * Shows the billing report for one finished charging reservation: the reservation id comes from
 * the fragment arguments, setupViews asks the view model to load the report, and the summary
 * observer fills every view when data arrives. Error and failure observers show dialogs instead.
 * The location and charger ids copied from each summary are shared state that the billing button
 * needs, and the payment params are read from the view model's latest summary only at click time.
 * A charging speed chart is drawn only when there are enough nonzero samples, and its selection
 * callback updates the pointer labels.
 */
package com.go.tou.presentation.chargingSummary

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View

import androidx.fragment.app.viewModels

import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.responsebody.BillingReportChargingSpeed
import com.go.tou.data.network.rest.responsebody.BillingReportChargingSpeedChartData
import com.go.tou.databinding.FragmentChargingSummaryBinding
import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody

import dagger.hilt.android.AndroidEntryPoint

import app.navigation.Screens

import app.charger.map.ConnectorUtils
import app.charger.map.NetworkErrorHandler
import app.charger.map.PriceFormatter
import app.charger.map.TimeFormats

import app.resources.R

import app.ui.dialogs.DialogHelper

import com.github.mikephil.charting.data.Entry

import app.chart.SelectedValue
import app.chart.ValueCallback

import event.EventObserver

import ext.setClickableSpan
import ext.applyBottomInsetPadding
import ext.applyTopInsetPadding
import ext.getColorCompat
import ext.hide
import ext.makeInvisible
import ext.show
import ext.spToPx


import java.util.concurrent.TimeUnit
import ui.viewBinding

@AndroidEntryPoint
class ChargingSummaryFragment :
    HiltChargingSummaryFragment(R.layout.fragment_charging_summary),
    View.OnClickListener {

    private val binding by viewBinding(FragmentChargingSummaryBinding::bind)

    private val viewModel by viewModels<ChargingSummaryViewModel>()

    /**
     * Copied from every emitted summary. The billing button navigates only when both ids are
     * non-null, and the observer hides it when either one is null.
     */
    private var locationId: Long? = null
    private var chargerId: Long? = null

    companion object {
        /**
         * The id is stored under the same key that setupViews and the feedback click read back
         * with requireArguments, so the key must match in all three places.
         */
        fun newInstance(reservationId: Long) = ChargingSummaryFragment().apply {
            arguments = Bundle().apply {
                putLong("RESERVATION_ID_LONG", reservationId)
            }
        }
    }

    /**
     * Builds a value followed by a space and the unit string. The value is sized 16sp and the unit
     * is 12sp in the secondary text colour. Each range runs from a start recorded before its
     * append to the builder length right after it, so the two ranges never overlap.
     */
    private fun buildValueSpan(valueString: String): SpannableStringBuilder {
        val valueSpan = AbsoluteSizeSpan(spToPx(16))
        // Two span objects are created because one span instance can mark only one range in a
        // Spannable.
        val unitSpans = arrayOf<Any>(
            AbsoluteSizeSpan(spToPx(12)),
            ForegroundColorSpan(requireContext().getColorCompat(R.color.text_secondary)),
        )

        return SpannableStringBuilder().apply {
            val valueStart = length
            append(valueString)
            setSpan(valueSpan, valueStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val unitStart = length
            append(" " + requireContext().getString(R.string.unitKwh))
            unitSpans.forEach { span ->
                setSpan(span, unitStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Reads the summary held by the view model when this is called. params is null when there is
     * no wallet and otherwise holds a single walletId entry. paymentType is asserted non-null, so
     * this needs a loaded summary whose payment info has a type.
     */
    private fun buildPaymentParams(): PaymentTypeParamsRequestBody {
        val paymentType = viewModel.summary.value?.paymentInfo?.paymentType
        val walletId = viewModel.summary.value?.paymentInfo?.wallet?.id
        val params = walletId?.let { id ->
            mapOf("walletId" to id.toString())
        }
        return PaymentTypeParamsRequestBody(paymentType!!, params)
    }

    /**
     * Makes the whole string one clickable span that opens a fixed news article, tinted with the
     * link colour. The caller must also set LinkMovementMethod, or taps never reach the span.
     */
    private fun buildNewsLinkText(): SpannableString {
        val text = getString(R.string.why_ev_not_full_power)
        val spannableString = SpannableString(text)

        spannableString.setClickableSpan(
            {
                Screens.openUrl(
                    "https://charging-news.example/en/news/why-an-ev-doesnt-get-the-maximum-power-from-a-charging-station",
                    requireContext(),
                )
            },
            context?.getColorCompat(R.color.link),
        )

        return spannableString
    }

    /**
     * Peak and average power are filled and the chart is drawn only when there are at least 10
     * samples and at least one has nonzero power. Every other case falls through to hiding the
     * speed title and image. For example, 9 samples, or 20 samples that all have 0 power, both
     * hide the section.
     */
    private fun updateChargingSpeed(chargingSpeed: BillingReportChargingSpeed?) {
        when {
            // A null report or fewer than 10 points counts as too little data to chart.
            chargingSpeed == null || chargingSpeed.chartData.size < 10 -> Unit

            chargingSpeed.chartData.isNotEmpty() &&
                chargingSpeed.chartData.find { it.power != 0f } != null
            -> {
                binding.tvMaxKw.text = buildValueSpan(
                    PriceFormatter.formatDecimal(chargingSpeed.peakPower),
                )
                binding.tvAvgKw.text = buildValueSpan(
                    PriceFormatter.formatDecimal(chargingSpeed.averagePower),
                )
                renderChart(chargingSpeed.chartData)
                // Returning here skips the hide calls below, so those calls run only when nothing
                // was charted.
                return
            }

            else -> Unit
        }

        binding.tvSpeedTitle.hide()
        binding.ivSpeedTemp.hide()
    }

    /**
     * The x axis is in minutes, so a sample at 150000 ms lands at 2.5. Battery charge is attached
     * as the Entry's data object, not plotted as a value.
     */
    private fun renderChart(chartData: List<BillingReportChargingSpeedChartData>) {
        // Convert time from milliseconds to minutes
        val powerChartPoints = chartData.map { dataPoint ->
            Entry(
                dataPoint.time / 60_000f,
                dataPoint.power,
                dataPoint.batteryCharge,
            )
        }

        // The offered-power line is built only when some point has powerOffered unequal to 0. A
        // null counts as unequal, so points whose offer is null are then dropped by filterNotNull.
        // If no point qualifies, an empty list is passed.
        val offeredChartPoints = chartData
            .takeIf { list -> list.find { item -> item.powerOffered != 0f } != null }
            ?.map { dataPoint ->
                dataPoint.powerOffered?.let { power ->
                    Entry(
                        dataPoint.time / 60_000f,
                        power,
                    )
                }
            }?.filterNotNull()
            .orEmpty()

        binding.chargeStatistics.setChartData(
            powerChartPoints,
            offeredChartPoints,
            object : ValueCallback {
                // Refreshes the pointer labels for the chosen point. The battery and offered
                // groups are switched with makeInvisible rather than hide when their value is
                // null.
                override fun onValueSelected(chartDataModel: SelectedValue) {
                    binding.tvPointerTitle.text = chartDataModel.title()
                    binding.tvPointerTimestamp.text = chartDataModel.subtitle()

                    if (chartDataModel.batteryValue() == null) {
                        binding.gBatteryGroup.makeInvisible()
                    } else {
                        binding.gBatteryGroup.show()
                        binding.tvPointerBatteryKw.text = chartDataModel.batteryValue()
                    }

                    if (chartDataModel.powerOfferedValue() == null) {
                        binding.gPowerOfferedGroup.makeInvisible()
                    } else {
                        binding.gPowerOfferedGroup.show()
                    }
                    // Set even when the value is null, which clears text left over from an earlier
                    // selection.
                    binding.tvPointerOffered.text = chartDataModel.powerOfferedValue()
                }
            },
        )
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop with the fragment's view.
     */
    override fun setupObservers() {
        viewModel.summary.observe(viewLifecycleOwner) { summary ->
            binding.shimmerDetails.hide()
            // The placeholder shimmer is swapped for the real content as soon as a summary
            // arrives.
            binding.svChargingSummary.show()
            locationId = summary.locationId
            chargerId = summary.chargerId

            binding.tvLocation.text = summary.locationName
            binding.tvConnectorName.text = summary.connectorNumber

            // The original reservation times are preferred only when both are present. Otherwise
            // the current start and end are used, which the start and end timers below always use.
            if (summary.reservationStartOriginal != null &&
                summary.reservationEndOriginal != null
            ) {
                binding.tvTime.text = String.format(
                    binding.root.resources.getString(R.string.reservation_range_format),
                    TimeFormats.formatTime(
                        summary.reservationStartOriginal,
                        binding.root.context,
                    ),
                    TimeFormats.formatTime(
                        summary.reservationEndOriginal,
                        binding.root.context,
                    ),
                )
            } else {
                binding.tvTime.text = String.format(
                    binding.root.resources.getString(R.string.reservation_range_format),
                    TimeFormats.formatTime(
                        summary.reservationStart,
                        binding.root.context,
                    ),
                    TimeFormats.formatTime(
                        summary.reservationEnd,
                        binding.root.context,
                    ),
                )
            }

            binding.ivConnector.setImageResource(
                ConnectorUtils
                    .getConnectorType(summary.connectorTypeId.toInt())
                    .img,
            )

            binding.tvTotalAmount.text = PriceFormatter.formatDecimalTwo(summary.totalPaid.toFloat())
            binding.tvActivePayment.text = PriceFormatter.formatDecimalTwo(
                summary.paymentActive.toFloat(),
            )
            binding.tvDowntimePayment.text = PriceFormatter.formatDecimalTwo(
                summary.paymentDowntime.toFloat(),
            )

            binding.tvTotalCurrency.text = summary.getCurrencyStringValue(
                binding.root.context,
                summary.totalPaid.toFloat(),
            )
            binding.tvActiveCurrency.text = summary.getCurrencyStringValue(
                binding.root.context,
                summary.paymentActive.toFloat(),
            )
            binding.tvDowntimeCurrency.text = summary.getCurrencyStringValue(
                binding.root.context,
                summary.paymentDowntime.toFloat(),
            )

            // The flag is nullable, so a null value hides the additional payment block just like
            // false.
            if (summary.possibleAdditionalPayment == true) {
                binding.clPaymentAdditional.show()
            } else {
                binding.clPaymentAdditional.hide()
            }

            // The debt text is set only when a debt exists. The same check further down shows or
            // hides the whole debt block.
            if (summary.debt != null) {
                binding.tvDebtSum.text = summary.getCurrencyStringValue(
                    binding.root.context,
                    summary.debt.toFloat(),
                )
            }

            binding.tvDuration.text = TimeFormats.formatDurationHms(
                summary.duration,
            )
            binding.tvChargedSum.text = PriceFormatter.formatDecimal(
                summary.consumed,
            )

            // Durations arrive in milliseconds and are converted to seconds for the progress bar.
            val effectiveChargingTimeSec = TimeUnit.MILLISECONDS
                .toSeconds(summary.effectiveChargingTime)

            val downtimeTimeSec = TimeUnit.MILLISECONDS
                .toSeconds(summary.downtimeTime)

            binding.tvChargingTime.text = TimeFormats.formatDurationHms(
                summary.effectiveChargingTime,
            )
            binding.tvDowntime.text = TimeFormats.formatDurationHms(
                summary.downtimeTime,
            )

            // With 1800 s of charging and 600 s of downtime, max becomes 2400 and progress 1800,
            // so three quarters of the bar is filled.
            binding.chargeProgress.max = downtimeTimeSec.toInt() +
                effectiveChargingTimeSec.toInt()

            binding.chargeProgress.progress = effectiveChargingTimeSec.toInt()

            // A delta of 42 shows "+ 42%" and stops the battery animation at progress 0.42. A zero
            // or negative delta hides both the battery label and the gain block.
            val batteryDelta = summary.batteryDelta.toInt()
            if (batteryDelta > 0) {
                val batteryGainText = "+ $batteryDelta%"
                binding.tvBatteryPercentage.text = batteryGainText
                binding.lavBattery.setAnimation(R.raw.batteryAnimation)
                binding.lavBattery.repeatCount = 0
                binding.lavBattery.speed = 2f
                binding.lavBattery.progress = batteryDelta.toFloat() / 100
            } else {
                binding.tvBatteryReached.hide()
                binding.clBatteryGain.hide()
            }

            binding.tvStartTimer.text = getString(
                R.string.reservation_start_format,
                TimeFormats.formatTimeWithSeconds(summary.reservationStart, binding.root.context),
            )
            binding.tvEndTimer.text = binding.root.resources.getString(
                R.string.reservation_end_format,
                TimeFormats.formatTimeWithSeconds(summary.reservationEnd, binding.root.context),
            )
            // The link text and its click handling are rebuilt on every summary emission.
            binding.tvWhyEvNotFull.apply {
                text = buildNewsLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                setTextSize(15f)
            }

            updateChargingSpeed(summary.chargingSpeed)
            if (summary.canLeaveFeedback) {
                binding.btnFeedback.show()
            } else {
                binding.btnFeedback.hide()
            }
            // Checks the ids assigned at the top of this observer.
            if (locationId == null || chargerId == null) {
                binding.btnGoToBilling.hide()
            }
            // When a debt exists the payment label aligns to the start next to the debt block;
            // without a debt the block is hidden and the label is centred.
            if (summary.debt != null) {
                binding.clDebt.show()
                binding.tvPaymentLabel.gravity = Gravity.START
                binding.tvAddedPayment.text = PriceFormatter.formatDecimalTwo(
                    summary.debt.toFloat(),
                )
            } else {
                binding.clDebt.hide()
                binding.tvPaymentLabel.gravity = Gravity.CENTER
            }
        }

        // Any error value is shown as its toString text in a plain message dialog.
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            DialogHelper.showTextMessage(
                message = error.toString(),
                context = binding.root.context,
            )
        }

        // Wrapped in EventObserver, so each failure is delivered once. The dialog is skipped when
        // the fragment has no context.
        viewModel.failureState.observe(viewLifecycleOwner, EventObserver { httpException ->
            val currentContext = context
            if (currentContext != null) {
                // GTUHttpException carries its own message for the dialog. Any other exception
                // goes to the shared network handler with an empty callback.
                when (httpException) {
                    is GTUHttpException -> {
                        DialogHelper.showTextMessage(
                            message = httpException.customMessage,
                            context = currentContext
                        )
                    }
                    else -> {
                        NetworkErrorHandler.handleNetworkError(
                            httpException,
                            currentContext,
                        ) { }
                    }
                }
            }
        })
    }

    /**
     * Loads the report for the id stored by newInstance. The chart is attached to the scroll view
     * before the data arrives.
     */
    override fun setupViews(inflatedView: View, args: Bundle?) {
        val reservationId = requireArguments().getLong("RESERVATION_ID_LONG")
        binding.chargeStatistics.attachScrollView(binding.svChargingSummary)
        viewModel.loadBillingReport(reservationId)
    }

    override fun hideKeyboard() {
        binding.root.applyTopInsetPadding()
        binding.llChargingSummaryContainer.applyBottomInsetPadding()
    }

    override fun setupData() {
        binding.btnBack.setOnClickListener(this)
        binding.btnGoToBilling.setOnClickListener(this)
        binding.btnFeedback.setOnClickListener(this)
    }

    /**
     * Views are matched by identity against the bound buttons.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.btnBack -> {
                router.goBack()
            }

            // Does nothing unless both ids from the last summary are set. Payment params are built
            // at this moment from the current summary.
            binding.btnGoToBilling -> locationId?.let { id ->
                chargerId?.let { chargerId ->
                    router.navigate(
                        Screens.openPayment(
                            id,
                            chargerId,
                            buildPaymentParams(),
                        ),
                    )
                }
            }

            binding.btnFeedback -> {
                // The reservation id from the arguments is passed as the billing report id. The
                // location name is empty if no summary has loaded yet.
                val billingReportId = requireArguments().getLong("RESERVATION_ID_LONG")
                val locationName = viewModel.summary.value?.locationName.orEmpty()
                router.navigate(
                    Screens.openFeedbackDetail(
                        billingReportId,
                        locationName,
                    ),
                )
            }

            else -> Unit
        }
    }
}
