package app.timeslots

import com.go.tou.domain.entities.reservations.ReservationUpdateWithoutChargerId

// data class for requests for availability call.
data class MCAvailabilityRequest(
    val locationId: Long,
    val chargerIds: List<Long>,
    val currentReservationWithoutChargerId: ReservationUpdateWithoutChargerId
)
