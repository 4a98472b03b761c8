/*
 * Starts the app with a stored user and a token the backend rejects, then waits for the welcome
 * screen and checks that the token and the user are both cleared. Unlike the other tests, start
 * runs BackendStandIn directly and points the app at it through system properties, and it also
 * sets ANDROID_ID; stop clears those properties again.
 */
package com.go.tou.presentation.main

import android.os.Looper
import android.provider.Settings
import app.login.LoginFragment
import app.user.UserLocalDataSource
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.data.database.AppDatabase
import com.go.tou.data.database.UserEntity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestApp

/** A token the backend rejects (401) returns the app to the welcome screen with the user's data cleared. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        val port = BackendStandIn.start()
        // The properties are set before any activity is built, and stop clears them so the next
        // test starts without them.
        System.setProperty("backend.url", "http://127.0.0.1:$port")
        System.setProperty("backend.ws", "ws://127.0.0.1:${BackendStandIn.webSocketPort}")
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun stop() {
        TestApp.stop() // the stand-in, and the Room database this test's app opened, which the next test must not inherit
        System.clearProperty("backend.url")
        System.clearProperty("backend.ws")
    }

    @Test
    fun aRejectedTokenReturnsToTheWelcomeScreenWithTheDataCleared() {
        // A user is stored in Room from JSON parsed with Moshi, so the test can check afterwards
        // that it was removed.
        val users = UserLocalDataSource(AppDatabase.getInstance(context))
        runBlocking {
            users.saveUser(Moshi.Builder().build().adapter(UserEntity::class.java)
                .fromJson("""{"userId":5,"firstName":"Ann","level":1.0,"bonusBalance":30,"languageId":1}""")!!)
        }
        AuthTokenStore(context).saveToken("not-a-token")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The profile request that gets the 401 runs on the network thread.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.supportFragmentManager.findFragmentById(android.R.id.content) is LoginFragment) break
            Thread.sleep(50)
        }

        // Checked again after the loop, so running out of attempts fails here.
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is LoginFragment)
        assertNull(AuthTokenStore(context).getToken())
        assertNull(runBlocking { users.getUser() })
    }
}
