package app.keys

import auth.AuthSession
import api.EphemeralKeyApi
import bn.l_2
import bn.m_2
import ext.Logger
import java.io.IOException

class EphemeralKeyProvider : l_2 {
    lateinit var backendApi: EphemeralKeyApi
    lateinit var sessionManager: AuthSession

    override fun a(apiVersion: String, keyUpdateListener: m_2) {
        // getToken() must be non-null here; otherwise !! throws NullPointerException before any
        // request is sent. apiVersion is sent unchanged as the only body field.
        backendApi.getEphemeralKey(sessionManager.getToken()!!, hashMapOf("apiVersion" to apiVersion))
            .m(es.a_2.a())
            .d(ErrorLogger::logError)
            .f(qr.a_2.a())
            .j({
                ResponseHandler(keyUpdateListener).handleBody(it)
            }, KeyErrorLogger::logError)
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

    private class ResponseHandler(private val keyUpdateListener: m_2) {
        fun handleBody(body: okhttp3.ResponseBody) {
            try {
                // string() reads the whole body and closes it, so the body can be read only once.
                val responseData = body.string()
                keyUpdateListener.b(responseData)
            } catch (e: IOException) {
                // A read failure is reported through a with code 0; a null message is passed as an
                // empty string.
                keyUpdateListener.a(0, e.message ?: "")
            }
        }
    }
}
