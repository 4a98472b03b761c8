package com.go.tou.presentation.main

import androidx.lifecycle.MutableLiveData
import com.go.tou.presentation.map.btlocation.checkin.CheckInBody
import event.CheckInResponseEvent
import app.data.remote.CurrentReservationRepository
import app.data.remote.LocalReservationRepository
import app.share.SocialNetwork
import ui.TaskViewModel

/**
 * View model that handles the check-in workflow for users.
 *
 * It reads the locally stored reservations and submits a check-in
 * request through the remote repository.
 *
 * @property localRepository Repository providing locally stored reservations.
 * @property remoteRepository Repository used to fetch reservations and check in.
 */
class CheckInViewModel(
    remoteRepo: CurrentReservationRepository,
    localRepo: LocalReservationRepository,
) : TaskViewModel() {

    private val remoteRepository = remoteRepo
    private val localRepository = localRepo

    /**
     * Gets a new event only when a check-in completes; prefetching never writes to it.
     */
    private val checkInState = MutableLiveData<CheckInResponseEvent<*>>()

    /**
     * Live data emitting the outcome of a check-in attempt as a
     * [CheckInResponseEvent].
     */
    fun getCheckInState(): MutableLiveData<CheckInResponseEvent<*>> = checkInState

    /** Fetches and stores the current reservations. */
    fun prefetchCheckIn() {
        // The fetch result is dropped; the stored reservations are the only lasting effect.
        launchHandled(
            task = { remoteRepository.fetchAndStoreReservations() },
            onSuccess = {},
        )
    }

    /**
     * Performs a check-in using the first stored reservation and the
     * provided [checkInFacade].
     */
    fun checkIn(checkInFacade: SocialNetwork) {
        // Only the first stored reservation is used, and it comes from the local store, not a
        // fetch, so reservations must already be stored, for example by prefetchCheckIn. With none
        // stored, the block throws before any request is sent.
        launchHandled(
            task = {
                val reservation = localRepository.getReservations().firstOrNull()
                    ?: throw Exception("Reservation is null")
                val body = CheckInBody(
                    checkInFacade.type,
                    reservation.locationId,
                    reservation.id,
                    checkInFacade.network,
                )
                remoteRepository.checkIn(body)
            },
            onSuccess = { response ->
                checkInState.value = CheckInResponseEvent(response)
            },
        )
    }
}
