/*
 * Declares the authentication requests as suspend Retrofit calls: signing up, logging in and
 * verifying a phone number, each sending a request body object serialized by the configured
 * converter. Each result comes back wrapped in Response, so an HTTP error code shows up as an
 * unsuccessful response rather than an exception.
 */
package api

import com.go.tou.data.network.rest.requestbody.NewLoginRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationRequestBody
import com.go.tou.data.network.rest.requestbody.SignUpRequestBody
import com.go.tou.data.network.rest.responsebody.NewLoginResponseBody
import com.go.tou.data.network.rest.responsebody.PhoneVerificationResponseBody
import com.go.tou.data.network.rest.responsebody.SignUpResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    @POST("api/auth/v4/customers")
    suspend fun signUp(@Body signUpRequestBody: SignUpRequestBody): Response<SignUpResponseBody>

    @POST("api/auth/v4/login")
    suspend fun login(@Body newLoginRequestBody: NewLoginRequestBody): Response<NewLoginResponseBody>

    /**
     * Besides the body, this call sends two headers taken from its arguments: platform under
     * Go-Tou-Platform and geeTestRespondedToken under gee-token.
     */
    @POST("api/auth/v2/phoneVerification")
    suspend fun verifyPhone(
        @Header("Go-Tou-Platform") platform: String,
        @Header("gee-token") geeTestRespondedToken: String,
        @Body phoneVerificationRequestBody: PhoneVerificationRequestBody
    ): Response<PhoneVerificationResponseBody>
}
