/*
 * Keeps one in-memory copy of the user alongside the local store. Profile edits go to the remote
 * source, and the user it returns is stored in both places. Cache writes hold a lock on the
 * repository instance, while reads of the volatile field take none. At construction, a background
 * coroutine loads the stored user into the cache only if nothing has set it first.
 */
package app.user

import com.go.tou.data.database.UserEntity
import com.go.tou.data.local.dao.entities.CarModel
import com.go.tou.data.network.rest.requestbody.userupdate.NewLoginEmailRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateBirthdayDateRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateCountryRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateSendBillingRequestBody
import com.go.tou.data.network.rest.requestbody.userupdate.UpdateUserNameRequestBody
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserProfileRepository(
    private val remoteRepository: UserRemoteDataSource,
    private val localRepository: UserLocalDataSource
) {

    /**
     * Volatile so that lock-free readers such as getCachedUser, hasEmail and hasCarModel see the
     * latest assignment from any thread.
     */
    @Volatile
    private var cachedUser: UserEntity? = null

    init {
        // Load the locally stored user into the cache in the background, unless a fresher one came first
        GlobalScope.launch {
            // The null check inside the lock keeps a user set earlier by an update or refresh from
            // being replaced by the older stored copy.
            localRepository.getUser().let { synchronized(this@UserProfileRepository) { if (cachedUser == null) setCachedUser(it) } }
        }
    }

    /**
     * Saves locally before touching the cache, so a throwing save leaves the cache unchanged.
     */
    private suspend fun saveUserToCache(userEntity: UserEntity): Boolean {
        localRepository.saveUser(userEntity)
        synchronized(this) { cachedUser = userEntity }
        return true
    }

    private suspend fun fetchRemoteUser(): UserEntity = remoteRepository.fetchAccessToken()

    suspend fun clearUser(): Boolean {
        remoteRepository.resendVerification()
        cachedUser = null
        localRepository.clearUsers()
        return true
    }

    /**
     * Reads the local store rather than the cache, so it returns null until a user has been saved
     * there.
     */
    suspend fun getCountryId(): Long? = localRepository.getUser()?.countryId

    suspend fun getCarModel(): CarModel? = localRepository.getUser()?.carModel

    fun getCachedUser(): UserEntity? = cachedUser

    fun getLocalSource() = localRepository.getUserFlow()

    fun hasCarModel(): Boolean = cachedUser?.carModel != null

    fun hasEmail(): Boolean = cachedUser?.email != null

    fun setCachedUser(userEntity: UserEntity?) {
        synchronized(this) { cachedUser = userEntity }
    }

    suspend fun updateBirthday(birthdayDate: String): Boolean {
        val userEntity = remoteRepository.updateBirthdayDate(UpdateBirthdayDateRequestBody(birthdayDate))
        return saveUserToCache(userEntity)
    }

    suspend fun updateCountry(countryId: Long): Boolean {
        val userEntity = remoteRepository.updateCountry(UpdateCountryRequestBody(countryId))
        return saveUserToCache(userEntity)
    }

    suspend fun updateLoginEmail(loginEmail: String): Boolean {
        val userEntity = remoteRepository.updateLoginEmail(NewLoginEmailRequestBody(loginEmail))
        return saveUserToCache(userEntity)
    }

    suspend fun updateUserName(firstName: String, lastName: String): Boolean {
        val userEntity = remoteRepository.updateUserName(UpdateUserNameRequestBody(firstName, lastName))
        return saveUserToCache(userEntity)
    }

    suspend fun updateSendBilling(sendBilling: Boolean): Boolean {
        val userEntity = remoteRepository.updateSendBilling(UpdateSendBillingRequestBody(sendBilling))
        return saveUserToCache(userEntity)
    }

    /**
     * Sets the cache before the local save, unlike saveUserToCache, so the cache keeps the new
     * user even if saving then fails.
     */
    suspend fun refreshUser() {
        fetchRemoteUser().also {
            synchronized(this) { cachedUser = it }
            localRepository.saveUser(it)
        }
    }

}
