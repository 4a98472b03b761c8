package timer

import android.os.CountDownTimer

/**
 * One restartable countdown at a time: starting a new one cancels the running one.
 */
class CountdownTimer {

    private var timer: CountDownTimer? = null

    /** Calls [onTick] with the milliseconds left about once a second, then [onFinish]. */
    fun startCountdown(totalDurationMillis: Long, onFinish: () -> Unit, onTick: (Long) -> Unit) {
        cancel()
        timer = object : CountDownTimer(totalDurationMillis.coerceAtLeast(0), 1000L) {
            override fun onTick(millisUntilFinished: Long) = onTick(millisUntilFinished)
            override fun onFinish() = onFinish()
        }.start()
    }

    /** Calls [onFinish] once [duration] milliseconds have passed. */
    fun startTimer(duration: Long, onFinish: () -> Unit) =
        startCountdown(duration, onFinish) {}

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
