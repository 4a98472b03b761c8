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

    /**
     * The tag is read once, when the interceptor is created; later changes to the default locale
     * are not picked up.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val resolver = applicationContext.contentResolver

        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder().apply {
            a("Content-Type", "application/json")
            a("Accept", "application/json")
            a("tou-version", "v-01")
            a("Device-Token", DeviceInfo.getAndroidId(resolver))
            a("Release-Version", "6.4.9")
            a("Accept-Language", languageTag)

            // This header is sent only when the session holds a token, so requests without one go
            // out unauthenticated.
            authSessionManager.getToken()?.let { token ->
                a("X-AUTHENTICATION", token)
            }
        }.build()

        return chain.proceed(newRequest)
    }

    private val languageTag = Locale.getDefault().toLanguageTag()
}
