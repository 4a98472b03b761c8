/*
 * A bottom sheet that lets the user choose an arrival time and then a duration inside a time
 * window, and then asks the view model to save the reservation. The caller must call setupPicker
 * and setPickerType before the view is created. onViewCreated then builds a TimeRangePicker over
 * three number pickers and opens the mode that fits the picker type. The secondary button first
 * moves from arrival to duration mode, then disables itself and submits. Time slot updates from
 * the view model refill the labels and selectedTime, and its error and failure streams enable the
 * button again.
 */
package com.go.tou.presentation.timetable.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.TimetableDialogBinding
import androidx.lifecycle.Observer
import com.go.tou.presentation.timetable.viewmodels.ChargerViewModel
import com.go.tou.uicomponents.GTUButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ext.DimenUtils
import ext.Logger
import ext.getColorCompat
import ext.hide
import ext.show
import app.charger.map.PriceFormatter
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import app.reservation.ReservationContainer
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.resources.StringResourceIds
import app.resources.StyleResourceIds
import app.timeslots.TimePickerType
import ui.viewBinding

class ReservationTimePickerSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private val binding by viewBinding(TimetableDialogBinding::bind)

    private var isSmart = false
    /**
     * Because this is lazy, it keeps the isSmart value that holds at its first read; setupPicker
     * sets isSmart before onViewCreated reads the colour.
     */
    private val selectedColor by lazy {
        if (isSmart) {
            ColorResourceIds.selectedSmart
        } else {
            ColorResourceIds.selected
        }
    }
    private var isInteractive = true
    /**
     * startTime and endTime bound the window; they come from setupPicker or updateRange and only
     * reach the picker when setPickerMode runs next.
     */
    lateinit var startTime: LocalDateTime
    lateinit var endTime: LocalDateTime
    /**
     * This holds the smaller of the window length and the allowed maximum. It shadows the
     * companion value, which is why the companion one is written as Companion.maxDuration.
     */
    private lateinit var maxDuration: Duration
    /**
     * This may stay null; setPickerMode passes it unchanged to setDurationRange as the lower
     * bound.
     */
    private var minDuration: Duration? = null
    private lateinit var timePickerType: TimePickerType
    /**
     * The latest arrival choice, passed back as the preselected value whenever the arrival range
     * is rebuilt.
     */
    private var selectedTime: LocalDateTime? = null

    private var viewModel: ChargerViewModel? = null

    private lateinit var valuePicker: TimeRangePicker
    /**
     * The current mode decides what a tap on the secondary button does.
     */
    private var pickerMode = PickerMode.ARRIVAL_TIME
    /**
     * ObjectAnimator looks this property name up by reflection, so it animates each card's
     * setCardElevation.
     */
    private val cardElevationProperty = "cardElevation"

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    enum class PickerMode {
        ARRIVAL_TIME, DURATION
    }

    companion object {
        /**
         * shortDuration, defaultStep, stepDuration and minDuration are each ten minutes; they
         * serve as the arrival interval, the duration step, the start offset and the end margin.
         */
        val shortDuration by lazy { Duration.ofMinutes(10L) }
        val defaultStep by lazy { Duration.ofMinutes(10L) }
        val stepDuration by lazy { Duration.ofMinutes(10L) }
        val maxDuration by lazy { Duration.ofHours(3L) }
        val minDuration by lazy { Duration.ofMinutes(10L) }
        val mediumDuration by lazy { Duration.ofMinutes(30L) }
        val longDuration by lazy { Duration.ofMinutes(40L) }
        val thresholdDuration by lazy { Duration.ofMinutes(20L) }
    }

    private fun formatTime(time: LocalDateTime): String {
        return PriceFormatter.formatDateTime(time, requireContext())
    }

    // The clicked time is taken only when it lies more than the threshold after the start time.
    private fun pickLaterTime(startTime: LocalDateTime, clickedTime: LocalDateTime): LocalDateTime {
        // For example, with start 10:00 a click at 10:30 gives 30 minutes against 20 and returns
        // 10:30, while a click at 10:20 compares equal and returns 10:00.
        val duration = Duration.between(startTime, clickedTime).compareTo(thresholdDuration)
        return if (duration > 0) clickedTime else startTime
    }

    private fun submitReservation() {
        viewModel?.saveReservation()
    }

    /**
     * When false the button is disabled; when true its type is set again so that it matches the
     * smart or normal style.
     */
    private fun updateSubmitButton(state: Boolean) {
        if (state.not()) {
            binding.secondaryButton.disableButton()
        } else {
            binding.secondaryButton.setGTUButtonType(
                if (isSmart) {
                    GTUButton.ButtonType.PRIMARY_SMART_BUTTON
                } else {
                    GTUButton.ButtonType.PRIMARY_BUTTON
                }
            )
        }
    }

    /**
     * Sets the four label colours and the button text for one mode, then animates both card
     * elevations from the pair's first value to its second.
     */
    private fun applyPickerStyle(
        tvArrivalTimeColor: Int,
        tvArrivalTimeTitleColor: Int,
        tvDurationColor: Int,
        tvDurationTitleColor: Int,
        btnCreateReservationMainButtonText: String,
        arrivalElevation: Pair<Float, Float>,
        durationElevation: Pair<Float, Float>
    ) {
        binding.firstLabel.setTextColor(requireContext().getColorCompat(tvArrivalTimeColor))
        binding.secondLabel.setTextColor(requireContext().getColorCompat(tvArrivalTimeTitleColor))
        binding.fourthLabel.setTextColor(requireContext().getColorCompat(tvDurationColor))
        binding.thirdLabel.setTextColor(requireContext().getColorCompat(tvDurationTitleColor))

        binding.secondaryButton.setText(btnCreateReservationMainButtonText)

        // In each mode the active card rises from 1dp to 8dp while the other card sinks from 8dp
        // to 1dp.
        ObjectAnimator.ofFloat(
            binding.firstCard,
            cardElevationProperty,
            arrivalElevation.first,
            arrivalElevation.second
        ).start()
        ObjectAnimator.ofFloat(
            binding.secondCard,
            cardElevationProperty,
            durationElevation.first,
            durationElevation.second
        ).start()
    }

    private fun applySelectionColors() {
        binding.secondaryButton.setGTUButtonType(
            if (isSmart) GTUButton.ButtonType.PRIMARY_SMART_BUTTON
            else GTUButton.ButtonType.PRIMARY_BUTTON
        )
        binding.firstPicker.setSelectedTextColor(ContextCompat.getColor(requireContext(), selectedColor))
        binding.secondPicker.setSelectedTextColor(ContextCompat.getColor(requireContext(), selectedColor))
        binding.thirdPicker.setSelectedTextColor(ContextCompat.getColor(requireContext(), selectedColor))
    }

    private fun setPickerMode(type: PickerMode) {
        pickerMode = type
        when (type) {
            PickerMode.ARRIVAL_TIME -> {
                applyPickerStyle(
                    tvArrivalTimeColor = selectedColor,
                    tvArrivalTimeTitleColor = selectedColor,
                    tvDurationColor = ColorResourceIds.unselected,
                    tvDurationTitleColor = ColorResourceIds.unselected,
                    btnCreateReservationMainButtonText = getString(StringResourceIds.pickerArrivalAction),
                    arrivalElevation = DimenUtils.dpToPx(1.0f) to DimenUtils.dpToPx(8.0f),
                    durationElevation = DimenUtils.dpToPx(8.0f) to DimenUtils.dpToPx(1.0f)
                )

                // The arrival range starts one step after startTime and ends ten minutes before
                // endTime. For example, a 10:00–12:00 window offers 10:10 to 11:50 in ten-minute
                // steps.
                val adjustedStartTime = startTime.plus(stepDuration)
                val adjustedEndTime = endTime.minus(Companion.minDuration)

                valuePicker.setArrivalTimeRange(
                    start = adjustedStartTime,
                    end = adjustedEndTime,
                    intervalInMinutes = shortDuration,
                    selectedDate = selectedTime
                )
            }

            PickerMode.DURATION -> {
                applyPickerStyle(
                    tvArrivalTimeColor = ColorResourceIds.unselected,
                    tvArrivalTimeTitleColor = ColorResourceIds.unselected,
                    tvDurationColor = selectedColor,
                    tvDurationTitleColor = selectedColor,
                    btnCreateReservationMainButtonText = if (timePickerType.usesAlternateAction()) {
                        getString(StringResourceIds.pickerDurationActionAlt)
                    } else {
                        getString(StringResourceIds.pickerDurationAction)
                    },
                    arrivalElevation = DimenUtils.dpToPx(8.0f) to DimenUtils.dpToPx(1.0f),
                    durationElevation = DimenUtils.dpToPx(1.0f) to DimenUtils.dpToPx(8.0f)
                )

                // Duration from the selected slot start to the end time, capped at the maximum duration.
                val adjustedEndTime = viewModel?.timeSlotLiveData?.value?.start?.let {
                    Duration.between(it, endTime)
                } ?: mediumDuration
                // For example, a slot start of 11:00 and an endTime of 13:00 give two hours, and a
                // maxDuration of 90 minutes caps this at 90 minutes. Without a slot start the
                // 30-minute value is capped instead.
                val validEndTime = minOf(adjustedEndTime, maxDuration)
                valuePicker.setDurationRange(minDuration, validEndTime, defaultStep)
            }

            else -> {}
        }
    }

    /**
     * Reads the lateinit timePickerType, so setPickerType must run first. Create shows the arrival
     * card and hides the back button. Booking and Edit only open arrival mode. Session hides the
     * arrival card and its layout and opens directly in duration mode.
     */
    fun configurePickerMode() {
        when (timePickerType) {

            is TimePickerType.Create -> {
                show(binding.firstCard)
                hide(binding.primaryButton)
                setPickerMode(PickerMode.ARRIVAL_TIME)
            }

            is TimePickerType.Booking, is TimePickerType.Edit -> {
                setPickerMode(PickerMode.ARRIVAL_TIME)
            }

            is TimePickerType.Session -> {
                hide(binding.firstCard)
                hide(binding.firstLayout)
                setPickerMode(PickerMode.DURATION)
            }
        }
    }

    /**
     * A null container is ignored. Otherwise the labels show the formatted start and the start–end
     * span, and the start becomes selectedTime.
     */
    private fun bindTimeSlot(reservation: ReservationContainer?) {
        reservation?.apply {
            binding.firstLabel.setText(formatTime(start))
            binding.fourthLabel.setText(
                PriceFormatter.formatTimeSpan(
                    start, end, requireContext()
                )
            )
            selectedTime = start
        }
    }

    /**
     * The observers are registered with the fragment as lifecycle owner. Both error and failure
     * enable the submit button again after onClick has disabled it.
     */
    private fun observeViewModel() {
        viewModel?.apply {
            timeSlotLiveData?.observe(this@ReservationTimePickerSheet) { containerWrapper ->
                bindTimeSlot(containerWrapper)
            }
            errorState?.observe(
                this@ReservationTimePickerSheet, Observer { error -> binding.secondaryButton.isEnabled = true })
            failureState?.observe(this@ReservationTimePickerSheet, Observer { failure ->
                binding.secondaryButton.isEnabled = true
            })
        }
    }

    fun setupPicker(
        start: LocalDateTime,
        end: LocalDateTime,
        maxDuration: Duration?,
        minDuration: Duration?,
        viewModel: ChargerViewModel,
        isSmart: Boolean
    ) {
        // For example, start 10:00 and end 14:00 give four hours, and with a null maxDuration the
        // three-hour default caps the stored maximum at three hours.
        val duration = Duration.between(start, end)
        val maxAllowed = maxDuration ?: Companion.maxDuration
        startTime = start
        endTime = end
        this.viewModel = viewModel
        // The usable duration never exceeds the allowed maximum.
        val durationToUse = if (maxAllowed.compareTo(duration) < 0) {
            maxAllowed
        } else {
            duration
        }
        this.maxDuration = durationToUse
        this.minDuration = minDuration
        this.isSmart = isSmart

        // Observation begins here, at setup time, rather than when the view is created.
        observeViewModel()
    }

    fun setPickerValue(time: LocalDateTime) {
        valuePicker.setSelectedTime(time)
    }

    fun onTimeSelected(timeValue: LocalDateTime) {
        // The chosen value goes through pickLaterTime, so choices within twenty minutes of
        // startTime fall back to startTime.
        selectedTime = pickLaterTime(startTime, timeValue)
    }

    /**
     * Only the secondary button and secondLayout lose or regain this sheet as listener;
     * firstLayout and primaryButton keep theirs.
     */
    fun setInteractive(value: Boolean) {
        isInteractive = value
        updateSubmitButton(value)
        if (value) {
            binding.secondaryButton.setOnClickListener(this)
            binding.secondLayout.setOnClickListener(this)
        } else {
            binding.secondaryButton.setOnClickListener(null)
            binding.secondLayout.setOnClickListener(null)
        }
    }

    fun setPickerType(pickerType: TimePickerType) {
        timePickerType = pickerType
    }

    fun updateRange(start: LocalDateTime, end: LocalDateTime) {
        startTime = start
        endTime = end
    }

    override fun getTheme(): Int {
        return StyleResourceIds.bottomSheetTheme
    }

    /**
     * Clicks are routed by comparing the clicked view with the bound views.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.secondaryButton -> {
                when (pickerMode) {
                    PickerMode.ARRIVAL_TIME -> {
                        setPickerMode(PickerMode.DURATION)
                    }

                    PickerMode.DURATION -> {
                        // Disabling the button blocks repeat submits until an error or failure
                        // observer enables it again.
                        binding.secondaryButton.isEnabled = false
                        submitReservation()
                    }

                    else -> {}
                }
            }

            binding.firstLayout -> {
                if (pickerMode != PickerMode.ARRIVAL_TIME) {
                    setPickerMode(PickerMode.ARRIVAL_TIME)
                }
            }

            binding.secondLayout -> {
                if (pickerMode != PickerMode.DURATION) {
                    setPickerMode(PickerMode.DURATION)
                }
            }

            binding.primaryButton -> {
                // The host activity goes back and the sheet is also dismissed.
                navigateBack()
                this.dismiss()
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(DrawableIds.reservationTimePicker, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the system recreates was never set up, so it closes.
        if (viewModel == null) return dismiss()
        with(binding) {
            // Precondition: setupPicker and setPickerType must run before the view is created.
            // The lateinit fields are read in configurePickerMode.
            valuePicker = TimeRangePicker(
                npHours = firstPicker,
                npMinutes = secondPicker,
                npPeriodOfDay = thirdPicker,
                context = view.context,
                viewModel = viewModel!!
            )
        }
        configurePickerMode()
        // Runs after configurePickerMode, so the three pickers and the button take the smart or
        // normal colour last.
        applySelectionColors()
        Logger.log("valuePicker:: ", valuePicker.hasSlots.toString())
        // With slots, the arrival and duration layouts are tappable and the submit flow is shown.
        // Without slots, thirdContainer and the back button replace the pickers' controls.
        if (valuePicker.hasSlots) {
            hide(binding.thirdContainer)
            show(binding.thirdLayout)

            binding.firstLayout.setOnClickListener(this)
            binding.secondLayout.setOnClickListener(this)

            show(binding.secondaryButton)

            binding.secondaryButton.setOnClickListener(this)
        } else {
            hide(binding.secondaryButton)
            show(binding.thirdContainer)
            hide(binding.thirdLayout)
            show(binding.primaryButton)
        }
        // The back button's listener is set in both branches, so closing the sheet always works.
        binding.primaryButton.setOnClickListener(this)
    }
}
