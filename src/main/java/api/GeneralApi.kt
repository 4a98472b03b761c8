/*
 * Reads app-wide data: the major release number as a plain Int inside Response, and a statistic
 * returned directly as a NetworkResponse instead of being wrapped in Retrofit's Response.
 */
package api

import com.go.tou.domain.entities.NetworkResponse
import com.go.tou.domain.entities.StatisticDTO
import retrofit2.Response
import retrofit2.http.GET

interface GeneralApi {

    @GET("api/v3/android/majorRelease")
    suspend fun getMajorRelease(): Response<Int>

    @GET("api/v2/statistic")
    suspend fun getStatistic(): NetworkResponse<StatisticDTO>

}
