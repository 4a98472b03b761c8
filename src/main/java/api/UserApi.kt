/*
 * Declares Retrofit suspend endpoints for the account: listing countries, reading the current
 * user, becoming a partner, patching profile fields and deleting the customer. Every call returns
 * a Retrofit Response, so HTTP error statuses arrive inside the Response instead of being thrown,
 * and callers must check isSuccessful before using the body.
 */
package api

import com.go.tou.data.database.UserEntity
import com.go.tou.data.network.rest.requestbody.userupdate.NewLoginEmailRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateBirthdayDateRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateCountryRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateSendBillingRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateUserNameRequestBody
import com.go.tou.domain.entities.user.Country
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface UserApi {
    /**
     * The leading slash makes Retrofit resolve these paths from the host root, dropping any path
     * segment in the base URL.
     */
    @GET("/api/auth/v4/countries")
    suspend fun getCountries(): Response<List<Country>>

    @GET("/api/auth/v4/getUser")
    suspend fun getUser(
        @Header("Go-Tou-Platform") platform: String,
        @Header("gee-token") geeToken: String
    ): Response<UserEntity>

    @POST("/api/auth/v4/customers/becomePartner")
    suspend fun becomePartner(): Response<Void>

    /**
     * All five PATCH methods hit the same endpoint, and only the body type decides which field
     * changes; each returns the updated UserEntity.
     */
    @PATCH("/api/auth/v4/customers")
    suspend fun updateLoginEmail(@Body updateLoginEmail: NewLoginEmailRequestBody): Response<UserEntity>

    @PATCH("/api/auth/v4/customers")
    suspend fun updateUserName(@Body updateUserName: UpdateUserNameRequestBody): Response<UserEntity>

    @PATCH("/api/auth/v4/customers")
    suspend fun updateBirthdayDate(@Body updateBirthdayDateRequestBody: UpdateBirthdayDateRequestBody): Response<UserEntity>

    @PATCH("/api/auth/v4/customers")
    suspend fun updateCountry(@Body updateCountryRequestBody: UpdateCountryRequestBody): Response<UserEntity>

    @PATCH("/api/auth/v4/customers")
    suspend fun updateSendBilling(@Body updateSendBillingRequestBody: UpdateSendBillingRequestBody): Response<UserEntity>

    /**
     * Unlike the other calls, this one uses the v4.1 path.
     */
    @DELETE("/api/auth/v4.1/customers")
    suspend fun deleteCustomer(): Response<Void>
}
