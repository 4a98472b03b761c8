/*
 * Drives reservation actions through launchHandled: cancelling reloads the list on success,
 * confirming publishes its Boolean result on confirmationCall, and failures of either are wrapped
 * in CheckInResponseEvent on errors.
 */
package com.go.tou.presentation.reservation

import app.data.remote.CurrentReservationRepository
import app.data.remote.LocalFastTrackRepository
import app.data.remote.ReservationRepository
import event.CheckInResponseEvent
import live.MutableLiveValue
import ui.TaskViewModel

class ReservationsViewModel(
    repository: ReservationRepository,
    localRepo: LocalFastTrackRepository,
    private val remoteCurrentReservationRepo: CurrentReservationRepository,
) : TaskViewModel() {

    var repository: ReservationRepository = repository
        private set

    val localStore = localRepo.reservationDao

    val confirmationCall = MutableLiveValue<Boolean>()

    // Result and errors of the refresh are ignored.
    fun loadReservations() {
        launchHandled({ repository.fetchReservations() },
            { },
            { }
        )
    }

    fun cancelReservation(id: Long) {
        // The reload runs only after the cancel succeeds, so a failed cancel leaves the list
        // untouched.
        launchHandled(
            { repository.cancel(id) },
            { loadReservations() },
            { errors.value = CheckInResponseEvent(it) }
        )
    }

    fun confirmReservation(id: Long) {
        // A false result lands on confirmationCall, apart from thrown failures, which go to
        // errors.
        launchHandled({ remoteCurrentReservationRepo.sendTransaction(id) },
            { confirmationCall.value = it },
            { errors.value = CheckInResponseEvent(it) })
    }
}
