/*
 * Projects an arrival time as now plus the travel duration, finds the schedule slot containing it
 * and shows the distance on that slot.
 */
package app.timetable

import com.go.tou.data.network.rest.responsebody.DistanceElementResponseBody
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * Finds the time slot reached after the travel duration and shows the distance to it in km.
 */
internal class DistanceResultCallback(
    private val fragment: ReservationTimeTableFragment
) : (DistanceElementResponseBody, DistanceElementResponseBody) -> Unit {
    override fun invoke(distance: DistanceElementResponseBody, duration: DistanceElementResponseBody) {
        onDistanceResult(distance, duration)
    }

    fun onDistanceResult(distance: DistanceElementResponseBody, duration: DistanceElementResponseBody) {
        // Read as seconds, so 900 puts arrival fifteen minutes ahead in fragment.zoneId.
        val durationTime = Duration.ofSeconds(duration.value)
        fragment.scheduleViewModel.findSlotContaining(LocalDateTime.now(fragment.zoneId).plus(durationTime))?.let { slot ->
            if (distance.value > 0) {
                // No matching slot or a non-positive distance shows nothing; 2500 becomes 2.5.
                fragment.showDistanceInfo(slot, distance.value / 1000f)
            }
        }
    }
}
