/*
 * Obtains shareable links: a personal invitation link and a link for one location. Here locationId
 * is a String, which Retrofit URL-encodes into the path.
 */
package api

import com.go.tou.data.network.rest.responsebody.InviteFriendResponseBody
import com.go.tou.data.network.rest.responsebody.LocationLinkResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface InvitationApi {

    @GET("api/auth/v4/invitationLink")
    suspend fun getInvitationLink(): Response<InviteFriendResponseBody>

    @GET("api/auth/v4/shareLocationLink/{locationId}")
    suspend fun getShareLocationLink(@Path("locationId") locationId: String): Response<LocationLinkResponseBody>

}
