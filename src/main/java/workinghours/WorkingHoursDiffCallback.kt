/*
 * Uses full data-class equality for both identity and contents, so any changed field makes
 * DiffUtil treat a row as removed and inserted, not changed.
 */
package workinghours

import androidx.recyclerview.widget.DiffUtil

object WorkingHoursDiffCallback : DiffUtil.ItemCallback<WorkingHoursModel>() {
    override fun areItemsTheSame(
        oldItem: WorkingHoursModel,
        newItem: WorkingHoursModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: WorkingHoursModel,
        newItem: WorkingHoursModel
    ): Boolean {
        return oldItem == newItem
    }
}
