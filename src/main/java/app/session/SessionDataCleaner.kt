package app.session

import app.data.remote.LocalFastTrackRepository
import app.data.remote.LocalReservationRepository
import app.user.UserLocalDataSource
import app.websocket.WebSocketManager
import data.mapfilter.LocalMapFilterStore
import com.go.tou.data.notifications.ReservationNotifier
import auth.AuthSession

/**
 * Wipes the locally held user data when the user logs out.
 */
class SessionDataCleaner(
    private val localReservationRepo: LocalFastTrackRepository,
    private val localCurrentReservationRepo: LocalReservationRepository,
    private val localMapFilterRepo: LocalMapFilterStore,
    private val sessionManager: AuthSession,
    private val notificationCenter: ReservationNotifier,
    private val webSocketManager: WebSocketManager,
    private val localUserRepository: UserLocalDataSource,
) {
    /**
     * Empties the local reservation, map filter and user stores, one after another.
     */
    private suspend fun clearLocalStores() {
        // These run in order without error handling, so a failure skips the remaining stores and
        // the rest of logout.
        localReservationRepo.clearFastTrack()
        localCurrentReservationRepo.clearReservations()
        localMapFilterRepo.deleteAll()
        localUserRepository.clearUsers()
    }

    /**
     * Clears the local stores, then the session, the notifications and the web socket connection.
     */
    suspend fun logout() {
        // Local data is wiped before the session is cleared.
        clearLocalStores()
        sessionManager.clearSession()
        notificationCenter.cancelAll()
        webSocketManager.resetConnection()
    }
}
