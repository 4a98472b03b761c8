/*
 * Holds an empty slot that shows nothing and only takes up vertical space. The factory inflates
 * the layout detached from the parent. The click listener is kept as a field, while bind leaves
 * the view untouched.
 */
package app.timeline.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SimpleContainerBinding
import app.timeslots.TimeSlot
import app.timeslots.TimeSlotCallbacks.OnSlotClickListener
import ext.DimenUtils

/**
 * ViewHolder for empty slots that holds a slot click listener
 */
class ClickableEmptySlotViewHolder(
    private val binding: SimpleContainerBinding,
    private val onSlotClickListener: OnSlotClickListener
) : TimeSlotViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup, onSlotClickListener: OnSlotClickListener): ClickableEmptySlotViewHolder {
            val binding = SimpleContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ClickableEmptySlotViewHolder(binding, onSlotClickListener)
        }
    }

    override fun bind(timeSlot: TimeSlot) {
        // No action needed for empty slots - just show height
    }
    
    override fun applyHeight(heightPx: Int) {
        val params = binding.contentLayout.layoutParams
        // The requested height is doubled before DimenUtils.toPixels converts it, and it is
        // applied to contentLayout rather than to the root.
        params.height = DimenUtils.toPixels(heightPx * 2)
        binding.contentLayout.layoutParams = params
    }
}
