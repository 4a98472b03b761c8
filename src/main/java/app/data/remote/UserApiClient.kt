/*
 * Fetches impact data and a language-specific share payload from ImpactApi. Each call returns the
 * body, or throws HttpException when the response fails or has no body.
 */
package app.data.remote

import api.ImpactApi
import retrofit2.HttpException
import com.go.tou.data.network.rest.responsebody.OblaNorShareResponseBody
import com.go.tou.data.network.rest.responsebody.OblaNorResponseBody

class UserApiClient(
    private val api: ImpactApi,
) {
    suspend fun fetchProfile(): OblaNorResponseBody {
        return api.getImpact().let {
            if (it.isSuccessful && it.body() != null) it.body()!!
            else throw HttpException(it)
        }
    }

    /**
     * The language string is passed through unchanged as a named argument.
     */
    suspend fun getOblaNorShare(language: String): OblaNorShareResponseBody {
        return api.getImpactShare(language = language).let {
            if (it.isSuccessful && it.body() != null) it.body()!!
            else throw HttpException(it)
        }
    }
}
