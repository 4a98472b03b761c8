package com.go.tou.data.network

import android.provider.Settings
import api.UserApi
import app.resources.DaggerAppComponent
import auth.AuthSession
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import modules.ActivityModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestApp

/**
 * A 401 from the backend stand-in, through the client the app component builds, logs the user out
 * (UnauthorizedInterceptor).
 */
@RunWith(RobolectricTestRunner::class)
class UnauthorizedLogoutTest {
    @Before
    fun start() {
        val port = BackendStandIn.start()
        System.setProperty("backend.url", "http://127.0.0.1:$port")
        System.setProperty("backend.ws", "ws://127.0.0.1:${BackendStandIn.webSocketPort}")
    }

    @After
    fun stop() {
        TestApp.stop() // the stand-in, and the Room database this test's app opened, which the next test must not inherit
        System.clearProperty("backend.url")
        System.clearProperty("backend.ws")
    }

    @Test
    fun aRejectedTokenLogsTheUserOut() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val component = DaggerAppComponent.builder().activityModule(ActivityModule(context)).build()
        val session = component.get(AuthSession::class.java)
        session.saveToken("not-a-token")
        val user = runBlocking { component.get(UserApi::class.java).getUser("android", "") }
        assertEquals(401, user.code())
        assertNull(session.getToken())
    }
}
