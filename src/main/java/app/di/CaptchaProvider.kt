/*
 * Builds a captcha client for the given context with debug off, a timeout of 10000 and dismissal
 * when the user touches outside.
 */
package app.di

import android.content.Context
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config

class CaptchaProvider() {
    fun createCaptchaClient(appContext : Context):GTCaptcha4Client {
        val config = GTCaptcha4Config.Builder()
            .setDebug(false)
            .setTimeOut(10000)
            .setCanceledOnTouchOutside(true)
            .build()

        return GTCaptcha4Client.getClient(appContext).init("YOUR_CAPTCHA_ID", config)
    }
}
