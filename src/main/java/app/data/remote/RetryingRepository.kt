/*
 * Fetches one billing report detail by id, waiting and asking again while the server answers 404.
 * Any other answer returns the body or throws a GTUHttpException built from the parsed error
 * message.
 */
package app.data.remote

import api.BillingReportApi
import com.go.tou.data.network.rest.responsebody.BillingReportResponseBody
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.responsebody.ErrorResponseBody
import com.google.gson.Gson
import kotlinx.coroutines.delay

class RetryingRepository(private val api: BillingReportApi) {

    private fun parseErrorMessage(jsonBody: String) : String {
        val gson = Gson()
        val body: ErrorResponseBody? = gson.fromJson(jsonBody, ErrorResponseBody::class.java)
        return body?.messageLocalized ?: body?.detail ?: ""
    }

    // Retries every 5 seconds for as long as the server answers 404.
    suspend fun fetchWithRetry(id: Long): BillingReportResponseBody {
        val rsp = api.getBillingReportDetail(id)
        if (rsp.code() == 404) {
            delay(5000)
            // Each retry is a new recursive call with no attempt limit. It ends only on a non-404
            // answer, an exception from the call, or cancellation of the coroutine during the
            // delay.
            return fetchWithRetry(id)
        } else {
            if (rsp.isSuccessful && rsp.body() != null) {
                return rsp.body()!!
            } else {
                val errorBody = rsp.errorBody()
                throw GTUHttpException(rsp, if (errorBody != null) parseErrorMessage(errorBody.string()) else "")
            }
        }
    }
}
