package data.mapfilter

import com.go.tou.data.network.rest.requestbody.SaveMapFilterRequestBody
import com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter
import com.go.tou.data.local.dao.entities.MapFilterCategory
import com.go.tou.data.network.rest.responsebody.mapFilter.MapFilterResponseBody

class MapFilterRepository(
    private val localRepo: LocalMapFilterStore,
    private val remoteRepo: RemoteMapFilterSource
) {
    /**
     * Built once when the repository is created, so getLocalFlow returns the same flow on every
     * call.
     */
    private val localFlow = localRepo.observeAll()

    /**
     * Sync local data with remote. i.e. clear the local data
     * once the server responds
     */
    suspend fun syncFilters() {
        // pingServer throws on a failed response instead of returning false, so local data is
        // deleted only after a successful ping.
        if (!remoteRepo.pingServer()) return
        localRepo.deleteAll()
    }

    /**
     * Grab saved filter from backend server
     */
    suspend fun fetchRemoteFilters(): MapFilterResponseBody {
        return remoteRepo.fetchLatestFilters()
    }

    /**
     * Load local filter data
     */
    suspend fun loadLocalFilters(): List<SavedMapFilter> {
        return localRepo.loadAll()
    }

    /**
     * Fetch the saved filter from the server
     */
    suspend fun fetchAllFilters(): MutableList<MapFilterCategory>? {
        return remoteRepo.fetchAllFilters()
    }

    fun getLocalFlow() = localFlow

    /**
     * Save user's selected filter
     */
    suspend fun uploadFilter(body: SaveMapFilterRequestBody) {
        val savedFilter = remoteRepo.uploadFilter(body)
        // Stores the server's returned filter, not the request body; if the upload throws, nothing
        // is saved locally.
        localRepo.saveFilter(savedFilter)
    }

    /**
     * (Re)store user's filter data
     */
    suspend fun restoreFilter() {
        val filter = remoteRepo.fetchCurrentFilter()
        // Null means the server answered 404, so local data is cleared to match. Other errors
        // propagate and leave local data unchanged.
        if (filter != null) {
            localRepo.saveFilter(filter)
        } else {
            localRepo.deleteAll()
        }
    }

}
