/*
 * Holds the start and end date-times of one closed period.
 */
package app.offhours

import org.threeten.bp.LocalDateTime

data class OffHoursTimeSlots(
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
)
