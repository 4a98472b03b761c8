/*
 * Loads the list of Country objects from UserApi and returns the body on success. A failure, or a
 * successful response with a null body, throws GTUHttpException carrying a message parsed from the
 * error body's JSON.
 */
package app.data.remote

import api.UserApi
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.responsebody.ErrorResponseBody
import com.google.gson.Gson
import com.go.tou.domain.entities.user.Country

class UserRepository(
    private val userApi: UserApi
) {
    private fun parseErrorMessage(errorMessage: String): String {
        errorMessage.run {
            val parsedMessage: ErrorResponseBody? = Gson().fromJson(this, ErrorResponseBody::class.java)
            return parsedMessage?.messageLocalized ?: parsedMessage?.detail ?: ""
        }
    }

    suspend fun fetchUser(): List<Country> {
        val response = userApi.getCountries()
        response.run {
            if (isSuccessful && body() != null) {
                return body()!!
            } else {
                // The error body is read through safe calls, so a missing error body gives an
                // empty message rather than a second exception.
                throw GTUHttpException(
                    response = response,
                    error = errorBody()?.string()?.let { parseErrorMessage(it) } ?: ""
                )
            }
        }
    }
}
