/*
 * Creates a new AuthTokenStore for the given context on each call.
 */
package app.di

import android.content.Context
import auth.AuthTokenStore

class SessionProvider () {
    fun provideSessionManager(appContext: Context,): AuthTokenStore {
        return AuthTokenStore(appContext)
    }
}
