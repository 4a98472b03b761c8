/*
 * Assembles a SessionDataCleaner from the fast-track, reservation, map filter and user local
 * stores, together with the auth session, the reservation notifier and the web socket manager.
 */
package app.di

import auth.AuthSession
import app.data.remote.LocalReservationRepository
import app.data.remote.LocalFastTrackRepository
import data.mapfilter.LocalMapFilterStore
import app.session.SessionDataCleaner
import app.user.UserLocalDataSource
import app.websocket.WebSocketManager
import com.go.tou.data.notifications.ReservationNotifier

class ReservationManagerProvider() {
    fun provideReservationManager(
        localReservationRepo: LocalFastTrackRepository,
        localCurrentReservationRepo: LocalReservationRepository,
        localMapFilterRepo: LocalMapFilterStore,
        sessionManager: AuthSession,
        notificationCenter: ReservationNotifier,
        webSocketManager: WebSocketManager,
        localUserRepository: UserLocalDataSource
    ): SessionDataCleaner {
        // The arguments are passed by position in the order they are declared. The parameter named
        // localReservationRepo holds the fast-track store and localCurrentReservationRepo holds
        // the reservation store, so follow the types rather than the names when changing either
        // list.
        return SessionDataCleaner(
            localReservationRepo,
            localCurrentReservationRepo,
            localMapFilterRepo,
            sessionManager,
            notificationCenter,
            webSocketManager,
            localUserRepository
        )
    }
}
