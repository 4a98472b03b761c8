/*
 * Supplies Stripe with ephemeral keys fetched from the backend. A request made with the session
 * token and API version runs on an IO thread, and its result arrives on the main thread. The raw
 * response body goes to the listener as the key, and any error is logged and reported as a failure
 * with code 0.
 */
package app.keys

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import auth.AuthSession
import api.EphemeralKeyApi
import com.stripe.android.EphemeralKeyUpdateListener
import ext.Logger
import java.io.IOException
import javax.inject.Inject

class EphemeralKeyProvider() : com.stripe.android.EphemeralKeyProvider {
    /**
     * Only the injecting constructor sets this. If only the no-argument constructor has run,
     * createEphemeralKey throws UninitializedPropertyAccessException.
     */
    lateinit var backendApi: EphemeralKeyApi
    lateinit var sessionManager: AuthSession

    /** The top-up screen injects the provider with the backend's key api and the user's session. */
    @Inject
    constructor(backendApi: EphemeralKeyApi, sessionManager: AuthSession) : this() {
        this.backendApi = backendApi
        this.sessionManager = sessionManager
    }

    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        // The token must not be null, because !! throws on the caller's thread before anything is
        // subscribed.
        backendApi.getEphemeralKey(sessionManager.getToken()!!, hashMapOf("apiVersion" to apiVersion))!!
            .subscribeOn(Schedulers.io())
            .doOnError(ErrorLogger::logError)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ResponseHandler(keyUpdateListener).handleBody(it!!)
            }, {
                KeyErrorLogger.logError(it)
                keyUpdateListener.onKeyUpdateFailure(0, it.message ?: "")
            })
    }

    private object ErrorLogger {
        fun logError(e: Throwable) {
            Logger.log("Throwable", "Throwable " + e.message)
        }
    }

    private object KeyErrorLogger {
        fun logError(e: Throwable) {
            Logger.log("StripeEphemeralKeyProvider", "Throwable " + e.message)
        }
    }

    private class ResponseHandler(private val keyUpdateListener: EphemeralKeyUpdateListener) {
        fun handleBody(body: okhttp3.ResponseBody) {
            try {
                val responseData = body.string()
                keyUpdateListener.onKeyUpdate(responseData)
            } catch (e: IOException) {
                // A read failure is reported through onKeyUpdateFailure with code 0; a null message is passed as an
                // empty string.
                keyUpdateListener.onKeyUpdateFailure(0, e.message ?: "")
            }
        }
    }
}
