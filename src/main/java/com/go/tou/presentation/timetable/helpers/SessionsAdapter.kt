/*
 * Turns a list of time slots into RecyclerView rows. submit replaces the whole list and redraws
 * every row, getItemViewType maps each slot to its reservation type's ordinal, onCreateViewHolder
 * turns that ordinal back into a type to pick a holder, and onBindViewHolder sizes and fills the
 * holder. The two listeners given at construction go only to the holders for free slots and for
 * the user's own sessions and reservations.
 */
package com.go.tou.presentation.timetable.helpers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.timeline.ui.BackgroundSlotViewHolder
import app.timeline.ui.ClickableEmptySlotViewHolder
import app.timeline.ui.ClickableSlotViewHolder
import app.timeline.ui.EmptyListenerSlotViewHolder
import app.timeline.ui.EmptySlotViewHolder
import app.timeline.ui.ListenerSlotViewHolder
import app.timeline.ui.PlainSlotViewHolder
import app.timeline.ui.TimeSlotViewHolder
import app.timeslots.ReservationType
import app.timeslots.TimeSlot
import app.timeslots.TimeSlotCallbacks
import org.threeten.bp.Duration

/**
 * The rows of a charger's timetable: one row per slot, as tall as the slot is long. A free slot
 * reports a tap to [onSlotClickListener]; the user's own reservations report their id to
 * [onSlotIdListener].
 */
class SessionsAdapter(
    private val onSlotClickListener: TimeSlotCallbacks.OnSlotClickListener,
    private val onSlotIdListener: TimeSlotCallbacks.OnSlotIdListener,
) : RecyclerView.Adapter<TimeSlotViewHolder>() {

    private var slots: List<TimeSlot> = emptyList()

    fun submit(timeSlots: List<TimeSlot>) {
        // toList copies the list, so later changes to the caller's list show only after submit is
        // called again.
        slots = timeSlots.toList()
        // No diff is computed between the old and new lists, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = slots.size

    /**
     * The view type is the enum ordinal, which onCreateViewHolder reads back through
     * ReservationType.entries, so both must use the same enum.
     */
    override fun getItemViewType(position: Int) = slots[position].timeSlotType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder =
        when (ReservationType.entries[viewType]) {
            ReservationType.EMPTY_SLOT -> ClickableSlotViewHolder.create(parent, onSlotClickListener)
            ReservationType.EMPTY_SLOT_PARTIAL -> ClickableEmptySlotViewHolder.create(parent, onSlotClickListener)
            ReservationType.NOT_WORKING_HOURS -> BackgroundSlotViewHolder.create(parent)
            ReservationType.BUFFER_TIME, ReservationType.BUFFER_TIME_FOR_OTHER_USER -> EmptySlotViewHolder.create(parent)
            ReservationType.SESSION -> PlainSlotViewHolder.create(parent)
            ReservationType.NEW_USER_RESERVATION -> EmptyListenerSlotViewHolder.create(parent)
            ReservationType.USER_SESSION, ReservationType.USER_RESERVATION,
            ReservationType.USER_RESERVATION_IN_PROGRESS -> ListenerSlotViewHolder.create(parent, onSlotIdListener)
        }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        val slot = slots[position]
        // The height comes from the slot's length in whole minutes: 09:00 to 10:30 passes 90, and
        // any part of a minute is dropped.
        holder.applyHeight(Duration.between(slot.start, slot.end).toMinutes().toInt())
        holder.bind(slot)
    }
}
