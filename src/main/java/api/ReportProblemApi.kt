/*
 * Loads the problem-report data for a location and posts a report back to the same path,
 * distinguished only by GET versus POST.
 */
package api

import com.go.tou.domain.entities.reportproblem.ReportProblemRequestBody
import com.go.tou.domain.entities.reportproblem.ReportProblemResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportProblemApi {

    @GET("api/v5/connectors/reportProblem/{locationId}")
    suspend fun getReportProblem(@Path("locationId") locationId: Long): Response<ReportProblemResponse>

    /**
     * Retrofit binds by annotation, so listing the body before the path parameter does not change
     * the request.
     */
    @POST("api/v5/connectors/reportProblem/{locationId}")
    suspend fun postReportProblem(
        @Body reportProblemRequestBody: ReportProblemRequestBody,
        @Path("locationId") locationId: Long
    ): Response<Void>

}
