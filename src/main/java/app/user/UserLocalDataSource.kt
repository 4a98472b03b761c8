package app.user

import androidx.lifecycle.LiveData
import com.go.tou.data.database.AppDatabase
import com.go.tou.data.database.UserEntity

/**
 * Every call goes through the DAO returned by getFifthDao(). clearUsers() removes all stored
 * users.
 */
class UserLocalDataSource (private val dao: AppDatabase) {

    suspend fun saveUser(user: UserEntity) {
        dao.getFifthDao().saveUser(user)
    }

    suspend fun getUser(): UserEntity? {
        return dao.getFifthDao().getUser()
    }

    fun getUserFlow(): LiveData<UserEntity?> {
        return dao.getFifthDao().getUserFlow()
    }

    suspend fun clearUsers() {
        dao.getFifthDao().clearUsers()
    }
}
