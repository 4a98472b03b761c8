package app.data.remote

import api.ImpactApi
import retrofit2.HttpException

class UserApiClient(
    private val api: ImpactApi,
) {
    suspend fun fetchProfile(): EvolveUserDataResponse {
        return api.getImpact().let {
            // A successful reply with no body is also thrown as HttpException, so this never
            // returns null.
            if (it.isSuccessful && it.body() != null) it.body()!!
            else throw HttpException(it)
        }
    }

    suspend fun fetchUserByEmail(email: String): UserExistResponse {
        return api.getImpactShare(language = email).let {
            if (it.isSuccessful && it.body() != null) it.body()!!
            else throw HttpException(it)
        }
    }
}
