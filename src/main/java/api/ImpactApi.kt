/*
 * Fetches impact data and its share variant; the share call passes language as a query parameter,
 * so "en" gives ?language=en.
 */
package api

import com.go.tou.data.network.rest.responsebody.OblaNorResponseBody
import com.go.tou.data.network.rest.responsebody.OblaNorShareResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ImpactApi {

    @GET("api/v3/impact")
    suspend fun getImpact(): Response<OblaNorResponseBody>

    @GET("api/v3/impact/share")
    suspend fun getImpactShare(@Query("language") language: String): Response<OblaNorShareResponseBody>

}
