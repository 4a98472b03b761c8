/*
 * Supplies the SessionDataCleaner by handing seven dependencies to
 * ReservationManagerProvider.provideReservationManager: the local fast-track, reservation and
 * map-filter stores, the AuthSession, the ReservationNotifier, the WebSocketManager and the
 * UserLocalDataSource.
 */
package app.di;

import static inject.Checks.checkProvided;

import app.data.remote.LocalFastTrackRepository;
import app.data.remote.LocalReservationRepository;
import app.session.SessionDataCleaner;
import app.user.UserLocalDataSource;
import app.websocket.WebSocketManager;
import auth.AuthSession;
import com.go.tou.data.notifications.ReservationNotifier;
import data.mapfilter.LocalMapFilterStore;
import inject.BindingFactory;

public abstract class SessionDataCleanerProvider implements BindingFactory {
   /**
    * Because it needs a WebSocketManager, this cleaner can only be built after
    * WebSocketManagerProvider runs; UnauthorizedInterceptorProvider in turn requires the cleaner,
    * so the OkHttpClient depends on it as well.
    */
   public static SessionDataCleaner provideSessionDataCleaner(ReservationManagerProvider provider, LocalFastTrackRepository fastTrackRepository, LocalReservationRepository reservationRepository, LocalMapFilterStore mapFilterStore, AuthSession authSession, ReservationNotifier reservationNotifier, WebSocketManager webSocketManager, UserLocalDataSource userLocalDataSource) {
      return checkProvided(provider.provideReservationManager(fastTrackRepository, reservationRepository, mapFilterStore, authSession, reservationNotifier, webSocketManager, userLocalDataSource));
   }
}
