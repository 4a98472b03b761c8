/*
 * Backs the code-entry screen. It logs in with the entered code, resends the code and runs the
 * resend countdown, all reported through LiveData. verifyLogin calls the auth repository and, when
 * a token comes back, stores it in the session before refreshing the user profile, then posts the
 * response to loginResult. resendCode builds the same verification request as the phone screen and
 * posts the raw response to resendResult. Failures from either go to the inherited errors. The one
 * countdown timer is restarted by startCountdown and cancelled in onCleared.
 */
package com.go.tou.presentation.login.phone.verification

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.go.tou.data.network.rest.requestbody.GTCaptcha4Response
import com.go.tou.data.network.rest.requestbody.NewLoginRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationType
import com.go.tou.data.network.rest.responsebody.NewLoginResponseBody
import com.go.tou.data.network.rest.responsebody.PhoneVerificationResponseBody
import event.CheckInResponseEvent
import app.recaptcha.RecaptchaManager
import app.data.remote.AuthRepository
import auth.AuthSession
import org.threeten.bp.Duration
import ui.TaskViewModel
import app.user.UserProfileRepository

class PhoneVerificationViewModel(
    private val authRepo: AuthRepository,
    private val authSessionManager: AuthSession,
    private val reCaptchaHelper: RecaptchaManager,
    private val userRepository: UserProfileRepository
    ) : TaskViewModel() {
    /**
     * Unlike loginResult, this holds the bare response with no event wrapper, and the nullable
     * cast lets null through if the task yields null.
     */
    val resendResult = MutableLiveData<PhoneVerificationResponseBody?>()
    val loginResult = MutableLiveData<CheckInResponseEvent<NewLoginResponseBody>>()

    // 紀錄剩餘秒數（倒數結束時為null）
    private val _countdownSeconds = MutableLiveData<Int?>()
    val countdownSeconds: LiveData<Int?>
        get() = _countdownSeconds
    private var countDownTimer: CountDownTimer? = null

    /**
     * Both the session update and the user refresh run inside the task, so onSuccess fires only
     * after they finish. The cast in onSuccess depends on the task ending with the login response.
     */
    fun verifyLogin(
        newLoginRequestBody: NewLoginRequestBody
    ) {
        launchHandled(
            task = {
                val result = authRepo.login(newLoginRequestBody)
                // save token
                val tokenString = result.token
                if (!tokenString.isNullOrEmpty()) {
                    authSessionManager.saveToken(tokenString)
                    userRepository.refreshUser()
                }
                result
            },
            onSuccess = {
                loginResult.value = CheckInResponseEvent(it as NewLoginResponseBody)
            },
            onError = {
                errors.value = CheckInResponseEvent(it)
            }
        )
    }


    /**
     * As on the phone screen, the first duration sticks, and a repeat call restarts the existing
     * timer from that length instead of from the new startTime.
     */
    fun startCountdown(startTime: Duration) {
        if (countDownTimer != null) {
            // 已存在計時器 → 重啟
            countDownTimer?.cancel()
            countDownTimer?.start()
        } else {
            countDownTimer = object : CountDownTimer(startTime.toMillis(), Duration.ofSeconds(1L).toMillis()) {
                override fun onTick(millisUntilFinished: Long) {
                    // Truncated to whole seconds, so 1,900 ms remaining shows 1.
                    _countdownSeconds.value = Duration.ofMillis(millisUntilFinished).getSeconds().toInt()
                }

                override fun onFinish() {
                    _countdownSeconds.value = null
                }
            }.also {
                it.start()
            }
        }
    }

    /**
     * Cancelling first stops later ticks from writing to countdownSeconds after the view model is
     * cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }

    /**
     * A fresh reCAPTCHA token is fetched on every resend and combined with the given number, type
     * and second captcha response.
     */
    fun resendCode(
        phoneNumber: String,
        verificationType: PhoneVerificationType,
        gTCaptcha4Response: GTCaptcha4Response
    ) {
        launchHandled(
            task = {
                val reCaptchaCode = reCaptchaHelper.getToken()
                // Performs the request with the token
                val request = PhoneVerificationRequestBody(
                    captchaToken = reCaptchaCode,
                    to = phoneNumber,
                    type = verificationType,
                    captchaTokenV2 = gTCaptcha4Response
                )
                authRepo.requestPhoneVerification(request)

            },
            onSuccess = {
                resendResult.value = it as PhoneVerificationResponseBody?
            },
            onError = {
                errors.value = CheckInResponseEvent(it)
            }
        )
    }
}
