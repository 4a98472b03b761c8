/*
 * One row of working hours; a null dayOfWeek or isCurrentDayOpen hides the day or status label.
 */
package workinghours

import com.go.tou.domain.entities.location.workinghours.DayOfWeek
import com.go.tou.domain.entities.location.workinghours.WorkingHoursType

data class WorkingHoursModel(
    val dayOfWeek: DayOfWeek?,
    val isCurrentDayOpen: Boolean?,
    val workingHoursType: WorkingHoursType,
    val rangeFormattedValue: String,
)
