package data.mapfilter

import com.go.tou.data.database.AppDatabase
import com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter

/**
 * All calls go through getThirdDao of the given database; this class adds no checks or caching.
 */
class LocalMapFilterStore(private val dao: AppDatabase) {

    /**
     * Save current filter
     */
    suspend fun saveFilter(filter: SavedMapFilter) {
        dao.getThirdDao().insert(filter)
    }

    /**
     * Clear the saved filter
     */
    suspend fun deleteAll() {
        dao.getThirdDao().deleteAll()
    }

    /**
     * Load the saved filter (if any)
     */
    suspend fun loadAll(): List<SavedMapFilter> {
        return listOfNotNull(dao.getThirdDao().getFirst())
    }

    /**
     * observe saved filters
     */
    fun observeAll() = dao.getThirdDao().observe()

}
