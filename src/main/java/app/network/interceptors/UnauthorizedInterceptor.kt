/*
 * Checks each OkHttp response and, on HTTP 401, logs the user out locally and navigates away
 * before returning the unchanged response to the caller.
 */
package app.network.interceptors

import kotlinx.coroutines.runBlocking
import navigation.NavigationRouter
import okhttp3.Interceptor
import okhttp3.Response
import app.navigation.Screens
import app.session.SessionDataCleaner

class UnauthorizedInterceptor(
    private val router: NavigationRouter,
    private val userLocalDataManager: SessionDataCleaner
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request()).apply {
            // The server rejected the session: clear local user data before navigating away.
            if (code == 401) {
                // intercept is not a suspend function, so runBlocking holds the network thread
                // until logout and navigation both finish.
                runBlocking {
                    userLocalDataManager.logout()
                    router.navigateTo(Screens.openRating())
                }
            }
        }
        return response
    }
}
