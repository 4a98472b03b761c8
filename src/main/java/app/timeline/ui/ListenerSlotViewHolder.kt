/*
 * Shows a slot from the container layout whose content view reports the slot's id when tapped. The
 * report goes through the listener given to the create factory, and applyHeight sizes that same
 * content view.
 */
package app.timeline.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ContainerBinding
import app.timeslots.TimeSlot
import app.timeslots.TimeSlotCallbacks.OnSlotIdListener
import ext.DimenUtils

/**
 * ViewHolder for slots with ID click listener
 */
class ListenerSlotViewHolder(
    private val binding: ContainerBinding,
    private val onSlotIdClickListener: OnSlotIdListener
) : TimeSlotViewHolder(binding.root) {
    
    override fun bind(timeSlot: TimeSlot) {
        binding.content.setOnClickListener {
            // Taps are ignored when the slot's id is null. The listener is reassigned on each
            // bind, so a recycled holder reports its latest slot.
            timeSlot.id?.let {
                onSlotIdClickListener.onReservationClick(it.toLong())
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, onSlotIdClickListener: OnSlotIdListener): ListenerSlotViewHolder {
            val binding = ContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ListenerSlotViewHolder(binding, onSlotIdClickListener)
        }
    }

    override fun applyHeight(heightPx: Int) {
        val params = binding.content.layoutParams
        params.height = DimenUtils.toPixels(heightPx * 2)
        binding.content.layoutParams = params
    }
}
