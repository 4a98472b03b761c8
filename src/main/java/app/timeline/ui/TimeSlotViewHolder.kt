package app.timeline.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.timeslots.TimeSlot

/**
 * Base ViewHolder for time slot items
 */
abstract class TimeSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Default bind leaves the view untouched, so subclasses without slot-specific content need no
     * override.
     */
    open fun bind(timeSlot: TimeSlot) {
        // Base implementation does nothing - override in subclasses
    }

    /**
     * Each subclass decides which view receives the height and how heightPx is scaled.
     */
    abstract fun applyHeight(heightPx: Int)

    companion object Factory
}
