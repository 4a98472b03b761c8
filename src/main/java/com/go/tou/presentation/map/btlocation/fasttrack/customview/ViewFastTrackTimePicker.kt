/*
 * Picks a reservation duration for a selected charger. setInfo captures the current time, works
 * out a preselected duration and a maximum from the charger, and chooses one of three states: a
 * slider with default times, a slider limited by the charger's unavailability, or a no-options
 * message. Every state offers durations in ten-minute steps from a minimum of 10.
 * updateSelectedTime and getSelectedValue then follow or read the slider, and both rely on the
 * referenceTime set by the last setInfo call.
 */
package com.go.tou.presentation.map.btlocation.fasttrack.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewFastTrackTimePickerBinding
import app.charger.map.TimeFormats
import app.resources.StringResourceIds
import com.go.tou.domain.entities.fasttrack.LocationConnectorResponseBody
import ext.hide
import ext.show
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class ViewFastTrackTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    val binding = ViewFastTrackTimePickerBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Start of the reservation window. All start and end labels add minutes to this one value, so
     * they stay consistent until setInfo refreshes it.
     */
    private var referenceTime = LocalDateTime.now()

    private fun showDefaultTimes(timeInMinutes: Int?, preselectedTime: Int) {
        val maxTimeOfTimePeriod = timeInMinutes ?: 90
        // Rounds down to a ten-minute step, so a maximum of 125 gives 120 and a null maximum falls
        // back to 90.
        val maxTime = maxTimeOfTimePeriod - (maxTimeOfTimePeriod % 10)
        // Clamps into the slider range, applying the lower bound of 10 last, so a preselection of
        // 150 against a 120 maximum becomes 120.
        val sliderTime = preselectedTime.coerceAtMost(maxTime).coerceAtLeast(10)

        binding.apply {
            unavailableText.hide()
            noOptionsText.hide()
            defaultTimesLabel.show()
            clSliderContainer.show()
            timesGroup.show()

            rangeText.text =
                root.context.getString(
                    StringResourceIds.reserveTimeRange,
                    referenceTime.hour,
                    referenceTime.minute
                )

            // End time shown to the user, so a reference of 14:05 plus 30 minutes gives 14:35.
            val time = referenceTime.plusMinutes(sliderTime.toLong())
            selectedTimeText.text = root.context.getString(
                StringResourceIds.selectedTimeFormat,
                time.hour,
                time.minute
            )

            minTimeText.text = TimeFormats.formatHoursMinutes(root.context, 10)
            maxTimeText.text = TimeFormats.formatHoursMinutes(root.context, maxTime)
            timeSlider.valueTo = maxTime.toFloat()
            timeSlider.valueFrom = 10f
            // The preselected time is clamped to the slider range.
            timeSlider.value = sliderTime.toFloat()
            currentTimeText.text = TimeFormats.formatHoursMinutes(root.context, sliderTime)
        }
    }

    private fun showUnavailableTimes(
        timeUntilChargerAvailable: String,
        timeInMinutes: Int,
        preSelectedTime: Int
    ) {
        binding.apply {
            unavailableText.show()
            noOptionsText.hide()
            val resources = root.resources
            val context = root.context

            // Instant.parse expects an ISO-8601 instant and throws on any other text. The result
            // is shown in the device's time zone.
            val localDate = Instant.parse(timeUntilChargerAvailable).atZone(ZoneId.systemDefault())
                .toLocalDateTime()

            val unavailableTemplate = resources.getString(
                StringResourceIds.unavailableUntil,
                TimeFormats.formatTime(localDate, context)
            )
            unavailableText.text = String.format(unavailableTemplate)

            defaultTimesLabel.show()
            timesGroup.show()

            val maxTimeOfTimePeriod = timeInMinutes - (timeInMinutes % 10)

            // setInfo only calls this with maxima from 10 to 90, so after rounding anything below
            // 20 is exactly 10. That single option gets a fixed label instead of a slider.
            if (maxTimeOfTimePeriod < 20) {
                clSliderContainer.hide()
                currentTimeText.text = TimeFormats.formatHoursMinutes(context, 10)
                unavailableHintText.text = context.getText(StringResourceIds.noTimesAvailable)
            } else {
                timeSlider.valueTo = maxTimeOfTimePeriod.toFloat()
                // A preselection longer than the window is cut to the window, so a maximum of 60
                // with a preselection of 80 sets the slider to 60.
                if(maxTimeOfTimePeriod < preSelectedTime){
                    timeSlider.value =  maxTimeOfTimePeriod.toFloat()
                    currentTimeText.text = TimeFormats.formatHoursMinutes(context, maxTimeOfTimePeriod)
                } else {
                    timeSlider.value = preSelectedTime.toFloat()
                    currentTimeText.text = TimeFormats.formatHoursMinutes(context, preSelectedTime)
                }
                clSliderContainer.show()

                rangeText.text =
                    root.context.getString(
                        StringResourceIds.reserveTimeRange,
                        referenceTime.hour,
                        referenceTime.minute
                    )
                // This uses the clamped preselection, so the end time matches the slider value
                // shown above.
                val time = referenceTime.plusMinutes(minOf(preSelectedTime, maxTimeOfTimePeriod).toLong())
                selectedTimeText.text = root.context.getString(
                    StringResourceIds.selectedTimeFormat,
                    time.hour,
                    time.minute
                )

                minTimeText.text = TimeFormats.formatHoursMinutes(context, 10)
                maxTimeText.text = TimeFormats.formatHoursMinutes(context, maxTimeOfTimePeriod)
            }
        }
    }

    private fun showNoTimeOptions() {
        binding.apply {
            unavailableText.hide()
            defaultTimesLabel.hide()
            clSliderContainer.hide()
            timesGroup.hide()

            noOptionsText.show()
            noOptionsText.text = root.resources.getString(StringResourceIds.noTimeOptions)
        }
    }

    /**
     * Takes a slider position and refreshes the duration and end labels. The end is measured from
     * referenceTime rather than the current clock, so it matches the start shown in rangeText.
     */
    fun updateSelectedTime(sliderValue: Int) {
        binding.apply {
            val context = root.context
            currentTimeText.text = TimeFormats.formatHoursMinutes(context, sliderValue)
            val time = referenceTime.plusMinutes(sliderValue.toLong())
            selectedTimeText.text = root.context.getString(
                StringResourceIds.selectedTimeFormat,
                time.hour,
                time.minute
            )
        }
    }

    fun getSelectedValue(): Long {
        // After setInfo, a hidden slider container means either the no-options state or a single
        // ten-minute window, and both report 10.
        return if (binding.clSliderContainer.visibility == View.VISIBLE) {
            binding.timeSlider.value.toLong()
        } else {
            10L
        }
    }

    fun setInfo(selectedCharger: LocationConnectorResponseBody) {
        show()

        referenceTime = LocalDateTime.now()

        val defaultTime = selectedCharger.defaultReserveDuration ?: 30
        val maxTimeOfTimePeriod = selectedCharger.maxReserveDuration ?: 90
        // Rounds the default down to a ten-minute step, so 45 becomes 40 and a null default gives
        // 30.
        val preSelectedTime = defaultTime - (defaultTime % 10)
        val timeUntilChargerAvailabeMillis = selectedCharger.timeUntilChargerAvailable

        // The null-availability branch comes first, so the maximum checks below apply only to
        // chargers that have an availability time. A maximum above 90 ignores that time.
        when {
            timeUntilChargerAvailabeMillis == null -> {
                showDefaultTimes(selectedCharger.maxReserveDuration, preSelectedTime)
            }
            maxTimeOfTimePeriod < 10 -> {
                showNoTimeOptions()
            }
            maxTimeOfTimePeriod > 90 -> {
                showDefaultTimes(maxTimeOfTimePeriod, preSelectedTime)
            }
            else -> {
                showUnavailableTimes(timeUntilChargerAvailabeMillis, maxTimeOfTimePeriod, preSelectedTime)
            }
        }
    }

}
