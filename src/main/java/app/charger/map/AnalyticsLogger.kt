/*
 * Forwards named events to a FirebaseAnalytics instance; initialize must run before the first
 * logEvent, or reading the lateinit field throws.
 */
package app.charger.map

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    private val enabled = true

    fun logEvent(name: String, bundle: Bundle? = Bundle()) {
        if (!enabled)
            return

        firebaseAnalytics.logEvent(name, bundle)
    }

    fun initialize(analytics: FirebaseAnalytics) {
        firebaseAnalytics = analytics
    }
}
