/*
 * Posts and fetches problem reports by id, turning unsuccessful responses into retrofit
 * HttpExceptions.
 */
package app.data.remote

import api.ReportProblemApi
import com.go.tou.domain.entities.reportproblem.ReportProblemRequestBody
import retrofit2.HttpException
import com.go.tou.domain.entities.reportproblem.ReportProblemResponse

class ProblemReporter(private  val api: ReportProblemApi) {

    suspend fun reportProblem(body: ReportProblemRequestBody, id: Long): Boolean {
        val response = api.postReportProblem(body, id)
        if (!response.isSuccessful) throw HttpException(response)

        // True only means the call succeeded; the response body is ignored.
        return true
    }

    suspend fun getProblem(id: Long): ReportProblemResponse {
        val response = api.getReportProblem(id)
        if (!response.isSuccessful) throw HttpException(response)
        // A successful response with no body throws a NullPointerException here.
        return response.body()!!
    }
}
