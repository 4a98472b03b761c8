/*
 * Calls the smart-directions endpoint and unwraps its response, throwing an exception on failure.
 */
package app.data.remote

import api.SmartDirectionsApi
import com.go.tou.domain.entities.GetSmartDirectionsDTO

class DirectionsClient(private val api: SmartDirectionsApi) {

    suspend fun getSmartDirections(dto: GetSmartDirectionsDTO): Any {
        val response = api.getSmartDirections(dto)

        if(!response.isSuccessful || response.body() == null) {
            throw Exception(response.body().toString())
        }

        // A body whose data is null throws a NullPointerException here.
        return response.body()!!.data!!
    }
}
