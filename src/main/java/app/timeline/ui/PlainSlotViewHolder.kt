/*
 * Shows a plain slot from the paired content layout. It keeps the base class's empty bind, so the
 * inflated view shows no slot data and only applyHeight changes it.
 */
package app.timeline.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PairedContentBinding
import ext.DimenUtils

/**
 * ViewHolder for plain slots
 */
class PlainSlotViewHolder(private val binding: PairedContentBinding) : TimeSlotViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup): PlainSlotViewHolder {
            val binding = PairedContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PlainSlotViewHolder(binding)
        }
    }
    
    override fun applyHeight(heightPx: Int) {
        val params = binding.content.layoutParams
        // As in the other holders, the height is doubled before conversion, so 12 is passed as 24.
        params.height = DimenUtils.toPixels(heightPx * 2)
        binding.content.layoutParams = params
    }
}
