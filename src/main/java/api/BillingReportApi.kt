/*
 * Fetches the billing report detail for one reservation, inserting reservationId into the path;
 * for example, 42 gives /api/v3.2/billingReportDetail/42.
 */
package api

import com.go.tou.data.network.rest.responsebody.BillingReportResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface BillingReportApi {

    @GET("/api/v3.2/billingReportDetail/{reservationId}")
    suspend fun getBillingReportDetail(@Path("reservationId") reservationId: Long): Response<BillingReportResponseBody>

}
