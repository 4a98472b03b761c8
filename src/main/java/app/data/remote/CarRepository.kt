/*
 * Wraps each CarApi call in a suspend function that returns the response body on success and
 * throws when the HTTP response is not successful. Every failure path except getCarBody throws a
 * GTUHttpException holding the raw response and a message taken from the error body by
 * parseErrorMessage. getCarBody throws Retrofit's HttpException instead. The only state is the
 * injected CarApi, so the methods need no particular call order.
 */
package app.data.remote

import api.CarApi
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.responsebody.CarBrandWithModels
import com.go.tou.data.network.rest.responsebody.ErrorResponseBody
import com.go.tou.presentation.profile.mycars.entities.CarModel
import com.go.tou.presentation.profile.mycars.entities.CarReportModel
import com.google.gson.Gson
import retrofit2.HttpException
import com.go.tou.presentation.profile.mycars.entities.EVPortModel
import com.go.tou.presentation.profile.mycars.entities.ConfigurationCarModel

class CarRepository(
    private val carApi: CarApi
) {
    /**
     * Parses the error body text as JSON into ErrorResponseBody and uses messageLocalized first,
     * then detail. If the parse gives null or both fields are null, the result is an empty string.
     * A new Gson instance is built on each call.
     */
    private fun parseErrorMessage(errorMessage: String): String {
        errorMessage.run {
            val parsedMessage: ErrorResponseBody? = Gson().fromJson(this, ErrorResponseBody::class.java)
            return parsedMessage?.messageLocalized ?: parsedMessage?.detail ?: ""
        }
    }

    suspend fun addCar(car: CarModel) {
        val response = carApi.addCar(car)
        if (!response.isSuccessful) {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(response.errorBody()!!.string())
            )
        }
    }

    /**
     * Returns true only on success; every failure throws, so the method never returns false.
     */
    suspend fun removeCar(carId: Long): Boolean {
        val response = carApi.deleteCar(carId)
        if (response.isSuccessful) {
            return true
        } else {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(response.errorBody()!!.string())
            )
        }

    }

    suspend fun getCars(): List<CarBrandWithModels>? {
        val response = carApi.getCarBrands()
        if (response.isSuccessful) {
            // A successful response with no body reaches the caller as null rather than as an
            // exception.
            return response.body()
        } else {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(response.errorBody()!!.string())
            )
        }
    }

    suspend fun getCarPage(loggedId: Long, carId: Long): CarModel? {
        // The loggedId argument is sent to CarApi as modelId, and carId is sent as evId.
        val response = carApi.getCarEv(modelId = loggedId, evId = carId)

        if (response.isSuccessful) {
            return response.body()
        } else {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(response.errorBody()!!.string())
            )
        }
    }

    suspend fun getCar(evId: Long): ConfigurationCarModel {
        val response = carApi.getCarConfiguration(evId)
        if (response.isSuccessful) {
            // Unlike getCars, a successful response with a null body is not returned as null: the
            // !! throws a NullPointerException instead.
            return response.body()!!
        } else {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(response.errorBody()!!.string())
            )
        }
    }

    suspend fun getCarCount(carId: Long): CarModel? {
        val response = carApi.getCar(carId)
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(response.errorBody()!!.string())
            )
        }
    }

    suspend fun getCarBody(): List<CarModel> {
        val response = carApi.getCars()
        // A successful response with a null body is treated as a failure here. Both cases throw
        // Retrofit's HttpException without reading the error body.
        return if (response.isSuccessful.not() || response.body() == null) {
            throw HttpException(response)
        } else {
            return response.body()!!
        }
    }

    suspend fun getCarList(): List<EVPortModel> {
        // Inside run the response is the receiver, so isSuccessful, body() and errorBody() all
        // refer to it, and this is what gets passed as the exception's response.
        return carApi.getEvPorts().run {
            if (isSuccessful) {
                body()!!
            } else {
                throw GTUHttpException(
                    response = this,
                    error = parseErrorMessage(errorBody()!!.string())
                )
            }
        }
    }

    suspend fun updateCar(car: CarModel) {
        val response = carApi.updateCar(car)
        if (!response.isSuccessful) {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(response.errorBody()!!.string())
            )
        }
    }

    suspend fun addCars(car: List<CarModel>): List<CarModel> {
        // The whole list goes to the server in one updateCarList call. The result is the list from
        // the response body, not the list that was passed in.
        val response = carApi.updateCarList(car)

        return if (response.isSuccessful) {
            response.body()!!
        } else {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(response.errorBody()!!.string())
            )
        }
    }

    suspend fun addCarReport(carReportModel: CarReportModel) {
        // Like addCar and updateCar, a successful call returns nothing, and only the failure path
        // reads the response.
        val response = carApi.reportCar(carReportModel = carReportModel)

        if (!response.isSuccessful) {
            throw GTUHttpException(
                response = response,
                error = parseErrorMessage(response.errorBody()!!.string())
            )
        }
    }
}
