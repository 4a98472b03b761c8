package app.repository

import com.go.tou.data.database.AppDatabase

/**
 * Every call goes through the database's firstDao.
 */
class LocalRepository(private val dao: AppDatabase) {
    suspend fun deleteAll() {
        dao.firstDao().deleteAll()
    }

    fun observeAll() = dao.firstDao().observeAll()

    suspend fun insertAll(connectorIds: List<Long>) {
        dao.firstDao().insertAll(connectorIds)
    }

}
