package config

import android.content.Context
import app.resources.IntegerIds
import com.go.tou.Secrets
import java.io.InputStream

class AppConfig(private val context: Context) {

    /**
     * Built on first use of a key getter, then reused for every later call.
     */
    private val secrets: Secrets by lazy { Secrets() }

    /**
     * The setting that points the app at the backend stand-in (stubs/backend): with the system
     * properties backend.url and backend.ws set, REST, host and websocket use them instead.
     */
    private val standInUrl: String? get() = System.getProperty("backend.url")

    fun getApiBaseUrl(): String = standInUrl ?: "https://apiv2.backend.example"

    /**
     * Always null, and setEnvironment stores nothing, so no environment is ever kept here.
     */
    fun getEnvironment(): Environment? {
        return null
    }

    fun setEnvironment(env: Environment) {
        // Intentionally empty
    }



    fun getProdKey(): String = secrets.getKeyProd("com.go.tou")

    fun getGeeTestFingerprint(): String = secrets.getGeeTestFingerprinting("com.go.tou")
    fun getHost(): String = standInUrl?.let { java.net.URI(it).host } ?: "apiv2.backend.example"

    fun getExtraItems(): List<AppItem> = emptyList()

    fun getWebSocketUrl(): String = System.getProperty("backend.ws") ?: "wss://api.backend.example"

    /** Stripe's publishable key, from the system property stripe.publishableKey; the code holds none. */
    fun getStripePublishableKey(): String? = System.getProperty("stripe.publishableKey")

    fun getPublicKeyHash(): String = "HNcQ2r5cOlf+PDwm24DzmWP3BAcBft09enMCSim++DI="

    fun openCertificateStream(): InputStream = context.resources.openRawResource(IntegerIds.f)
}
