/*
 * Shows a list of WorkingHoursModel rows supplied through ListAdapter.submitList, diffed by
 * WorkingHoursDiffCallback; each row is inflated and filled by WorkingHoursViewHolder.
 */
package workinghours

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class WorkingHoursAdapter :
    ListAdapter<WorkingHoursModel, WorkingHoursViewHolder>(WorkingHoursDiffCallback) {
    override fun onBindViewHolder(holder: WorkingHoursViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkingHoursViewHolder {
        return WorkingHoursViewHolder.create(parent)
    }
}
