/*
 * Shows a slot whose whole root view is clickable. bind wires the root to the listener passed in
 * through the create factory, and applyHeight sizes that same root.
 */
package app.timeline.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.EmptyConstraintBinding
import app.timeslots.TimeSlot
import app.timeslots.TimeSlotCallbacks.OnSlotClickListener
import ext.DimenUtils

/**
 * ViewHolder for clickable slots
 */
class ClickableSlotViewHolder(
    private val binding: EmptyConstraintBinding,
    private val onSlotClickListener: OnSlotClickListener
) : TimeSlotViewHolder(binding.root) {

    companion object Factory {
        fun create(parent: ViewGroup, onSlotClickListener: OnSlotClickListener): ClickableSlotViewHolder {
            val binding = EmptyConstraintBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ClickableSlotViewHolder(binding, onSlotClickListener)
        }
    }
    
    override fun bind(timeSlot: TimeSlot) {
        // Each bind replaces the previous click listener, so a recycled holder reports the slot it
        // was most recently bound to.
        binding.root.setOnClickListener {
            onSlotClickListener.onTimeSlotClick(timeSlot)
        }
    }
    
    override fun applyHeight(heightPx: Int) {
        val params = binding.root.layoutParams
        // The height is doubled before conversion, so 15 is passed to toPixels as 30.
        params.height = DimenUtils.toPixels(heightPx * 2)
        binding.root.layoutParams = params
    }
}
