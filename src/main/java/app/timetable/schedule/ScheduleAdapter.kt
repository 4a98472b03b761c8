/*
 * Shows DayItem lists through ListAdapter, diffing with DiffCallback and binding each row with
 * DayViewHolder and the shared view model. Stable ids are each day's start as epoch seconds at
 * UTC, so a row keeps its id while its flags change.
 */
package app.timetable.schedule

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.presentation.timetable.viewmodels.ScheduleViewModel
import org.threeten.bp.ZoneOffset as Zones

class ScheduleAdapter(
    private val viewModel: ScheduleViewModel
) : ListAdapter<DayItem, DayViewHolder>(DiffCallback) {
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) =
        getItem(position).getDay().start.toEpochSecond(Zones.UTC)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayViewHolder.create(parent, viewModel)
    override fun onBindViewHolder(holder: DayViewHolder, position: Int) =
        holder.bind(getItem(position), position)
}
