package app.user

import androidx.lifecycle.LiveData
import com.go.tou.data.database.AppDatabase
import com.go.tou.data.database.UserEntity

/**
 * Every call goes through the user DAO returned by reservationsDao(). clearUsers() removes all stored
 * users.
 */
class UserLocalDataSource (private val dao: AppDatabase) {

    suspend fun saveUser(user: UserEntity) {
        dao.reservationsDao().insert(user)
    }

    suspend fun getUser(): UserEntity? {
        return dao.reservationsDao().getFirst()
    }

    fun getUserFlow(): LiveData<UserEntity?> {
        return dao.reservationsDao().observe()
    }

    suspend fun clearUsers() {
        dao.reservationsDao().deleteAll()
    }
}
