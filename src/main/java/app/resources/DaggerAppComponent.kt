/*
 * Resolves the app's objects by reflection. get chooses how long an object lives: made on each
 * request, kept per user through ServiceLocator, or cached in instances. provide chooses where it
 * comes from: a factory's static method, a RetrofitModule method with the matching return type, or
 * a constructor. Each parameter of the chosen method or constructor goes through get again, so the
 * first request builds a whole dependency tree depth first.
 */
package app.resources

import android.content.Context
import app.data.remote.CurrentReservationRepository
import app.data.remote.DeviceRegistrar
import app.data.remote.ReservationRepository
import app.di.AppSharedPreferencesProvider
import app.di.ArchiveReservationApiProvider
import app.di.AuthApiProvider
import app.di.AuthTokenStoreProvider
import app.di.BillingReportApiProvider
import app.di.CaptchaClientProvider
import app.di.CarApiProvider
import app.di.CertificatePinnerProvider
import app.di.ChargerInfoApiProvider
import app.di.ClusterIconFactoryProvider
import app.di.ConnectionManagerProvider
import app.di.DatabaseProvider2
import app.di.DistanceApiProvider
import app.di.EphemeralKeyApiProvider
import app.di.FastTrackApiProvider
import app.di.GeneralApiProvider
import app.di.HandshakeCertificatesProvider
import app.di.HeadersInterceptorProvider
import app.di.ImpactApiProvider
import app.di.InteractorProvider
import app.di.InvitationApiProvider
import app.di.LocationApiProvider
import app.di.LoggingInterceptorProvider
import app.di.MapFilterApiProvider
import app.di.McApiProvider
import app.di.MonitoringApiProvider
import app.di.OkHttpClientProvider
import app.di.PlugAndChargeApiProvider
import app.di.PreferencesWriterProvider
import app.di.ReportProblemApiProvider
import app.di.ReservationApiProvider
import app.di.RuntimePermissionsManagerProvider
import app.di.SearchApiProvider
import app.di.SessionDataCleanerProvider
import app.di.SessionKeyProvider
import app.di.SessionTokenProvider
import app.di.SharedLocationManagerProvider
import app.di.ShopApiProvider
import app.di.SmartDirectionsApiProvider
import app.di.TouSyncLauncherProvider
import app.di.UnauthorizedInterceptorProvider
import app.di.UserApiProvider
import app.di.UserDeviceApiProvider
import app.di.UserRatingApiProvider
import app.di.WalletApiProvider
import app.di.WebSocketManagerProvider
import app.prefs.AppSharedPreferences
import app.user.UserProfileRepository
import com.geetest.captcha.GTCaptcha4Client
import com.go.tou.TouApplication
import com.go.tou.data._di.RetrofitModule
import com.go.tou.data.notifications.ReservationNotifier
import com.go.tou.service.BaseMessagingService
import com.go.tou.service.FCMService
import config.AppConfig
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import di.ServiceLocator
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import javax.inject.Inject
import modules.ActivityModule
import navigation.NavigationRouter
import navigation.NavigatorBinding
import preferences.Preferences

/**
 * The app component, written by hand in place of Dagger's output. A type is provided by the
 * app/di factory that returns it (each has one static provide method, called with its arguments
 * from this component), or by a RetrofitModule method, or else built through its constructor
 * (the classes lost their @Inject constructors). Each object is built the first time it is asked
 * for and kept for the life of the process; the signed-in user's objects are kept in
 * ServiceLocator. Activities, fragments and view models get their own components (AppComponents.kt).
 */
class DaggerAppComponent private constructor(activityModule: ActivityModule) :
    ApplicationInjector,
    GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    BaseMessagingService.Injector {

    /**
     * build throws IllegalStateException if activityModule was never called, because the Context
     * comes only from that module.
     */
    class Builder internal constructor() {
        private var activityModule: ActivityModule? = null

        fun activityModule(activityModule: ActivityModule) = apply { this.activityModule = activityModule }

        fun build() = DaggerAppComponent(checkNotNull(activityModule) { "ActivityModule must be set" })
    }

    /**
     * The process-wide cache, keyed by the requested class. Apart from the seeding in init, it is
     * read and written only inside synchronized(instances) in get.
     */
    private val instances = HashMap<Class<*>, Any>()

    init {
        // Seeded here, so every Context parameter gets this one value and no binding is searched
        // for Context itself.
        instances[Context::class.java] = activityModule.provideContext()
    }

    /** The app/di factories, by the type each provides. */
    private val factories: Map<Class<*>, Method> = listOf(
        AppSharedPreferencesProvider::class.java,
        ArchiveReservationApiProvider::class.java,
        AuthApiProvider::class.java,
        AuthTokenStoreProvider::class.java,
        BillingReportApiProvider::class.java,
        CaptchaClientProvider::class.java,
        CarApiProvider::class.java,
        CertificatePinnerProvider::class.java,
        ChargerInfoApiProvider::class.java,
        ClusterIconFactoryProvider::class.java,
        ConnectionManagerProvider::class.java,
        DatabaseProvider2::class.java,
        DistanceApiProvider::class.java,
        EphemeralKeyApiProvider::class.java,
        FastTrackApiProvider::class.java,
        GeneralApiProvider::class.java,
        HandshakeCertificatesProvider::class.java,
        HeadersInterceptorProvider::class.java,
        ImpactApiProvider::class.java,
        InteractorProvider::class.java,
        InvitationApiProvider::class.java,
        LocationApiProvider::class.java,
        LoggingInterceptorProvider::class.java,
        MapFilterApiProvider::class.java,
        McApiProvider::class.java,
        MonitoringApiProvider::class.java,
        OkHttpClientProvider::class.java,
        PlugAndChargeApiProvider::class.java,
        PreferencesWriterProvider::class.java,
        ReportProblemApiProvider::class.java,
        ReservationApiProvider::class.java,
        RuntimePermissionsManagerProvider::class.java,
        SearchApiProvider::class.java,
        SessionDataCleanerProvider::class.java,
        SessionKeyProvider::class.java,
        SessionTokenProvider::class.java,
        SharedLocationManagerProvider::class.java,
        ShopApiProvider::class.java,
        SmartDirectionsApiProvider::class.java,
        TouSyncLauncherProvider::class.java,
        UnauthorizedInterceptorProvider::class.java,
        UserApiProvider::class.java,
        UserDeviceApiProvider::class.java,
        UserRatingApiProvider::class.java,
        WalletApiProvider::class.java,
        WebSocketManagerProvider::class.java,
    ).associate { factory ->
        val method = factory.declaredMethods.single { Modifier.isStatic(it.modifiers) && Modifier.isPublic(it.modifiers) }
        // Keyed by the declared return type, so a provider matches only that exact class, not a
        // supertype. single throws during construction if a provider class has no public static
        // method or several. If two providers return the same type, associate keeps the later one.
        method.returnType to method
    }

    /** Types kept per signed-in user, as they cache the user's data. */
    private val userScoped = setOf<Class<*>>(UserProfileRepository::class.java)

    /** Types made anew for each injection: each captcha screen destroys its own client when it goes. */
    private val unscoped = setOf<Class<*>>(GTCaptcha4Client::class.java)

    /**
     * Resolved on each read, but NavigationRouter is in neither set, so each read returns the same
     * cached router.
     */
    val router: NavigationRouter get() = get(NavigationRouter::class.java)
    val navigatorBinding: NavigatorBinding get() = get(NavigatorBinding::class.java)

    /**
     * The two sets are checked before the cache, so a type in unscoped is never stored, even when
     * another object asks for it as a parameter.
     */
    fun <T : Any> get(type: Class<T>): T =
        if (type in unscoped) {
            type.cast(provide(type))
        } else if (type in userScoped) {
            // The lambda calls create, not provide, so a user-scoped type is built only through
            // its constructor, never through a factory or RetrofitModule.
            ServiceLocator.get(type) { create(type) }
        } else {
            // The monitor is reentrant, so the nested get calls that provide makes for parameters
            // on this thread take the lock again without blocking. An object is stored only after
            // its whole tree is built. If provide throws, nothing is stored and the next request
            // tries again.
            synchronized(instances) { type.cast(instances[type] ?: provide(type).also { instances[type] = it }) }
        }

    private fun provide(type: Class<*>): Any {
        factories[type]?.let { return call(null, it) }
        // Only public methods, inherited ones included, are searched, and the first with an equal
        // return type wins. The module instance itself comes from get, so it is built once and
        // cached.
        RetrofitModule::class.java.methods.firstOrNull { it.returnType == type }
            ?.let { return call(get(RetrofitModule::class.java), it) }
        return create(type)
    }

    /**
     * Parameters are resolved in declared order. A null result makes checkNotNull throw
     * IllegalStateException, and an exception inside the method arrives wrapped in
     * InvocationTargetException.
     */
    private fun call(receiver: Any?, method: Method): Any =
        checkNotNull(method.invoke(receiver, *method.parameterTypes.map { get(it) }.toTypedArray()))

    /** A new instance of [type], through its constructor with the most parameters. */
    fun <T : Any> create(type: Class<T>): T {
        // constructors lists public constructors only, and synthetic ones are skipped. On equal
        // parameter counts, maxByOrNull keeps the first. Interfaces and abstract classes carry the
        // abstract modifier, so they end in the exception, as does a class with no public
        // constructor.
        val constructor = type.constructors.filter { !it.isSynthetic }.maxByOrNull { it.parameterCount }
            ?.takeUnless { Modifier.isAbstract(type.modifiers) }
            ?: throw IllegalStateException("No binding for ${type.name}")
        return type.cast(constructor.newInstance(*constructor.parameterTypes.map { get(it) }.toTypedArray()))
    }

    /** Sets the @Inject fields of [target] and of its superclasses. */
    fun injectMembers(target: Any) {
        // Starts at the runtime class, so a subclass's own @Inject fields are set before its
        // superclasses' fields. The walk stops at Object.
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (field.isAnnotationPresent(Inject::class.java)) {
                    field.isAccessible = true
                    // Looked up by the field's declared class, under the same lifetime rules as
                    // any other get.
                    field.set(target, get(field.type))
                }
            }
            type = type.superclass
        }
    }

    override fun inject(touApplication: TouApplication) {
        TouApplicationSetters.setAppComponent(touApplication, get(AppSharedPreferences::class.java))
        TouApplicationSetters.setEnvironmentManager(touApplication, get(AppConfig::class.java))
        // The three reservation objects are wrapped in lambdas, so each is resolved only when its
        // lambda is called, not while the application is injected.
        TouApplicationSetters.setWorkerFactory(
            touApplication,
            Preferences(
                { get(ReservationNotifier::class.java) },
                { get(CurrentReservationRepository::class.java) },
                { get(ReservationRepository::class.java) },
            ),
        )
        TouApplicationSetters.setBus(touApplication, get(MainThreadDispatcher::class.java))
    }

    /** FCMService's two fields have no @Inject, so they are set here by name. */
    override fun injectFCMService(service: FCMService) {
        // Both come from get, so the service shares the cached instances used by the rest of the
        // app.
        service.notificationCenter = get(ReservationNotifier::class.java)
        service.deviceRepo = get(DeviceRegistrar::class.java)
    }

    /** No module disables the fragment getContext fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponent.Builder(this)

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
