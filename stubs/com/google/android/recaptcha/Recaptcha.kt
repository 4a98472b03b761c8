/*
 * Stand-in for reCAPTCHA Enterprise for Android (com.google.android.recaptcha), which no registry
 * here serves and whose check runs on Google's servers. The client hands back a fresh token for
 * each action it is asked to execute.
 */
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        if (siteKey.isBlank()) {
            Result.failure(IllegalArgumentException("site key missing"))
        } else {
            Result.success(TokenClient(siteKey))
        }

    private class TokenClient(private val siteKey: String) : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
            Result.success("${action.action}.${UUID.randomUUID()}")
    }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")
        val SIGNUP = RecaptchaAction("signup")

        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}
