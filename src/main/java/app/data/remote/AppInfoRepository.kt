package app.data.remote

import api.GeneralApi
import com.go.tou.domain.entities.StatisticDTO
import ext.Logger

class AppInfoRepository(
    private val applicationInfoApi: GeneralApi,
) {

    /**
     * Returns the server's major release for a successful response; a failed status or any
     * exception from the call gives null.
     */
    suspend fun fetchVersionCode(): Int? {
        return try {
            val rsp = applicationInfoApi.getMajorRelease()
            return try {
                if (rsp.isSuccessful)
                    rsp.body()
                else
                    null
            } catch (e: Exception) {
                Logger.error("Error:", "No internet connection")
                null
            }

        } catch (e: Exception) {
            Logger.error("Error:", "No internet connection")
            null
        }
    }

    suspend fun fetchAppInfo(): StatisticDTO? {
        return applicationInfoApi.getStatistic().data
    }


}
