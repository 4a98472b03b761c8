/*
 * Sends a phone verification code for login and runs a per-second countdown, publishing both
 * through LiveData. sendVerificationCode fetches a reCAPTCHA token inside launchHandled and builds
 * the request from it, the number, the type and the second captcha response. It then posts the
 * outcome to sendResult, or to the inherited errors. startCountdown owns a single reusable timer
 * whose ticks feed countdownSeconds.
 */
package com.go.tou.presentation.login.phone

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.go.tou.data.network.rest.requestbody.GTCaptcha4Response
import com.go.tou.data.network.rest.requestbody.PhoneVerificationRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationType
import event.CheckInResponseEvent
import app.recaptcha.RecaptchaManager
import app.data.remote.AuthRepository
import org.threeten.bp.Duration
import ui.TaskViewModel

class LoginPhoneViewModel(
    private val authRepo: AuthRepository,
    private val reCaptchaHelper: RecaptchaManager
) : TaskViewModel() {
    /**
     * Each successful send is wrapped in a new CheckInResponseEvent before it is posted.
     */
    val sendResult = MutableLiveData<CheckInResponseEvent<*>>()

    // 紀錄剩餘秒數（倒數結束時為null）
    private val _countdownSeconds = MutableLiveData<Int?>()
    val countdownSeconds: LiveData<Int?>
        get() = _countdownSeconds
    private var countDownTimer: CountDownTimer? = null

    /**
     * The first call fixes the timer length, and later calls cancel and restart that same timer,
     * so their startTime is ignored: start with 60 seconds, call again with 30, and it still
     * counts from 60.
     */
    fun startCountdown(startTime: Duration) {
        if (countDownTimer != null) {
            // 已存在計時器 → 重啟
            countDownTimer?.cancel()
            countDownTimer?.start()
        } else {
            countDownTimer = object : CountDownTimer(startTime.toMillis(), Duration.ofSeconds(1L).toMillis()) {
                override fun onTick(millisUntilFinished: Long) {
                    // Seconds are truncated, so a tick at 59,400 ms remaining shows 59.
                    _countdownSeconds.value = Duration.ofMillis(millisUntilFinished).getSeconds().toInt()
                }

                override fun onFinish() {
                    // Observers get null, not a final 0, once time runs out.
                    _countdownSeconds.value = null
                }
            }.also {
                it.start()
            }
        }
    }

    fun sendVerificationCode(
        phoneNumber: String,
        verificationType: PhoneVerificationType,
        gTCaptcha4ResponseStr: GTCaptcha4Response
    ) {
        launchHandled(
            task = {
                val reCaptchaCode = reCaptchaHelper.getToken()
                // Performs the request with the token
                val request = PhoneVerificationRequestBody(
                    captchaToken = reCaptchaCode,
                    to = phoneNumber,
                    type = verificationType,
                    captchaTokenV2 = gTCaptcha4ResponseStr
                )
                authRepo.requestPhoneVerification(request)

            },
            onSuccess = { result -> // result = PhoneVerificationResponseBody
                sendResult.value = CheckInResponseEvent(result)
            },
            onError = { error ->
                errors.value = CheckInResponseEvent(error)
            }
        )
    }
}
