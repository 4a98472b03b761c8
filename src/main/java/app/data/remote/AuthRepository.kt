/*
 * Turns each authentication call (login, sign-up, phone verification) into either its non-null
 * response body or a thrown GTUHttpException. All three share one success rule: a successful
 * status with a body present. On failure they build the exception message from the JSON error
 * body. Phone verification first fetches a GeeGuard receipt using the stored context.
 */
package app.data.remote

import android.content.Context
import api.AuthApi
import com.geetest.core.GeeGuard
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.requestbody.NewLoginRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationRequestBody
import com.go.tou.data.network.rest.requestbody.SignUpRequestBody
import com.go.tou.data.network.rest.responsebody.ErrorResponseBody
import com.go.tou.data.network.rest.responsebody.NewLoginResponseBody
import com.go.tou.data.network.rest.responsebody.PhoneVerificationResponseBody
import com.go.tou.data.network.rest.responsebody.SignUpResponseBody
import com.google.gson.Gson

class AuthRepository(
    private val api: AuthApi,
    private val appContext: Context
) {

    private fun parseErrorMessage(jsonBody: String) : String {
        val gson = Gson()
        val body: ErrorResponseBody? = gson.fromJson(jsonBody, ErrorResponseBody::class.java)
        // Prefers the localized message, then the detail field. A body that is not valid JSON
        // makes Gson throw, and that exception escapes in place of a GTUHttpException.
        return body?.messageLocalized ?: body?.detail ?: ""
    }

    suspend fun login(body: NewLoginRequestBody): NewLoginResponseBody {
        val rsp = api.login(body)
        // A successful status with an empty body is still treated as a failure and thrown.
        if (!(rsp.isSuccessful && rsp.body() != null)) {
            val errorBody = rsp.errorBody()
            throw GTUHttpException(rsp, errorBody?.let { parseErrorMessage(it.string()) } ?: "")
        }
        return rsp.body()!!
    }

    suspend fun signUp(body: SignUpRequestBody): SignUpResponseBody {
        val rsp = api.signUp(body)
        if (!(rsp.isSuccessful && rsp.body() != null)) {
            val errorBody = rsp.errorBody()
            throw GTUHttpException(rsp, errorBody?.let { parseErrorMessage(it.string()) } ?: "")
        }
        return rsp.body()!!
    }

    suspend fun requestPhoneVerification(
        body: PhoneVerificationRequestBody
    ): PhoneVerificationResponseBody {
        val appId = "android"
        // The receipt's token and the fixed platform id are passed to the verify call alongside
        // the request body.
        val token = GeeGuard.fetchReceipt(appContext, null)
        val rsp = api.verifyPhone(appId, token.geeToken, body)
        if (!(rsp.isSuccessful && rsp.body() != null)) {
            val errorBody = rsp.errorBody()
            throw GTUHttpException(rsp, errorBody?.let { parseErrorMessage(it.string()) } ?: "")
        }
        return rsp.body()!!
    }

}
