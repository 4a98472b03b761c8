/*
 * Keeps one auth token in a private SharedPreferences file under a single key, and returns null
 * when none was saved.
 */
package auth

import android.content.Context
import android.content.SharedPreferences

class AuthTokenStore(context: Context) {

    private var preferences: SharedPreferences = context.getSharedPreferences(USER_TOKEN_PREFERENCES, Context.MODE_PRIVATE)

    companion object {

        private const val USER_TOKEN_PREFERENCES = "shared_preferences_user_token"
        private const val KEY_USER_TOKEN = "user_token"
    }

    fun getToken(): String? {
        return preferences.getString(KEY_USER_TOKEN, null)
    }

    fun saveToken(token: String) {
        val editor = preferences.edit()
        editor.putString(KEY_USER_TOKEN, token)
        // apply updates the in-memory value at once and writes to disk asynchronously.
        editor.apply()
    }

    fun clear() {
        // Removes every key in this preferences file, not only the token.
        preferences.edit().clear().apply()
    }
}
