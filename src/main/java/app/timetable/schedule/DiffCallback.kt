/*
 * Lets ListAdapter diff DayItem lists. Items match when their days are equal, and a matched item
 * is rebound only when hasSameFlags reports a changed flag.
 */
package app.timetable.schedule

import androidx.recyclerview.widget.DiffUtil

object DiffCallback : DiffUtil.ItemCallback<DayItem>() {
    override fun areItemsTheSame(oldItem: DayItem, newItem: DayItem) = isSameItem(oldItem, newItem)
    override fun areContentsTheSame(oldItem: DayItem, newItem: DayItem) =
        sameContent(oldItem, newItem)

    fun isSameItem(oldItem: DayItem, newItem: DayItem) = oldItem == newItem
    fun sameContent(old: DayItem, new: DayItem) = old.hasSameFlags(new)
}
