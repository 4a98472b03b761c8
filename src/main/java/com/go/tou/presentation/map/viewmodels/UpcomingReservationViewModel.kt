/*
 * Tracks the reservation whose start is due and moves it through its statuses using local and
 * remote repositories. In init, the local reservation DAO feeds a MediatorLiveData that picks one
 * reservation and caches it in currentReservation. Each action method reads that cached value, so
 * it does nothing until a qualifying reservation has been selected. Status setters write to the
 * local repository in a launched coroutine, while start, end and cancel call the remote repository
 * through silentLaunchHandled and refresh stored reservations depending on the Boolean result.
 * Failures with HTTP 402 are turned into a flow of parsed not-enough-units errors.
 */
package com.go.tou.presentation.map.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import app.charger.map.NetworkErrorHandler
import app.data.remote.CurrentReservationRepository
import app.data.remote.LocalReservationRepository
import app.data.remote.ReservationRepository
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import com.go.tou.domain.entities.steve.SteveChargersStatus
import com.go.tou.domain.entities.steve.SteveMeterValue
import event.CheckInResponseEvent
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.launch
import ui.TaskViewModel

class UpcomingReservationViewModel(
    private val remoteRepo: CurrentReservationRepository,
    private val localRepo: LocalReservationRepository,
    private val remoteReservationRepo: ReservationRepository,
) : TaskViewModel() {

    /**
     * Written only by the init observer; it becomes null when a DAO emission holds no qualifying
     * reservation.
     */
    var currentReservation: CurrentReservation? = null

    private val reservations =
        MediatorLiveData<CurrentReservation?>()

    private val localReservations =
        localRepo.reservationDao

    val mutableStatus =
        MediatorLiveData<CheckInResponseEvent<SteveChargersStatus>>()
    val status: LiveData<CheckInResponseEvent<SteveChargersStatus>> = mutableStatus

    private val mutableAction =
        MediatorLiveData<CheckInResponseEvent<SteveMeterValue>?>()
    val action: LiveData<CheckInResponseEvent<SteveMeterValue>?> = mutableAction

    /**
     * A charging call refused with 402 (not enough units), with the units the answer names.
     */
    val notEnoughUnitsError: Flow<ReservationNotEnoughUnitsError?> =
        failures.asFlow()
            .mapNotNull { it.getContentIfNotHandled() }
            .filter { it.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED }
            .map { NetworkErrorHandler.parseNotEnoughUnits(it) }

    init {
        // A MediatorLiveData listens to its sources only while it is itself observed, so the
        // selection is refreshed only while something observes getReservations(). A null list
        // leaves both the cache and the LiveData unchanged.
        reservations.addSource(localReservations) { list ->
            list?.let {
                currentReservation =
                    firstUpcoming(
                        it
                    )
                reservations.value = currentReservation
            }
        }
    }

    /**
     * The write runs in a coroutine, so it is not guaranteed to finish before a remote call
     * started after it.
     */
    private fun setVirtualStopStatus() {
        launch {
            currentReservation?.let {
                localRepo.updateReservationStatus(
                    it.id,
                    ReservationStatus.STATUS_VIRTUAL_STOP
                )
            }
        }
    }

    private fun setAcceptStatus() {
        launch {
            currentReservation?.let {
                localRepo.updateReservationStatus(
                    it.id,
                    ReservationStatus.STATUS_ACCEPT
                )
            }
        }
    }

    fun setCharging() {
        launch {
            currentReservation?.let {
                localRepo.updateReservationStatus(
                    it.id,
                    ReservationStatus.STATUS_CHARGING
                )
            }
        }
    }

    fun setChargerConnectError() {
        launch {
            currentReservation?.let {
                localRepo.updateReservationStatus(
                    it.id,
                    ReservationStatus.STATUS_CHARGER_CONNECT_ERROR
                )
            }
        }
    }

    fun setEndOfReservation() {
        launch {
            currentReservation?.let {
                localRepo.updateReservationStatus(
                    it.id,
                    ReservationStatus.STATUS_END_OF_RESERVATION
                )
            }
        }
    }

    /**
     * The server cancellation and the refresh of stored reservations run in that order in one
     * block, so the refreshed data already reflects the cancellation; the empty callback ignores
     * the result.
     */
    fun checkAndClearReservation() {
        currentReservation?.let {
            silentLaunchHandled({
                val result = remoteRepo.cancelReservation(it.id)
                remoteRepo.fetchAndStoreReservations()
                result
            }, {})
        }
    }

    /**
     * When the cancellation report returns true, startReservation runs next.
     */
    fun cancelReservation() {
        currentReservation?.let {
            silentLaunchHandled({
                remoteRepo.reportCancellation(it.id)
            }, {
                if (it){
                    startReservation()
                }
            })
        }
    }

    /**
     * The local status becomes ACCEPT before the transaction is sent. On a true result, both the
     * remote list and the stored reservations are refetched.
     */
    fun startReservation() {
        setAcceptStatus()
        currentReservation?.let {
            silentLaunchHandled({
                remoteRepo.sendTransaction(it.id)
            }, {
                if (it) {
                    fetchRemoteReservations()
                    clearReservation()
                }
            })
        }
    }

    /**
     * A false result refetches stored reservations. A true result fetches remote reservations and
     * also refetches stored ones when the cached reservation has isSteve false.
     */
    fun endReservation() {
        setVirtualStopStatus()
        currentReservation?.let {
            silentLaunchHandled({
                remoteRepo.sendTransactionQuiet(it.id)
            }, {
                if (!it) {
                    clearReservation()
                } else {
                    fetchRemoteReservations()
                }
                if (!it || currentReservation?.isSteve == false) {
                    clearReservation()
                }
            })
        }
    }

    /**
     * Nothing is removed here. Refetching stored reservations makes the DAO emit again, and the
     * init observer then reselects or nulls currentReservation.
     */
    fun clearReservation() {
        silentLaunchHandled({
            remoteRepo.fetchAndStoreReservations()
        }, {})
    }

    private fun fetchRemoteReservations() {
        silentLaunchHandled({
            remoteReservationRepo.fetchReservations()
        }, {})
    }

    suspend fun loadLocalReservations(): CurrentReservation? {
        // Returns the first stored row directly, without the ten-minute start filter used by
        // firstUpcoming.
        return localRepo.getReservations().firstOrNull()
    }

    // Earliest reservation among those passing the ten-minute start time check against now
    private fun firstUpcoming(reservationList: List<CurrentReservation>): CurrentReservation? {
        val now = ZonedDateTime.now()
        return reservationList
            .filter {
                // For example, with a start at 14:00 the shifted time is 13:50: at 13:49 the
                // reservation is excluded, and from 13:50 on it is kept. There is no upper bound,
                // so reservations whose start passed long ago still qualify, and sorting then
                // picks the earliest of them.
                val shiftedStart = it.getZonedDataTimeStart().minusMinutes(10)
                now.isAfter(shiftedStart) || now == shiftedStart
            }
            .sortedBy { it.reservationStart }
            .firstOrNull()
    }

    /**
     * Returns the mediator itself rather than a read-only LiveData; observing it is what keeps the
     * DAO source active.
     */
    fun getReservations(): MediatorLiveData<CurrentReservation?> =
        reservations

    fun getMutableActionGetter() =
        mutableAction

    companion object
}
