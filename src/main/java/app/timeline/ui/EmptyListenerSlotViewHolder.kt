/*
 * Shows an empty slot using the container layout. bind does nothing, so the item only adds its
 * height, which applyHeight sets on the inner content view after the factory inflates it detached
 * from the parent.
 */
package app.timeline.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ContainerBinding
import app.timeslots.TimeSlot
import ext.DimenUtils

/**
 * ViewHolder for empty slots using the container layout
 */
class EmptyListenerSlotViewHolder(private val binding: ContainerBinding) : TimeSlotViewHolder(binding.root) {
    override fun bind(timeSlot: TimeSlot) {
        // No action needed for empty slots - just show height
    }

    companion object Factory {
        fun create(parent: ViewGroup): EmptyListenerSlotViewHolder {
            val binding = ContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmptyListenerSlotViewHolder(binding)
        }
    }

    override fun applyHeight(heightPx: Int) {
        val params = binding.content.layoutParams
        // The height is doubled first, so 20 becomes toPixels(40).
        params.height = DimenUtils.toPixels(heightPx * 2)
        binding.content.layoutParams = params
    }
}
