/*
 * Wraps UserApi calls so that each method either returns a usable value or throws. Every call
 * checks the Retrofit Response. On failure, the error body is read as text and passed through
 * parseErrorMessage, and the resulting message is thrown in a GTUHttpException together with the
 * response. fetchAccessToken adds two steps before its request: it rejects a missing session token
 * with a synthetic 401 HttpException, then obtains a GeeGuard receipt whose token is sent with the
 * request. The five update methods return the UserEntity body the server sends back.
 */
package app.user

import android.content.Context
import com.geetest.core.GeeGuard
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.requestbody.userupdate.NewLoginEmailRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateBirthdayDateRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateCountryRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateSendBillingRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateUserNameRequestBody
import com.go.tou.data.network.rest.responsebody.ErrorResponseBody
import com.google.gson.Gson
import api.UserApi
import com.go.tou.data.database.UserEntity
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.HttpException
import auth.AuthSession

class UserRemoteDataSource (
    private val userApi: UserApi,
    private val userSessionManager: AuthSession,
    private val context: Context
) {

    /**
     * Prefers messageLocalized, then detail, then an empty string, and a null parse result also
     * falls through to the empty string. Malformed JSON makes Gson throw, and that exception
     * reaches the caller instead of GTUHttpException.
     */
    private fun parseErrorMessage(errorBody: String): String {
        val errorResponseBody: ErrorResponseBody? = Gson().fromJson(errorBody, ErrorResponseBody::class.java)
        val messageLocalized = errorResponseBody?.messageLocalized

        return messageLocalized ?: errorResponseBody?.detail ?: ""
    }

    /**
     * Returns true only on a 2xx response from userApi.becomePartner(). It never returns false,
     * because every failure throws.
     */
    suspend fun verifyAccount(): Boolean {
        val response = userApi.becomePartner()

        if (response.isSuccessful()) {
            return true
        } else {
            // errorBody() can be null, and string() consumes the body, so the body is read once
            // here. A missing body leaves an empty message.
            val errorMessage = response.errorBody()?.string()?.let { parseErrorMessage(it) } ?: ""
            throw GTUHttpException(response, errorMessage)
        }
    }

    /**
     * Same contract as verifyAccount, applied to userApi.deleteCustomer().
     */
    suspend fun resendVerification(): Boolean {
        val response = userApi.deleteCustomer()

        if (response.isSuccessful()) {
            return true
        } else {
            val errorMessage = response.errorBody()?.string()?.let { parseErrorMessage(it) } ?: ""
            throw GTUHttpException(response, errorMessage)
        }
    }

    suspend fun fetchAccessToken(): UserEntity {
        // This check runs before any GeeGuard or network work, so no request is made without a
        // session token. The synthetic 401 with an empty body lets callers handle it like a server
        // rejection.
        if (userSessionManager.getToken() == null) {
            val response: Response<String> = Response.error(401, ResponseBody.create("text/text".toMediaTypeOrNull(), ""))
            throw HttpException(response)
        }

        // fetchReceipt is called with a null second argument. Its geeToken becomes the second
        // argument of getUser, after the literal "android".
        val getReceiptResult = GeeGuard.fetchReceipt(context, null)
        return userApi.getUser("android", getReceiptResult.geeToken).let { response ->
            if (response.isSuccessful() && response.body() != null) {
                response.body()!!
            } else {
                val errorMessage = response.errorBody()?.string()?.let { parseErrorMessage(it) } ?: ""
                throw GTUHttpException(response, errorMessage)
            }
        }
    }

    /**
     * This and the four update methods below share one rule: return a non-null body(), otherwise
     * throw GTUHttpException.
     */
    suspend fun updateLoginEmail(requestBody: NewLoginEmailRequestBody): UserEntity = userApi.updateLoginEmail(requestBody).run {
        if (isSuccessful() && body() != null) {
            body()!!
        } else {
            val errorMessage = errorBody()?.string()?.let { parseErrorMessage(it) } ?: ""
            // Inside run the Response is the receiver, so this passes the whole response to the
            // exception.
            throw GTUHttpException(this, errorMessage)
        }
    }

    suspend fun updateUserName(requestBody: UpdateUserNameRequestBody): UserEntity = userApi.updateUserName(requestBody).run {
        if (isSuccessful() && body() != null) {
            body()!!
        } else {
            val errorMessage = errorBody()?.string()?.let { parseErrorMessage(it) } ?: ""
            throw GTUHttpException(this, errorMessage)
        }
    }

    suspend fun updateSendBilling(requestBody: UpdateSendBillingRequestBody): UserEntity = userApi.updateSendBilling(requestBody).run {
        if (isSuccessful() && body() != null) {
            body()!!
        } else {
            val errorMessage = errorBody()?.string()?.let { parseErrorMessage(it) } ?: ""
            throw GTUHttpException(this, errorMessage)
        }
    }

    suspend fun updateBirthdayDate(requestBody: UpdateBirthdayDateRequestBody): UserEntity = userApi.updateBirthdayDate(requestBody).run {
        if (isSuccessful() && body() != null) {
            body()!!
        } else {
            val errorMessage = errorBody()?.string()?.let { parseErrorMessage(it) } ?: ""
            throw GTUHttpException(this, errorMessage)
        }
    }

    /**
     * This is the last of the five copies of the shared rule. No common helper exists, so changing
     * that rule means editing each copy.
     */
    suspend fun updateCountry(requestBody: UpdateCountryRequestBody): UserEntity = userApi.updateCountry(requestBody).run {
        if (isSuccessful() && body() != null) {
            body()!!
        } else {
            val errorMessage = errorBody()?.string()?.let { parseErrorMessage(it) } ?: ""
            throw GTUHttpException(this, errorMessage)
        }
    }
}
