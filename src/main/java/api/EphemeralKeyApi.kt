/*
 * Requests an ephemeral key with a form-encoded POST. The token goes in the X-AUTHENTICATION
 * header, and each map entry becomes a form field. The RxJava 2 Observable starts the request only
 * when it is subscribed.
 */
package api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.HashMap

interface EphemeralKeyApi {

    @FormUrlEncoded
    @POST("api/v3/ephemeralKeys")
    fun getEphemeralKey(
        @Header("X-AUTHENTICATION") token: String?,
        @FieldMap apiVersionMap: HashMap<String?, String?>?
    ): Observable<ResponseBody?>?

}
