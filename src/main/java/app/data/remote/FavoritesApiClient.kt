/*
 * Wraps two plug-and-charge API calls keyed by location id, and turns any unsuccessful Retrofit
 * response into an HttpException.
 */
package app.data.remote

import api.PlugAndChargeApi
import retrofit2.HttpException
import com.go.tou.data.network.rest.responsebody.PlugAndChargeInfoResponseBody

class FavoritesApiClient(
    private val api: PlugAndChargeApi
) {

    /**
     * The response body is ignored; only the success status decides whether this throws.
     */
    suspend fun deleteFavorite(locationId: Long) {
        api.activatePlugAndCharge(locationId).let {
            if (!it.isSuccessful) throw HttpException(it)
        }
    }

    suspend fun fetchFavorite(locationId: Long): PlugAndChargeInfoResponseBody {
        return api.getPlugAndChargeInfo(locationId).let {
            // A successful response with a null body also throws HttpException.
            if (it.isSuccessful && it.body() != null) it.body()!!
            else throw HttpException(it)
        }
    }

}
