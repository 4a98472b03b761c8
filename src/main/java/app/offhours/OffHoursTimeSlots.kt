package app.offhours

import jv.f_2

/**
 * One off-hours interval, built per day by getOffHourSlots.
 */
data class OffHoursTimeSlots(
    val startTime: f_2,
    val endTime: f_2,
)
