/*
 * Adds fixed JSON, version, device and language headers to each outgoing OkHttp request. It also
 * adds an authentication header when the session holds a token, then passes the rebuilt request
 * down the chain.
 */
package app.network.interceptors

import android.content.Context
import auth.AuthSession
import ext.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class HeadersInterceptor(
    private val authSessionManager: AuthSession,
    private val applicationContext: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val resolver = applicationContext.contentResolver

        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder().apply {
            addHeader("Content-Type", "application/json")
            addHeader("Accept", "application/json")
            addHeader("tou-version", "v-01")
            addHeader("Device-Token", DeviceInfo.getAndroidId(resolver))
            addHeader("Release-Version", "6.4.9")
            addHeader("Accept-Language", languageTag)

            // With no token, the request goes out without this header. addHeader appends, so any
            // X-AUTHENTICATION already on the request is kept alongside it.
            authSessionManager.getToken()?.let { token ->
                addHeader("X-AUTHENTICATION", token)
            }
        }.build()

        return chain.proceed(newRequest)
    }

    /**
     * This is read once when the interceptor is built, so a later change of the default locale is
     * not reflected in the header.
     */
    private val languageTag = Locale.getDefault().toLanguageTag()
}
