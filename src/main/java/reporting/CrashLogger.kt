package reporting

import android.util.Log

/** Writes an error that CrashGuard caught to the log. */
object CrashLogger {
    fun log(error: Throwable) {
        Log.e("CrashLogger", "Caught: $error", error)
    }
}
