package com.go.tou

import androidx.work.Configuration
import app.charger.map.AnalyticsLogger
import app.event.TrackAppEventsEvent
import app.prefs.AppSharedPreferences
import app.resources.InjectingActivity
import app.resources.MainThreadDispatcher
import appcontext.AppContextProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import config.AppConfig
import preferences.Preferences

/** The application: InjectingActivity builds the app component and injects the fields below. */
class TouApplication : InjectingActivity(), Configuration.Provider {
    lateinit var appComponent: AppSharedPreferences

    lateinit var environmentManager: AppConfig

    lateinit var workerFactory: Preferences

    lateinit var bus: MainThreadDispatcher

    override fun onCreate() {
        super.onCreate()
        AppContextProvider.setAppContext(this)
        AnalyticsLogger.initialize(FirebaseAnalytics.getInstance(this))
        bus.register(this)
        // Card and Google Pay top-ups build their Stripe client from this configuration.
        environmentManager.getStripePublishableKey()?.let { PaymentConfiguration.init(this, it) }
    }

    /** Screens post their analytics events on the bus; they are logged here for the whole app. */
    @Subscribe
    fun onTrackAppEvent(event: TrackAppEventsEvent) = AnalyticsLogger.logEvent(event.eventName, event.extra)

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
