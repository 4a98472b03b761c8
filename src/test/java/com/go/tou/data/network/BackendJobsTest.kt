/*
 * Runs the app's REST and STOMP clients against BackendStandIn under Robolectric. start launches
 * BackendStandIn and publishes its HTTP and websocket addresses as system properties. It then
 * builds AppConfig, an AuthSession, and an OkHttp client from CertificateProvider's handshake
 * certificates and pinner plus HeadersInterceptor, all wrapped in Retrofit with Moshi. signUp
 * takes a phone through verification, login and sign-up, and saves the token in that same session,
 * which both tests then rely on. stop shuts BackendStandIn and clears the properties, so each test
 * starts on a fresh port.
 */
package com.go.tou.data.network

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import api.AuthApi
import api.UserApi
import app.data.remote.AuthRepository
import app.di.CertificateProvider
import app.network.NetworkConnectionManager
import app.network.interceptors.HeadersInterceptor
import app.websocket.WebSocketManager
import app.websocket.WebSocketSubscription
import auth.AuthSession
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.data.network.rest.requestbody.GTCaptcha4Response
import com.go.tou.data.network.rest.requestbody.NewLoginRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationType
import com.go.tou.data.network.rest.requestbody.SignUpRequestBody
import com.go.tou.data.network.rest.responsebody.NewLoginResponseBody
import com.go.tou.data.network.rest.responsebody.SignUpResponseBody
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.AppConfig
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's network client (its TLS setup, header interceptor, Moshi and Retrofit interfaces) and
 * its websocket client against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var config: AppConfig
    private lateinit var session: AuthSession
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        // start returns the HTTP port, and webSocketPort is read only after start. Both properties
        // are set before AppConfig is built.
        val port = BackendStandIn.start()
        System.setProperty("backend.url", "http://127.0.0.1:$port")
        System.setProperty("backend.ws", "ws://127.0.0.1:${BackendStandIn.webSocketPort}")
        // A device has an ANDROID_ID; HeadersInterceptor sends it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        config = AppConfig(context)
        // This one session object goes to HeadersInterceptor here and to WebSocketManager later,
        // so a token saved by signUp is seen by both.
        session = AuthSession(AuthTokenStore(context))
        val certificates = CertificateProvider()
        // The socket factory and the trust manager come from the same handshake object, as OkHttp
        // needs the trust manager to match the factory.
        val handshake = certificates.createHandshakeCertificates(config)
        val client = OkHttpClient.Builder()
            .sslSocketFactory(handshake.sslSocketFactory(), handshake.trustManager)
            .certificatePinner(certificates.createCertificatePinner(config))
            .addInterceptor(HeadersInterceptor(session, context))
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(config.getApiBaseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
    }

    @After
    fun stop() {
        BackendStandIn.stop()
        System.clearProperty("backend.url")
        System.clearProperty("backend.ws")
    }

    /**
     * Each step needs the one before it. lastCode returns the code BackendStandIn recorded for
     * this phone, and the !! throws if there is none. login's registrationToken then feeds
     * sign-up. The casts throw ClassCastException if the repository answers with any other type.
     * Each test uses its own phone number.
     */
    private fun signUp(phone: String, firstName: String) = runBlocking {
        val auth = AuthRepository(retrofit.create(AuthApi::class.java), context)
        val captcha = GTCaptcha4Response("lot", "pass", "0", "output")
        auth.requestPhoneVerification(PhoneVerificationRequestBody(null, phone, PhoneVerificationType.SMS, captcha))
        val login = auth.login(NewLoginRequestBody(phone, BackendStandIn.lastCode(phone)!!)) as NewLoginResponseBody
        val signUp = auth.signUp(SignUpRequestBody(firstName, "Lee", phone, login.registrationToken!!)) as SignUpResponseBody
        session.saveToken(signUp.token)
    }

    @Test
    fun aNewUserReadsBackTheProfileItSignedUpWith() {
        signUp("+380501112233", "Ann")
        // The token saved by signUp makes this an authenticated call. A 200 with the sign-up's
        // first name and phone shows the profile was stored.
        val user = runBlocking { retrofit.create(UserApi::class.java).getUser("android", "") }
        assertEquals(200, user.code())
        assertEquals("Ann", user.body()!!.firstName)
        assertEquals("+380501112233", user.body()!!.phoneNumber)
    }

    @Test
    fun mapPinsOfTheVisibleAreaArriveOverStomp() {
        signUp("+380501112234", "Bo")
        val sockets = WebSocketManager(session, NetworkConnectionManager(context), config)
        val owner = object : LifecycleOwner {
            // The registry is put straight into RESUMED, so the subscription's owner is active
            // from the start.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        var pins: String? = null
        // The callback can be posted to the main looper, which is why the loop below idles it. The
        // payload bytes are decoded with the platform default charset.
        sockets.subscribe(WebSocketSubscription(owner, sockets, "/user/location/get_by_area_v31_answer")) {
            pins = String(it.payload)
        }
        // A zoom-11 box from (50.6, 30.3) to (50.3, 30.8). The assertions expect locations 101 and
        // 102 inside it and 103 outside.
        val area = mapOf(
            "zoom" to 11, "far_left" to mapOf("latitude" to 50.6, "longitude" to 30.3),
            "near_right" to mapOf("latitude" to 50.3, "longitude" to 30.8)
        )
        // The socket connects in the background; the request is repeated until the answer comes.
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (pins != null) break
            // Sends on attempts 9, 19, 29 and so on, so at most 20 times within about 10 seconds
            // of sleeps. runCatching drops the errors a send throws while the socket is not yet
            // connected.
            if (attempt % 10 == 9) runCatching { sockets.sendMessage("/app/locations.get_by_area_v31", area) }
            Thread.sleep(50)
        }
        // If no answer arrived within 200 attempts, pins!! throws and fails the test.
        assertTrue(pins!!.contains("\"locationId\":101") && pins!!.contains("\"locationId\":102"))
        assertFalse(pins!!.contains("\"locationId\":103"))
    }
}
