/*
 * Reads the user's own rating and a paged list of all ratings through RxJava 1 Observables, which
 * start their requests when subscribed. The list call pages by limit and offset instead of size
 * and page.
 */
package api

import com.go.tou.domain.entities.NetworkResponse
import com.go.tou.domain.entities.PaginationDTO
import com.go.tou.domain.entities.user.UserLevelDTO
import retrofit2.http.GET
import rx.Observable
import retrofit2.http.Query

interface UserRatingApi {
    @GET("/api/v2/user_rating")
    fun getUserRating(): Observable<NetworkResponse<UserLevelDTO?>?>?

    @GET("/api/v2/all_user_ratings")
    fun getAllUserRatings(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<NetworkResponse<PaginationDTO<UserLevelDTO?>?>?>?

}
