/*
 * Drives one ReservationTimePickerSheet for the timetable using a ChargerViewModel that the sheet
 * also receives. showReservationPicker opens and configures the sheet, and onTimeSelected moves
 * its value or resets its range to fit a chosen slot. Every method acts on the same sheet instance
 * held for the controller's lifetime.
 */
package com.go.tou.presentation.timetable.view

import androidx.fragment.app.FragmentManager
import com.go.tou.domain.entities.reservations.ChargerReservation
import com.go.tou.presentation.timetable.viewmodels.ChargerViewModel
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import app.reservation.ReservationContainer
import app.timeslots.TimePickerType
import app.timeslots.TimeSlot

class TimetablePickerController(
    private val supportFragmentManager: FragmentManager,
    private val viewModel: ChargerViewModel,
) {
    private val picker: ReservationTimePickerSheet = ReservationTimePickerSheet()

    /**
     * Commits a transaction that removes the sheet from the fragment manager.
     */
    fun showPicker() {
        supportFragmentManager
            .beginTransaction()
            .remove(picker)
            .commit()
    }

    fun setSelectionEnabled(enabled: Boolean) {
        picker.setInteractive(enabled)
    }

    fun onTimeSelected(
        time: TimeSlot,
        start: LocalDateTime,
        end: LocalDateTime,
    ) {
        val rangeStart = picker.startTime
        val rangeEnd = picker.endTime
        // A slot inside the current range only moves the value. Otherwise the range is replaced by
        // start and end, and the mode is reconfigured before the value is set.
        if (time.start in rangeStart..rangeEnd) {
            picker.setPickerValue(time.start)
        } else {
            picker.updateRange(start, end)
            picker.configurePickerMode()
            picker.setPickerValue(time.start)
        }
    }

    fun showReservationPicker(
        start: LocalDateTime,
        end: LocalDateTime,
        startTimeInterval: Duration?,
        endTimeInterval: Duration?,
        clickedTimeValue: LocalDateTime,
        editState: Boolean,
        editReservation: ChargerReservation?,
        pickerType: TimePickerType,
    ) {
        // This is skipped while the sheet is visible, so repeated taps do not show it twice. When
        // editing, the reservation's times and progress flag are posted to timeSlotLiveData first.
        if (!picker.isVisible) {
            editReservation?.let {
                viewModel.timeSlotLiveData.postValue(
                    ReservationContainer(
                        it.startLocalDataTime,
                        it.endLocalDataTime,
                        it.isInProgress(),
                        null,
                    ),
                )
            }
            picker.setPickerType(pickerType)
            picker.show(supportFragmentManager, "ReservationTimePickerView")
            picker.setupPicker(
                start,
                end,
                startTimeInterval,
                endTimeInterval,
                viewModel,
                editState,
            )
            picker.onTimeSelected(clickedTimeValue)
        }
    }
}
