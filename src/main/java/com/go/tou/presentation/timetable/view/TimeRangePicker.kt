/*
 * Drives an hour picker, a minute picker and an AM/PM picker over a list of discrete time slots,
 * to choose either an arrival time or a duration. A setter builds the slots into timeSlots, the
 * state every other method reads: each slot maps to the index of its clock-hour group and to its
 * own position in the list. The setters then fill the pickers' displayed values from that map, set
 * the mode and restore or push a selection. Later picker changes are resolved back to a slot key,
 * the pickers are realigned to it, and the view model is told in the form the current mode needs.
 */
package com.go.tou.presentation.timetable.view

import android.content.Context
import app.charger.map.TimeFormats
import com.go.tou.presentation.timetable.view.ReservationTimePickerSheet.PickerMode
import com.go.tou.presentation.timetable.viewmodels.ChargerViewModel
import ext.hide
import ext.show
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.format.DateTimeFormatter

class TimeRangePicker(
    private val npHours: NumberPicker,
    private val npMinutes: NumberPicker,
    private val npPeriodOfDay: NumberPicker,
    private val context: Context,
    private val viewModel: ChargerViewModel
) {

    /**
     * Read once here; setupPeriodPicker uses this value, while setupHourPicker reads the setting
     * again on each call.
     */
    private var is24HourFormat = TimeFormats.is24Hour(context)
    /**
     * Decides what notifyViewModel sends; both setters assign it before any call that may notify.
     */
    private var selectionMode = PickerMode.ARRIVAL_TIME
    private val dateFormatterHours = DateTimeFormatter.ofPattern("h")
    private val dateFormatterHoursMilitaryTime = DateTimeFormatter.ofPattern("HH")
    private val dateFormatterMinutes = DateTimeFormatter.ofPattern("mm")

    // Each slot maps to (hour picker index, minute picker index).
    private val timeSlots: MutableMap<LocalDateTime, Pair<Int, Int>> = linkedMapOf()

    /**
     * Shared by all three pickers; onPickerChanged ignores changes coming from the period picker.
     */
    private val valueChangeListener = NumberPicker.OnValueChangeListener { picker, p, newVal ->
        onPickerChanged(picker, p, newVal)
    }
    /**
     * Fixed reference point at midnight: in duration mode every slot is this date plus an offset,
     * and subtracting it turns a slot back into a duration. Because it starts at midnight, a
     * slot's clock hour equals its whole hours of offset below one day.
     */
    private val defaultDate: Lazy<LocalDateTime>  = lazy {
        LocalDateTime.of(2020, 1, 1, 0, 0)
    }

    /**
     * Becomes false when fillSlots rejects a range, because it clears the map before checking.
     */
    val hasSlots: Boolean get() = timeSlots.isNotEmpty()

    private fun getDefaultDate() : LocalDateTime {
        return defaultDate.value
    }

    /**
     * The end is kept as a slot only when reached exactly by steps of intervalInMinutes. A
     * rejected range returns early, leaving the pickers untouched but the slot map empty.
     */
    fun setArrivalTimeRange(
        start: LocalDateTime,
        end: LocalDateTime,
        intervalInMinutes: Duration,
        selectedDate: LocalDateTime?
    ) {
        val slots = fillSlots(start,end,intervalInMinutes) ?: return
        setupHourPicker(slots, false)
        setupMinutePicker(slots)
        setupPeriodPicker()
        // Set before restoreSelection, whose fallback path notifies through notifyViewModel
        // according to this mode.
        this.selectionMode = PickerMode.ARRIVAL_TIME
        // A given date is snapped to the nearest slot and pushed to the view model; otherwise the
        // view model's current selection is shown.
        if (selectedDate != null) {
            selectTime(selectedDate)
        }else {
            restoreSelection()
        }
    }

    /**
     * Slots run from minimalTime, or ReservationTimePickerSheet.minDuration when null, up to
     * maxDuration in steps of minInterval, all as offsets from the reference date.
     */
    fun setDurationRange(minimalTime: Duration?, maxDuration: Duration, minInterval: Duration) {
        var slots = buildSlotsFrom(minInterval,maxDuration, minimalTime) ?: return
        setupHourPicker(slots, true)
        setupMinutePicker(slots)
        // AM/PM has no meaning for a duration.
        hide(npPeriodOfDay)
        this.selectionMode = PickerMode.DURATION
        restoreDurationSelection()
    }

    fun setSelectedTime(time: LocalDateTime) {
        // resolveTime reads the first and last keys and would throw on an empty map.
        if (timeSlots.isEmpty()) return
        var selectedTime = resolveTime(
            time.year,
            time.month,
            time.dayOfMonth,
            time.hour,
            time.minute,
            time.second
        )
        updatePickers(
            timeSlots[selectedTime], selectedTime
        )
        notifyViewModel(selectedTime)
    }

    /**
     * Linear scan for the slot at the smallest absolute distance; on a tie the earlier slot wins,
     * since only a strictly smaller difference replaces it. Slots 10:00 and 10:30 with 10:15 give
     * 10:00. Returns null only for an empty map.
     */
    private fun findNearestSlot(dateTime: LocalDateTime): LocalDateTime? {
        val iterator = timeSlots.keys.iterator()
        if (!iterator.hasNext()) return null
        var previous = iterator.next()

        if (!iterator.hasNext()) return previous

        var minDiff = Duration.between(previous, dateTime).abs()

        do {
            val current = iterator.next()
            val currentDiff = Duration.between(current, dateTime).abs()
            if (minDiff > currentDiff) {
                minDiff = currentDiff
                previous = current
            }
        } while (iterator.hasNext())

        return previous
    }

    /**
     * Returns the index pair of the first slot in the given hour group; first() throws when no
     * slot has that hour index.
     */
    private fun findSlotByHour(map: Map<LocalDateTime, Pair<Int, Int>>,hour: Int) : Pair<Int, Int>? {
        val filtered = map.filterValues { it.first == hour }.keys
        val time = timeSlots[filtered.first()]
        return time
    }

    /**
     * An exact slot match is returned as is; otherwise a time before the first slot clamps to the
     * first, and any other unmatched time maps to the last slot. The result is therefore always a
     * key of timeSlots, and the map must not be empty.
     */
    private fun resolveTime(
        years: Int,
        months: Month,
        days: Int,
        hours: Int,
        minutes: Int,
        seconds: Int
    ) : LocalDateTime {
        var selectedTime = timeSlots.keys.first()
        val end = timeSlots.keys.last()
        val newDateTime = LocalDateTime.of(
            years,
            months,
            days,
            hours,
            minutes,
            seconds
        )
        selectedTime = if (timeSlots[newDateTime] != null) {
            newDateTime
        }else {
            if (true == newDateTime.isBefore(selectedTime)) {
                selectedTime
            }else {
                end
            }
        }
        return selectedTime
    }

    private fun addToDefaultDate(time: Duration): LocalDateTime {
        return getDefaultDate().plus(time)
    }

    /**
     * The end offset is kept as a slot when steps land on it exactly, as fillSlots adds the end in
     * that case.
     */
    private fun buildSlotsFrom(
        interval: Duration,
        endExclusive: Duration,
        startAt: Duration?
    ) : Map<LocalDateTime, Pair<Int, Int>> ? {
        val startsAt = startAt ?: ReservationTimePickerSheet.minDuration
        val start = getDefaultDate().plus(startsAt)
        val end = getDefaultDate().plus(endExclusive)
         return fillSlots(start,end,interval)
    }

    /**
     * Rebuilds timeSlots from scratch: each step of interval from start adds a slot whose hour
     * index grows by one whenever the clock hour changes and whose minute index is its position in
     * the list. Returns null, with the map left empty, when start is after end. 10:00 to 11:00
     * every 30 minutes gives 10:00 (0,0), 10:30 (0,1) and 11:00 (1,2).
     */
    private fun fillSlots(
        start: LocalDateTime,
        end: LocalDateTime,
        interval: Duration
    ) : Map<LocalDateTime,Pair<Int,Int>> ?{
        timeSlots.clear()

        var currentHourIndex = 0
        var currentMinute = 0
        var currentHour = start.hour
        if (!start.isBefore(end) && start != end)
            return null

        var cursor = start
        while (cursor.isBefore(end)){
            if (currentHour != cursor.hour) {
                currentHour = cursor.hour
                currentHourIndex++
            }
            timeSlots += (cursor to Pair(currentHourIndex,currentMinute))
            cursor = cursor.plus(interval)
            currentMinute++
        }
        // Gives the end slot its own hour group when its clock hour differs from the last added
        // slot.
        if (currentHour != cursor.hour) {
            currentHourIndex++
        }
        // After the loop the cursor is at or past end, so this adds it only when it equals end; a
        // start equal to end yields that single slot.
        if (cursor.isBefore(end) || cursor == end) {
            timeSlots += (cursor to Pair(currentHourIndex,currentMinute))
        }

        return timeSlots
    }

    /**
     * A slot one and a half hours past the reference date reads "90".
     */
    private fun toMinutesText(time: LocalDateTime) : String {
        val duration = Duration.between(getDefaultDate(), time)
        return duration.toMinutes().toString()
    }

    /**
     * Only hour and minute changes are handled; the other picker's current value completes the
     * pair.
     */
    private fun onPickerChanged(picker: NumberPicker, p: Int, newVal: Int) {
        if (picker == npHours)
            onPickerValueChanged(newVal, npMinutes.value, picker)
        else if (picker == npMinutes)
            onPickerValueChanged(npHours.value, newVal, picker)
    }

    private fun setupPeriodPicker() {
        if (is24HourFormat)
            hide(npPeriodOfDay)
        else
            show(npPeriodOfDay)

        val displayPeriodValues = TimeFormats.getAmPmSamples().toTypedArray()
        npPeriodOfDay.apply {
            displayedValues = displayPeriodValues
            minValue = 0
            value = 0
            maxValue = displayPeriodValues.size - 1
            wrapSelectorWheel = false
            // Its value is set only by updatePickers, from the selected hour.
            setScrollerEnabled(false)
            setOnValueChangedListener(valueChangeListener)
        }
    }

    /**
     * One entry per hour group, labelled by the group's first slot, so the picker position equals
     * the hour index from fillSlots, which starts at 0 and rises by one. In duration mode the
     * label is that slot's total minutes: slots at 30, 60 and 90 minutes give labels "30" and
     * "60".
     */
    private fun setupHourPicker(
        timeSlots: Map<LocalDateTime, Pair<Int, Int>>,
        minutes: Boolean
    ) {
        if (timeSlots.isEmpty()) return
        val is24HourFormat = TimeFormats.is24Hour(context)
        val hourMinutePairs =  timeSlots.map { (date,pair) -> date to pair.first }
        val uniqueHours = hourMinutePairs.distinctBy { (_, hour) -> hour }
        val displayValues = uniqueHours.map {
            when {
                minutes -> toMinutesText(it.first)
                is24HourFormat -> dateFormatterHoursMilitaryTime.format(it.first)
                else -> dateFormatterHours.format(it.first)
            }
        }.toTypedArray()
        npHours.apply {
            minValue = 0
            value = 0
            maxValue = displayValues.size - 1
            displayedValues = displayValues
            wrapSelectorWheel = false
            setOnValueChangedListener(valueChangeListener)
        }
    }

    /**
     * One entry per slot, not per distinct minute, so a slot's minute index is its picker position
     * and the same minute text can repeat across hours.
     */
    private fun setupMinutePicker(
        timeSlots: Map<LocalDateTime, Pair<Int, Int>>
    ) {
        if (timeSlots.isEmpty()) return
        val displayValues = timeSlots.map { (date,_) -> dateFormatterMinutes.format(date) }.toTypedArray()
        npMinutes.apply {
            minValue = 0
            value = 0
            maxValue = displayValues.size - 1
            displayedValues = displayValues
            wrapSelectorWheel = false
            setOnValueChangedListener(valueChangeListener)
        }
    }

    /**
     * With a view-model selection, its start is clamped to a slot and only the pickers move; a
     * null start leaves them as set up. With none, the first slot is pushed to the view model.
     */
    private fun restoreSelection() {
        if (viewModel.timeSlotLiveData.value != null) {
            val containers =
                viewModel.timeSlotLiveData.value
            containers?.let {
                val timeSlot = it.start
                timeSlot?.let {
                    val selectedTime =  resolveTime(
                        it.year,
                        it.month,
                        it.dayOfMonth,
                        it.hour,
                        it.minute,
                        it.second
                    )
                    updatePickers(
                        timeSlots[selectedTime], selectedTime
                    )
                }
            }
        } else {
            notifyViewModel(timeSlots.keys.first())
        }
    }

    /**
     * A null pair leaves hour and minute as they are but still sets the period picker from the
     * hour, 1 for noon and later.
     */
    private fun updatePickers(
        pairIndex: Pair<Int, Int>?,
        selectedTime: LocalDateTime
    ) {
        pairIndex?.let {
            npHours.value = it.first
        }
        pairIndex?.let {
            npMinutes.value = it.second
        }
        if (selectedTime.hour >= 12) {
            npPeriodOfDay.value = 1
        }else {
            npPeriodOfDay.value = 0
        }
    }

    /**
     * The current selection's length is turned back into a slot key; the hour and minute pickers
     * move only when that key is an exact slot. With no selection the first slot's duration is
     * pushed.
     */
    private fun restoreDurationSelection() {
        if (viewModel.timeSlotLiveData.value != null) {
            val containers =
                viewModel.timeSlotLiveData.value
            containers?.let {
                val diff = Duration.between(it.start,it.end)
                val timeToSet = addToDefaultDate(diff)
                updatePickers(timeSlots[timeToSet],timeToSet)
            }
        }else {
            notifyViewModel(timeSlots.keys.first())
        }
    }

    /**
     * Passes the last slot as the upper bound, as notifyViewModel does in arrival mode.
     */
    private fun selectTime(selectedTime: LocalDateTime?) {
        if (selectedTime == null) return
        val resolvedTime = if (timeSlots[selectedTime] != null) selectedTime else findNearestSlot(selectedTime)
        if (resolvedTime == null) return
        viewModel.selectTimeSlot(resolvedTime,timeSlots.keys.last())
        updatePickers(
            timeSlots[resolvedTime], resolvedTime
        )
    }

    /**
     * For an hour change, the new group's first slot supplies date and hour and the slot at the
     * current minute position supplies the minute; resolveTime clamps the combination. Slots
     * 10:30, 11:00, 11:30 with minute position 0 and hour group 1 select 11:30 and move the minute
     * picker to 2; with only 10:30 and 11:00, 11:30 is no slot and 11:00 is taken.
     */
    private fun onPickerValueChanged(hour: Int, minute: Int, numberPicker: NumberPicker) {

        val (selectedTime,indexPair) = if (numberPicker == npHours) {
            val hourMap = timeSlots.filterValues {
                it.first == hour
            }
            val hourSlot = hourMap.keys.first()
            val minuteMap = timeSlots.filterValues {
                it.second == minute
            }
            val selectedHour = hourSlot.hour
            val selectedMinute = minuteMap.keys.first().minute
            val selectedTime = resolveTime(
                hourSlot.year,
                hourSlot.month,
                hourSlot.dayOfMonth,
                selectedHour,
                selectedMinute,
                hourSlot.second
            )
            val indexPair = timeSlots[selectedTime] ?: findSlotByHour(timeSlots,hour)
            selectedTime to indexPair
        }else {
            // Minute positions are unique, so this finds exactly the slot at that position, and
            // updatePickers then moves the hour picker to its group.
            val key = timeSlots.filter {
                it.value.second == minute
            }.keys.first()
            key to timeSlots[key]
        }

        updatePickers(indexPair,selectedTime)
        notifyViewModel(selectedTime)
    }

    /**
     * Arrival mode sends the slot with the last slot as bound; duration mode sends the slot's
     * offset from the reference date.
     */
    private fun notifyViewModel(timeSlot: LocalDateTime) {
        when (selectionMode) {

            PickerMode.ARRIVAL_TIME -> {
                viewModel.selectTimeSlot(timeSlot,timeSlots.keys.last())
            }

            PickerMode.DURATION -> {
                val diff = Duration.between(getDefaultDate(),timeSlot)
                viewModel.adjustTimeSlotDuration(diff)
            }

            else -> {
            }
        }
    }
}
