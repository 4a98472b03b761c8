package app.resources

import android.content.Context
import api.ReservationApi
import api.UserApi
import api.UserDeviceApi
import app.data.remote.CurrentReservationRepository
import app.data.remote.DeviceRegistrar
import app.data.remote.LocalFastTrackRepository
import app.data.remote.LocalReservationRepository
import app.data.remote.ReservationRepository
import app.di.AppSharedPreferencesProvider
import app.di.AuthTokenStoreProvider
import app.di.CertificatePinnerProvider
import app.di.CertificateProvider
import app.di.ConnectionManagerProvider
import app.di.DatabaseProvider
import app.di.DatabaseProvider2
import app.di.HandshakeCertificatesProvider
import app.di.HeadersInterceptorProvider
import app.di.LoggingInterceptorProvider
import app.di.NetworkProvider
import app.di.OkHttpClientProvider
import app.di.RepositoryProvider
import app.di.ReservationApiProvider
import app.di.ReservationManagerProvider
import app.di.SessionDataCleanerProvider
import app.di.SessionHolder
import app.di.SessionKeyProvider
import app.di.SessionProvider
import app.di.SessionTokenProvider
import app.di.UnauthorizedInterceptorProvider
import app.di.UserApiProvider
import app.di.UserDeviceApiProvider
import app.di.WebSocketManagerProvider
import app.di.WebSocketProvider
import app.notifications.ReminderScheduler
import app.prefs.AppSharedPreferences
import app.session.SessionDataCleaner
import app.user.UserLocalDataSource
import app.user.UserProfileRepository
import app.user.UserRemoteDataSource
import app.websocket.WebSocketManager
import auth.AuthSession
import com.go.tou.TouApplication
import com.go.tou.service.BaseMessagingService
import com.go.tou.service.FCMService
import com.go.tou.data._di.RetrofitModule
import com.go.tou.data.database.AppDatabase
import com.go.tou.data.notifications.ReservationNotifier
import config.AppConfig
import connectivity.ConnectionManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import data.mapfilter.LocalMapFilterStore
import modules.ActivityModule
import navigation.NavigationRouter
import navigation.NavigatorBinding
import okhttp3.OkHttpClient
import preferences.Preferences

/**
 * The app component, written by hand in place of Dagger's output: it builds each object from the
 * app/di providers the first time it is asked for, and keeps it for the life of the process.
 * Activities, fragments and view models get their own components from it (AppComponents.kt).
 */
class DaggerAppComponent private constructor(activityModule: ActivityModule) :
    ApplicationInjector,
    GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    BaseMessagingService.Injector {

    class Builder internal constructor() {
        private var activityModule: ActivityModule? = null

        fun activityModule(activityModule: ActivityModule) = apply { this.activityModule = activityModule }

        fun build() = DaggerAppComponent(checkNotNull(activityModule) { "ActivityModule must be set" })
    }

    val context: Context = activityModule.provideContext()

    private val sessionHolder = SessionHolder()
    val router: NavigationRouter by lazy { SessionTokenProvider.provideSessionToken(sessionHolder) }
    val navigatorBinding: NavigatorBinding by lazy { SessionKeyProvider.provideSessionKey(sessionHolder) }

    val authSession by lazy { AuthSession(AuthTokenStoreProvider.provideAuthTokenStore(SessionProvider(), context)) }
    val appConfig by lazy { AppConfig(context) }
    val appSharedPreferences: AppSharedPreferences by lazy {
        AppSharedPreferencesProvider.provideAppSharedPreferences(RepositoryProvider(), context)
    }
    val connectionManager: ConnectionManager by lazy {
        ConnectionManagerProvider.provideConnectionManager(NetworkProvider(), context)
    }
    val webSocketManager: WebSocketManager by lazy {
        WebSocketManagerProvider.provideWebSocketManager(WebSocketProvider(), authSession, connectionManager, appConfig)
    }

    val database: AppDatabase by lazy { DatabaseProvider2.provideDatabase(DatabaseProvider(), context) }
    val localReservationRepository by lazy { LocalReservationRepository(database) }
    val localFastTrackRepository by lazy { LocalFastTrackRepository(database) }
    val localMapFilterStore by lazy { LocalMapFilterStore(database) }
    val userLocalDataSource by lazy { UserLocalDataSource(database) }
    val reservationNotifier by lazy {
        ReservationNotifier(context, localReservationRepository, ReminderScheduler(context))
    }
    val sessionDataCleaner: SessionDataCleaner by lazy {
        SessionDataCleanerProvider.provideSessionDataCleaner(
            ReservationManagerProvider(), localFastTrackRepository, localReservationRepository,
            localMapFilterStore, authSession, reservationNotifier, webSocketManager, userLocalDataSource,
        )
    }

    val retrofitModule = RetrofitModule()
    val okHttpClient: OkHttpClient by lazy {
        val certificates = CertificateProvider()
        OkHttpClientProvider.provideOkHttpClient(
            retrofitModule,
            LoggingInterceptorProvider.provideLoggingInterceptor(retrofitModule),
            HeadersInterceptorProvider.provideHeadersInterceptor(retrofitModule, context, authSession),
            UnauthorizedInterceptorProvider.provideUnauthorizedInterceptor(retrofitModule, router, sessionDataCleaner),
            HandshakeCertificatesProvider.provideHandshakeCertificates(certificates, appConfig),
            CertificatePinnerProvider.provideCertificatePinner(certificates, appConfig),
        )
    }
    val reservationApi: ReservationApi by lazy {
        ReservationApiProvider.provideReservationApi(retrofitModule, okHttpClient, appConfig)
    }
    val userApi: UserApi by lazy { UserApiProvider.provideUserApi(retrofitModule, okHttpClient, appConfig) }
    val userDeviceApi: UserDeviceApi by lazy {
        UserDeviceApiProvider.provideUserDeviceApi(retrofitModule, okHttpClient, appConfig)
    }

    val reservationRepository by lazy { ReservationRepository(reservationApi, localReservationRepository, reservationNotifier) }
    val currentReservationRepository by lazy {
        CurrentReservationRepository(reservationApi, retrofitModule.provideLocalCurrentReservationRepo(okHttpClient, appConfig))
    }
    val deviceRegistrar by lazy { DeviceRegistrar(userDeviceApi, authSession) }
    val userProfileRepository by lazy {
        UserProfileRepository(UserRemoteDataSource(userApi, authSession, context), userLocalDataSource)
    }

    private val workerFactory by lazy {
        Preferences({ reservationNotifier }, { currentReservationRepository }, { reservationRepository })
    }

    override fun inject(touApplication: TouApplication) {
        TouApplicationSetters.setAppComponent(touApplication, appSharedPreferences)
        TouApplicationSetters.setEnvironmentManager(touApplication, appConfig)
        TouApplicationSetters.setWorkerFactory(touApplication, workerFactory)
    }

    override fun injectFCMService(service: FCMService) {
        service.notificationCenter = reservationNotifier
        service.deviceRepo = deviceRegistrar
    }

    /** No module disables the fragment getContext fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponent.Builder(this)

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
