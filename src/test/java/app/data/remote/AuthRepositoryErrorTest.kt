/*
 * Drives the repository's login against an API that always fails and checks the error it throws:
 * the HTTP code, and the message picked from the error body.
 */
package app.data.remote

import android.content.Context
import org.robolectric.RuntimeEnvironment
import api.AuthApi
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.requestbody.NewLoginRequestBody
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryErrorTest {
    /** An AuthApi whose every call answers [code] with [errorJson]. */
    private fun failingApi(code: Int, errorJson: String): AuthApi =
        Proxy.newProxyInstance(AuthApi::class.java.classLoader, arrayOf(AuthApi::class.java)) { _, _, _ ->
            Response.error<Any>(code, errorJson.toResponseBody("application/json".toMediaType()))
        } as AuthApi

    private fun loginError(code: Int, errorJson: String): GTUHttpException {
        val repository = AuthRepository(failingApi(code, errorJson), RuntimeEnvironment.getApplication())
        try {
            runBlocking { repository.login(NewLoginRequestBody("+380501234567", "1234")) }
        } catch (e: GTUHttpException) {
            return e
        }
        // This is reached only when login returns without throwing; the throw after fail just
        // satisfies the return type, since fail looks to the compiler as if it returns normally.
        fail("no GTUHttpException")
        throw AssertionError()
    }

    @Test
    fun aFailedCallCarriesTheLocalizedMessageElseTheDetail() {
        val localized = loginError(400, """{"messageLocalized":"Falsche Nummer","detail":"bad number"}""")
        assertEquals(400, localized.code())
        assertEquals("Falsche Nummer", localized.customMessage)
        // With no localized message the detail is used; with neither, the message is empty rather
        // than null.
        assertEquals("bad number", loginError(409, """{"detail":"bad number"}""").customMessage)
        assertEquals("", loginError(500, "{}").customMessage)
    }
}
