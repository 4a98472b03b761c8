/*
 * Shows an empty slot using the content layout. No slot data is bound, and the only visible effect
 * is the height that applyHeight gives the content view.
 */
package app.timeline.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ContentBinding
import app.timeslots.TimeSlot
import ext.DimenUtils

/**
 * ViewHolder for empty slots
 */
class EmptySlotViewHolder(private val binding: ContentBinding) : TimeSlotViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup): EmptySlotViewHolder {
            val binding = ContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmptySlotViewHolder(binding)
        }
    }

    override fun bind(timeSlot: TimeSlot) {
        // No action needed for empty slots - just show height
    }
    
    override fun applyHeight(heightPx: Int) {
        val params = binding.content.layoutParams
        // Doubling happens before toPixels, so 10 is passed as 20. The root keeps its own layout
        // params.
        params.height = DimenUtils.toPixels(heightPx * 2)
        binding.content.layoutParams = params
    }
}
