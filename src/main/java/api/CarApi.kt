/*
 * Manages the customer's saved electric vehicles and the catalogue they are chosen from. The evs
 * endpoints list, add, read, edit and delete the customer's cars, while the cars endpoints supply
 * brands with models, EV ports, per-model configurations and a report call. Every path starts with
 * a slash, so Retrofit resolves it from the host root of the base URL.
 */
package api

import com.go.tou.data.network.rest.responsebody.CarBrandWithModels
import com.go.tou.presentation.profile.mycars.entities.CarModel
import com.go.tou.presentation.profile.mycars.entities.CarReportModel
import com.go.tou.presentation.profile.mycars.entities.ConfigurationCarModel
import com.go.tou.presentation.profile.mycars.entities.EVPortModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CarApi {

    @GET("/api/auth/v4/customer/evs")
    suspend fun getCars(): Response<List<CarModel>>

    @POST("/api/auth/v4/customer/evs")
    suspend fun addCar(@Body carModel: CarModel): Response<CarModel>

    /**
     * Sends the whole list in one PUT to the edit sub-path, unlike updateCar, which puts a single
     * car to the collection path.
     */
    @PUT("/api/auth/v4/customer/evs/edit")
    suspend fun updateCarList(@Body carModels: List<CarModel>): Response<List<CarModel>>

    @GET("/api/auth/v4/customer/evs/{id}")
    suspend fun getCar(@Path("id") id: Long): Response<CarModel>

    @PUT("/api/auth/v4/customer/evs")
    suspend fun updateCar(@Body carModel: CarModel): Response<CarModel>

    @DELETE("/api/auth/v4/customer/evs/{id}")
    suspend fun deleteCar(@Path("id") id: Long): Response<Void>

    @GET("/api/auth/v4/cars")
    suspend fun getCarBrands(): Response<List<CarBrandWithModels>>

    @GET("/api/auth/v4/cars/evPorts")
    suspend fun getEvPorts(): Response<List<EVPortModel>>

    /**
     * Both ids fill the path; for example, modelId 3 and evId 7 give /api/auth/v4/cars/3/evs/7.
     */
    @GET("/api/auth/v4/cars/{modelId}/evs/{evId}")
    suspend fun getCarEv(
        @Path("modelId") modelId: Long,
        @Path("evId") evId: Long
    ): Response<CarModel>

    @GET("/api/auth/v4/cars/{modelId}/evs")
    suspend fun getCarConfiguration(@Path("modelId") modelId: Long): Response<ConfigurationCarModel>

    @POST("/api/auth/v4/cars/report")
    suspend fun reportCar(
        @Body carReportModel: CarReportModel
    ): Response<Void>

}
