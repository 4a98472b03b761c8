/*
 * Sends feedback through LocationApi and returns true only on success. A failed response, or one
 * with no body, becomes a GTUHttpException carrying the server's error message.
 */
package app.feedback

import api.LocationApi
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.responsebody.ErrorResponseBody
import com.go.tou.presentation.feedback.FeedbackBody
import com.google.gson.Gson

class FeedbackRepository(private val locationApi: LocationApi) {

    private fun parseErrorMessage(json: String): String {
        val errorMessage: ErrorResponseBody? = Gson().fromJson(
            json,
            ErrorResponseBody::class.java
        )
        // Try localized first
        return errorMessage?.messageLocalized ?: errorMessage?.detail ?: ""
    }

    suspend fun submitFeedback(body: FeedbackBody): Boolean {
        val response = locationApi.sendFeedback(body)
        if (!response.isSuccessful() || response.body() == null) {
            // The message is empty when there is no error body or when the body has neither
            // messageLocalized nor detail.
            val errorMessage = response.errorBody()?.let { parseErrorMessage(it.string()) } ?: ""
            throw GTUHttpException(response, errorMessage)
        }
        return true
    }
}
