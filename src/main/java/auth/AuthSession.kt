/*
 * Thin wrapper over AuthTokenStore: a session exists while a non-null token is stored, and
 * clearing calls ServiceLocator.reset before wiping the stored token.
 */
package auth

import di.ServiceLocator

class AuthSession(private val authSessionManager: AuthTokenStore) {

    fun getToken(): String? {
        return authSessionManager.getToken()
    }

    fun hasToken(): Boolean {
        return getToken() != null
    }

    fun saveToken(token: String) {
        authSessionManager.saveToken(token)
    }

    fun clearSession() {
        ServiceLocator.reset()

        authSessionManager.clear()
    }
}
