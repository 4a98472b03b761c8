/*
 * Gets a reCAPTCHA token for the login action. It builds the client from the application and site
 * key on the first request and keeps it in a field for later calls.
 */
package app.recaptcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import ext.Logger

class RecaptchaManager(private val application: Application) {

    companion object {
        private fun siteKey(): String = "YOUR_RECAPTCHA_SITE_KEY"
    }

    /**
     * Stays null until getClient succeeds, so after a failed init the next getToken tries again.
     */
    private var client: RecaptchaClient? = null

    // Initializes the client on first use; returns null if it is still unavailable or execution fails.
    suspend fun getToken(): String? {
        if (client == null) {
            Logger.log("Recaptcha.getClient", "Recaptcha client is not initialized")

            initClient()
        }

        val action = RecaptchaAction.LOGIN

        // A failed execution gives null through getOrNull instead of throwing.
        return client?.execute(action)?.getOrNull()
    }

    suspend fun initClient() {
        Recaptcha.getClient(application, siteKey()).onSuccess {
            client = it

            Logger.log("Recaptcha.getClient", it.toString())
        }.exceptionOrNull()?.let {

            // A failure is only logged, and client stays null.
            Logger.log("Recaptcha.getClient", it.toString())
        }
    }

}
